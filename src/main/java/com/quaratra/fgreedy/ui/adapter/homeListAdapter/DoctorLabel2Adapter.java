/*
 * Lists goods in a RecyclerView, showing one item_doctor_label_2 row with a price and a name for
 * each GoodsBean. The adapter keeps the list it is given and reads it directly for both the count
 * and each bind. The list must therefore not be null, and changes to it appear once the adapter is
 * notified.
 */
package com.quaratra.fgreedy.ui.adapter.homeListAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.GoodsBean;

import java.util.List;

public class DoctorLabel2Adapter extends RecyclerView.Adapter<DoctorLabel2Adapter.ViewHolder> {
    private Context mContext = null;
    private List<GoodsBean> data = null;


    public DoctorLabel2Adapter(Context context, List<GoodsBean> entityList) {
        data = entityList;
        mContext = context;
    }

    @Override
    public DoctorLabel2Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_doctor_label_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DoctorLabel2Adapter.ViewHolder holder, int position) {
        // The position indexes straight into the list, so it must agree with getItemCount at the
        // time of binding.
        holder.bindItem(data.get(position));

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /*Item界面*/
        @BindView(R.id.tv_doctor_good_pic1)
        TextView tvDoctorGoodPic1;
        @BindView(R.id.tv_doctor_good_content2)
        TextView tvDoctorGoodContent2;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

        /**
         * The price text is the yuan sign followed by goods_price as it is, so a price of 99 shows
         * as "¥99"; the name is shown unchanged.
         */
        void bindItem(GoodsBean entity) {
            tvDoctorGoodPic1.setText("¥" + entity.goods_price);
            tvDoctorGoodContent2.setText(entity.goods_name);
        }


    }


}
