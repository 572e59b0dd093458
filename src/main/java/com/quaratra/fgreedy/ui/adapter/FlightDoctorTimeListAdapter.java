/*
 * Displays one doctor's schedule time slots as rows. Each row has a time label and a status label,
 * styled by whether the slot is bookable and whether it is checked. The position given to the
 * constructor identifies the doctor the list belongs to. A click on a bookable row reports that
 * doctor position and the row index to the listener. Each holder captures the listener when it is
 * created, so setOnItemClickListener must be called before the rows are built.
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
import com.quaratra.fgreedy.entity.DoctorsListEntity;

import java.util.ArrayList;
import java.util.List;

public class FlightDoctorTimeListAdapter extends RecyclerView.Adapter<FlightDoctorTimeListAdapter.ItemViewHolder> {
    private Context mContext = null;
    private List<DoctorsListEntity.DoctorScheduleMapListBean> timeListData = new ArrayList<>();
    ItemClickListener mItemClickListener;
    /**
     * Index of the doctor who owns these slots; it is passed unchanged as the first argument of
     * onItemClick.
     */
    private int position = 0;

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        private ItemClickListener mListener;

        public ItemViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.mListener = listener;
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Slots whose isIsSelected is false are shown greyed and ignore clicks;
                // getPosition is the tapped row's adapter index.
                if (timeListData.get(getPosition()).isIsSelected()) {
                    mListener.onItemClick(v, position, getPosition());
                }
            }
        }
    }

    public FlightDoctorTimeListAdapter(Context context, List<DoctorsListEntity.DoctorScheduleMapListBean> timeListsData, int position) {
        this.position = position;
        this.mContext = context;
        // The caller's list is kept by reference, so later edits to it appear once the adapter is
        // notified.
        this.timeListData = timeListsData;
    }


    @Override
    public FlightDoctorTimeListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read here, so holders built while it is still null never report clicks.
        return new FlightDoctorTimeListAdapter.ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_flight_time_item, parent, false), mItemClickListener);
    }


    @Override
    public void onBindViewHolder(final FlightDoctorTimeListAdapter.ItemViewHolder holder, final int i) {
        if (timeListData.size() > 0) {
            holder.tvTime.setText(timeListData.get(i).getDoctorDateTypeTime());
            holder.tvStatus.setText(timeListData.get(i).getDoctorDateStateName());
            // The three branches below give the unavailable, checked and normal looks. Each branch
            // sets both backgrounds and the status text color, so a recycled holder does not keep
            // the previous row's style.
            if (!timeListData.get(i).isIsSelected()) {
                //无号源、隐藏状态
                holder.tvTime.setBackgroundResource(R.drawable.shape_corner_shade_left_1);
                holder.tvStatus.setBackgroundResource(R.drawable.shape_corner_shade_right_1);
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.CFF_99_99_99));

            } else {
                if (timeListData.get(i).isCheaked()) {
                    //选中状态
                    holder.tvTime.setBackgroundResource(R.drawable.shape_corner_shade_left_2);
                    holder.tvStatus.setBackgroundResource(R.drawable.shape_corner_shade_right_2);
                    holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    //正常状态
                    holder.tvTime.setBackgroundResource(R.drawable.shape_corner_shade_left_1);
                    holder.tvStatus.setBackgroundResource(R.drawable.shape_corner_shade_right_3);
                    holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.CFF_FA_59_7E));
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return timeListData.size();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    public interface ItemClickListener {
        /**
         * doctorpositon is the constructor's position and position is the tapped row, so a tap on
         * row 2 of doctor 5 gives (view, 5, 2).
         */
        void onItemClick(View view, int doctorpositon, int position);
    }
}
