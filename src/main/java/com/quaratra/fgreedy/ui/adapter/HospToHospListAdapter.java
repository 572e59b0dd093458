/*
 * Shows a list of hospital or shop entries, or one placeholder row when the list is empty. Each
 * real row gets its image through Glide, its text, a star rating from the halved score, and a
 * horizontal nested list of its shopGoods. Clicks inside the nested list are forwarded with both
 * the row position and the goods index. Row and placeholder listeners are handed to holders when
 * the holders are created, so they must be set before the list is laid out. The goods listener is
 * read only at click time. Under a GridLayoutManager, span sizes come from the host
 * ChildRecyclerViews, or are 2 when the list is empty.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.entity.HospSearchListBean;
import com.quaratra.fgreedy.ui.adapter.hospDetailsAdapter.HospToHospListProjectAdapter;
import com.quaratra.fgreedy.widget.controller.customrecyclerview.ChildRecyclerViews;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

import java.util.List;

public class HospToHospListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MyInfoItemAdapter";

    private List<HospSearchListBean> data;
    private BaseFragment mContext;


    /**
     * Replaced on every bind of a row with goods, so it only ever holds the most recently bound
     * nested adapter.
     */
    private HospToHospListProjectAdapter adapter;

    /**
     * The list must not be null, because getItemCount and getItemViewType call size() on it.
     */
    public HospToHospListAdapter(BaseFragment context, List<HospSearchListBean> data) {
        this.data = data;
        this.mContext = context;
    }

    /**
     * The list is stored as passed and every row is redrawn. An empty list switches the view to
     * the single placeholder row.
     */
    public void setData(List<HospSearchListBean> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    /**
     * Given to each GiftListViewHolder when it is created, so a later change reaches only holders
     * created afterwards.
     */
    onItemClickListener mItemClickListener;

    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mItemClickListener = mListener;
    }

    onLastMoreClickListener mLastMoreClickListener;

    /**
     * View type 0 inflates a normal row; any other type inflates the empty-list placeholder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new GiftListViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.layout_hosp_to_hosp_list_items, parent, false), mItemClickListener);
        } else {
            return new LastMoreViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.layout_hosp_to_hosp_list_no_items, parent, false), mLastMoreClickListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, never on the position, so rows and
        // the placeholder never appear together.
        if (data.size() > 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        //1.如果当前LayoutManager是GridLayoutManager，就要去设置他的SpanSizeLookup监听器
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // The lookup reads data at each layout pass, so it follows the size set by a later
            // setData.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //2.传入的当前选中项的position，去ChildRecyclerViews中获取占用的数量；没有数据时占满2列
                    if (data.size() > 0) {
                        // The attached RecyclerView must be a ChildRecyclerViews here, otherwise
                        // the cast throws.
                        return ((ChildRecyclerViews) recyclerView).getSpanSize(position, gridManager);
                    } else {
                        return 2;
                    }

                }
            });
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Placeholder holders get no binding; their layout is shown as inflated.
        if (holder instanceof GiftListViewHolder) {
            if (data!=null&&data.size() > 0) {
                Log.i(TAG, "onBindViewHolder: " + position);
                // The doorway value is loaded as a bitmap, center-cropped into the rounded image.
                BitmapRequestBuilder<String, Bitmap> builder = Glide.with(mContext).load(data.get(position).doorway).asBitmap().centerCrop();
                builder.into(((GiftListViewHolder) holder).itemHospImg);
                ((GiftListViewHolder) holder).tvHospName.setText(data.get(position).shopName);
                ((GiftListViewHolder) holder).tvHospAdd.setText(data.get(position).addressDetail);
                ((GiftListViewHolder) holder).tvJuli.setText(data.get(position).juli);
                ((GiftListViewHolder) holder).tvBespoke.setText(data.get(position).orderNumber +
                        "消费 | " + data.get(position).projuctNumber + "项目");

                ((GiftListViewHolder) holder).mStar.setStartTouchable(false);
                ((GiftListViewHolder) holder).mStar.setStarCount(5);

                // Rows without goods hide the nested list. This matters because a recycled holder
                // may still show a previous row's goods.
                if (data.get(position).shopGoods != null && data.get(position).shopGoods.size() > 0) {
                    ((GiftListViewHolder) holder).labelRecyclerView.setLayoutManager(new LinearLayoutManager(mContext.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    // A fresh nested adapter is built for each bind, using this row's goods list.
                    adapter = new HospToHospListProjectAdapter(mContext, data.get(position).shopGoods);
                    ((GiftListViewHolder) holder).labelRecyclerView.setAdapter(adapter);

                    ((GiftListViewHolder) holder).labelRecyclerView.setVisibility(View.VISIBLE);
                    // The bound position is captured, so a goods click reports the row index as of
                    // binding together with the goods index.
                    adapter.setOnItemClickListener(new HospToHospListProjectAdapter.ProfitDetialClickListener() {
                        @Override
                        public void onItemClick(View view, int posi) {
                            // The field is read when the click happens, so a listener set after
                            // binding still receives clicks.
                            if (mItemToClickListener != null)
                                mItemToClickListener.onItemClick(view, position, posi);
                        }
                    });
                } else {
                    ((GiftListViewHolder) holder).labelRecyclerView.setVisibility(View.GONE);
                }


                // The score string is parsed, halved and rounded to whole stars: "7.4" gives 3.7,
                // which rounds to 4, and "9" gives 4.5, which rounds to 5. A non-numeric score
                // throws NumberFormatException.
                if (data.get(position).score != null) {
                    Log.i("TAG ==== ", "onBindViewHolder: " + Math.round(Float.parseFloat(data.get(position).score) / 2));
                    ((GiftListViewHolder) holder).mStar.setStarMark(Math.round(Float.parseFloat(data.get(position).score) / 2));
                    ((GiftListViewHolder) holder).mStar.setIntegerMark(true);
                } else {
                    ((GiftListViewHolder) holder).mStar.setStarMark(0);
                }
            }
        }
    }

    /**
     * Like the row listener, this one is captured by placeholder holders when they are created.
     */
    public void setOnItemLastMoreClickListener(onLastMoreClickListener lastListener) {
        this.mLastMoreClickListener = lastListener;
    }

    onItemtoItemClickListener mItemToClickListener;

    public void setOnItemToClickListener(onItemtoItemClickListener posi) {
        this.mItemToClickListener = posi;
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one item, the placeholder: a size of 0 gives 1, and a size of
        // 3 gives 3.
        return data.size() == 0 ? 1 : data.size();
    }

    /**
     * Its view fields are filled by the generated binding when ButterKnife.bind runs in the
     * constructor.
     */
    class GiftListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        //在视图创建的时候直接初始化
        @BindView(R.id.item_hosp_img)
        RoundedImageView itemHospImg;
        @BindView(R.id.tv_hosp_prove)
        TextView tvHospProve;
        @BindView(R.id.tv_hosp_name)
        TextView tvHospName;
        @BindView(R.id.tv_hosp_add)
        TextView tvHospAdd;
        @BindView(R.id.tv_juli)
        TextView tvJuli;
        @BindView(R.id.tv_bespoke)
        TextView tvBespoke;
        @BindView(R.id.judge_show_rating)
        StarBar mStar;


        @BindView(R.id.labelRecyclerView)
        RecyclerView labelRecyclerView;

        private onItemClickListener mListener;

        public GiftListViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition is read at click time, so the reported index follows the holder's
                // current place in the list.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Row shown when the list is empty; the whole row reports clicks, without any position.
     */
    class LastMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private onLastMoreClickListener mListener;

        public LastMoreViewHolder(View itemView, onLastMoreClickListener listener) {
            super(itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v);
            }
        }
    }

    /**
     * 第一个点击的接口
     */
    public interface onItemClickListener {
        //利用了接口回调进行点击事件处理逻辑
        void onItemClick(View v, int posi);
    }


    /**
     * The first int is the row position and the second is the index within that row's goods list.
     */
    public interface onItemtoItemClickListener {
        //利用了接口回调进行点击事件处理逻辑
        void onItemClick(View v, int posi, int position);
    }

    /**
     * 点击最后一项的接口
     */
    public interface onLastMoreClickListener {
        //利用了接口回调进行点击事件处理逻辑
        void onItemClick(View v);
    }
}
