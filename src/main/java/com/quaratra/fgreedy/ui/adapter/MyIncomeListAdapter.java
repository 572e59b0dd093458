/*
 * Shows a list of income rows, each with a hospital name, goods name, time and profit amount, read
 * by position from the list given to the constructor. onCreateViewHolder inflates the same row
 * layout for every position, and onBindViewHolder fills its four text views from mList. setData
 * stores a response entity and triggers a full refresh, which rebinds every row from mList.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.myIncomeListBean;

import java.util.List;

public class MyIncomeListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext = null;
    private List<myIncomeListBean.ListBean> mList = null;
    ItemClickListener mItemClickListener;
    private BaseEntity<myIncomeListBean> data;


    public MyIncomeListAdapter(Context context, List<myIncomeListBean.ListBean> goodsBeansList) {
        mContext = context;

        mList=goodsBeansList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The listener is handed over when the holder is created, so setOnItemClickListener
            // must be called before rows are first built for them to receive it.
            return new IncomeItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_income_list, parent, false),mItemClickListener);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof IncomeItemViewHolder) {
            IncomeItemViewHolder itemHolder = (IncomeItemViewHolder) holder;
            // With no list the row keeps whatever text its layout or a previous binding left.
            if (mList==null)
                return;
            itemHolder.tvHosp.setText(mList.get(position).getHospital_name());
            itemHolder.tvName.setText(mList.get(position).getGoods_name());
            itemHolder.tvTime.setText(mList.get(position).getInsertTimeTemp());
            // The amount gets a yen prefix; for example, a profit money of 12.5 shows as "¥12.5".
            itemHolder.tvContent.setText("¥"+mList.get(position).getProfit_money()+"");

        }
    }

    public void setData(BaseEntity<myIncomeListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // The row count comes straight from the constructor's list, so that list must not be null.
        return mList.size();
    }


    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    class IncomeItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_judge_hosp)
        TextView tvHosp;    //医院名字
        @BindView(R.id.goods_judge_name)
        TextView tvName;    //商品名字
        @BindView(R.id.goods_judge_time)
        TextView tvTime;    //时间
        @BindView(R.id.goods_judge_content)
        TextView tvContent;    //收益金额
        private ItemClickListener mListener;
        public IncomeItemViewHolder(View itemView,ItemClickListener listener) {
            super(itemView);
            // Fills the annotated fields through the generated binding class for this holder.
            ButterKnife.bind(this, itemView);
            mListener=listener;

        }
    }

    class IncomeItemTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_judge_title)
        TextView tvTitle;
        public IncomeItemTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so recycled holders are only reused at the same
        // position; onCreateViewHolder ignores the type and builds the same layout anyway.
        return position;
    }



    public interface ItemClickListener {
        void onItemClick(View view, int position,int id);
    }
}
