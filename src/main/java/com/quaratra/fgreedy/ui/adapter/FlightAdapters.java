/*
 * Lists membership benefit rows in a RecyclerView, each with an icon, two lines of text and an
 * action button, filled from the EquityCopywritingsBean entries passed to setData. Icons and
 * button labels come from fixed three-entry arrays indexed by row position, while the texts come
 * from each entry's systemValue. Tapping a row's button dispatches on the holder's position to
 * open a list, return to MainActivity, or open the user's share page in a web view. The activity
 * is held through a WeakReference, so the adapter does not keep it alive.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.EquityCopywritingsBean;
import com.quaratra.fgreedy.ui.activity.MineVipMemberActivity;
import com.quaratra.fgreedy.utils.IntentUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FlightAdapters extends RecyclerView.Adapter<FlightAdapters.DateViewHolder> {


    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private List<EquityCopywritingsBean> dateMapList = new ArrayList<>();
    /**
     * Entry i belongs to row i, and ListBtn follows the same order.
     */
    private int[] iconList = new int[]{R.mipmap.icon_vip_subsidy, R.mipmap.icon_vip_2, R.mipmap.icon_vip_share};
    private String[] ListBtn = new String[]{"去逛逛", "去购买", "去分享"};
    private WeakReference<MineVipMemberActivity> activityWeakReference;
    String uid;

    public FlightAdapters(MineVipMemberActivity context, String id) {
        uid = id;
        activityWeakReference = new WeakReference<>(context);
    }


    /**
     * Replaces the whole list by reference and redraws every row.
     */
    public void setData(List<EquityCopywritingsBean> dateMapList) {
        this.dateMapList = dateMapList;

        this.notifyDataSetChanged();

    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activityWeakReference.get()).inflate(R.layout.item_layout_vip_tvcontent, parent, false);
        // The listener is passed in when the holder is created, so holders made before
        // setOnItemClickListener keep the value they were given.
        return new DateViewHolder(view, mItemClickListener);
    }


    @Override
    public void onBindViewHolder(DateViewHolder holder, final int position) {

        if (dateMapList.size() > 0) {
            holder.vipItemIcon.setBackgroundResource(iconList[position]);
            // systemValue is split on "&&": for "A&&B", the first line shows A and the second line
            // shows B.
            holder.tvTextView1.setText(dateMapList.get(position).systemValue.split("&&")[0]);
            holder.tvTextView2.setText(dateMapList.get(position).systemValue.split("&&")[1]);
            holder.tvVipBtn.setText(ListBtn[position]);
            // The divider is hidden only on the last row and set visible otherwise, because a
            // recycled holder may still carry the GONE state.
            if (position==dateMapList.size()-1){
                holder.viewLine.setVisibility(View.GONE);
            }else {
                holder.viewLine.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public int getItemCount() {
        return dateMapList.size();
    }

    public class DateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_vip_icon_1)
        ImageView vipItemIcon;
        @BindView(R.id.btn_vip_text_1)
        TextView tvVipBtn;
        @BindView(R.id.tv_vip_text_1)
        TextView tvTextView1;
        @BindView(R.id.tv_vip_text_2)
        TextView tvTextView2;
        @BindView(R.id.view_line_3)
        View viewLine;

        private FlightItemClickListener mListener;

        public DateViewHolder(View itemView, FlightItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            tvVipBtn.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Position 0 opens the list through IntentUtils, position 1 starts MainActivity with
            // page "0" and then calls onBackPressed on the current activity, and position 2 opens
            // the share page for uid in a web view.
            switch (getPosition()) {
                case 0:
                    IntentUtils.IntentToConverList(activityWeakReference.get());
                    break;
                case 1:
                    Intent intent = new Intent(activityWeakReference.get(), MainActivity.class);
                    intent.putExtra("page", "0");
                    activityWeakReference.get().startActivity(intent);
                    activityWeakReference.get().onBackPressed();
                    break;

                case 2:
                    // 分享
                    IntentUtils.IntentToCommonWebView(activityWeakReference.get(), true,
                            false, 3, true, "/app/user/getMyShare?userId=" + uid);
                    break;
            }
        }
    }


    FlightItemClickListener mItemClickListener;

    public void setOnItemClickListener(FlightItemClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    public interface FlightItemClickListener {
        void onItemClick(View v, int pos);
    }
}
