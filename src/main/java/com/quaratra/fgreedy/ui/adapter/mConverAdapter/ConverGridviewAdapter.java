/*
 * Shows one page of a paged category grid. Every page shares the full category list, and curIndex
 * and pageSize pick the slice this adapter covers. getCount, getItem, getItemId and getView all
 * shift the grid position by curIndex * pageSize to reach the list. getView then fills a reused
 * holder with the category name and image.
 */
package com.quaratra.fgreedy.ui.adapter.mConverAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.mConvertListEntity;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import java.util.List;

public class ConverGridviewAdapter extends BaseAdapter{
    private static final java.lang.String TAG = ConverGridviewAdapter.class.getSimpleName();
    private Context context;
    /**
     * Zero-based number of the page this adapter shows.
     */
    private int curIndex;
    private int pageSize;
    private LayoutInflater layoutInflater;
    List<mConvertListEntity.GoodsclassifyBean> data;
    /**
     * Last list index bound by getView, overwritten on every call.
     */
    private int pos;

    public ConverGridviewAdapter(Context context, List<mConvertListEntity.GoodsclassifyBean> data,int curIndex,int pageSize) {
        this.context = context;
        this.data = data;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if(data != null){
            // With 10 items and pageSize 8, page 0 gives 8 because 10 > 8, and page 1 gives 10 - 8
            // = 2. A list of exactly 16 on page 1 takes the else branch and still gives 8.
            if(data.size() > (curIndex + 1)*pageSize){
                return pageSize;
            }else{
                return data.size() - curIndex*pageSize;
            }
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return data.get(position + curIndex*pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + curIndex*pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConverGridviewAdapter.ViewHolder viewHolder;
        // A null convertView means a new row, so the row is inflated and its views are cached in a
        // tag; recycled rows skip findViewById.
        if(convertView == null){
            convertView = layoutInflater.inflate(R.layout.item_home_gridview_item,parent,false);
            viewHolder = new ConverGridviewAdapter.ViewHolder();
            viewHolder.tv = (TextView)convertView.findViewById(R.id.home_gridview_item_tv);
            viewHolder.iv = (RoundedImageView)convertView.findViewById(R.id.home_gridview_item_iv);
            viewHolder.ivs = (ImageView) convertView.findViewById(R.id.home_gridview_item_ivs);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ConverGridviewAdapter.ViewHolder)convertView.getTag();
        }
        pos = position+curIndex*pageSize;
        viewHolder.tv.setText(data.get(pos).getClassify_name());
        // Both checks must hold, so the diary icon is used only when the image string is null; an
        // empty string takes the Glide branch.
        if(TextUtils.isEmpty(data.get(pos).getClassify_img()) && data.get(pos).getClassify_img()==null){
            viewHolder.iv.setImageResource(R.mipmap.diary);
        }else {
            // Any URL containing ".gif" loads as an animation with its source data disk-cached.
            // Other URLs load as a cropped bitmap, with the goods placeholder on error.
            if(data.get(pos).getClassify_img().contains(".gif")){
                Glide.with(context).load(data.get(pos).getClassify_img())
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(viewHolder.ivs);
            }else{
                Glide.with(context).load(data.get(pos).getClassify_img())
                        .asBitmap()
                        .centerCrop()
                        .error(R.mipmap.default_goods)
                        .into(viewHolder.ivs);
            }
        }

        return convertView;
    }
    class ViewHolder{
        TextView tv;
        RoundedImageView iv;
        ImageView ivs;
    }
}
