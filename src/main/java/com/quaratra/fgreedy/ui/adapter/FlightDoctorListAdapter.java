/*
 * Lists doctors in a RecyclerView; each row shows a head image, name and post, plus a nested
 * horizontal list of that doctor's schedule times. A click on a time starts in the nested
 * FlightDoctorTimeListAdapter, which is told its doctor's position. It is passed up to this
 * adapter, which hands both the doctor position and the time position to the listener set with
 * setOnTimeItemClickListener.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.DoctorsListEntity;

import java.util.List;

/**
 * 预约页 -- 医生列表, 每个医生下面是可预约的时间段
 */
public class FlightDoctorListAdapter extends RecyclerView.Adapter<FlightDoctorListAdapter.DoctorViewHolder> {

    private Context mContext;
    private List<DoctorsListEntity> mList;
    /**
     * Optional, and read at click time, so a listener set after rows are bound still receives
     * clicks.
     */
    TimeItemClickListener mTimeItemClickListener;

    public FlightDoctorListAdapter(Context context, List<DoctorsListEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnTimeItemClickListener(TimeItemClickListener listener) {
        this.mTimeItemClickListener = listener;
    }

    @Override
    public DoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoctorViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_flight_doctor, parent, false));
    }

    @Override
    public void onBindViewHolder(DoctorViewHolder holder, int position) {
        DoctorsListEntity bean = mList.get(position);
        holder.tvName.setText(bean.getDoctorName());
        holder.tvPost.setText(bean.getDoctorPost());
        // The image is loaded center-cropped from the URL built by URLBuilder.getUrl and falls
        // back to default_goods on error.
        Glide.with(mContext).load(URLBuilder.getUrl(bean.getDoctorHeadimg())).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.ivHead);
        // A new layout manager and a new time adapter are made on each bind, so a recycled row
        // never shows the previous doctor's times.
        holder.timeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The position passed here is this row's doctor index. For example, a click on the third
        // time of the second doctor reaches the listener as (1, 2).
        FlightDoctorTimeListAdapter timeAdapter = new FlightDoctorTimeListAdapter(mContext, bean.getDoctorScheduleMapList(), position);
        timeAdapter.setOnItemClickListener(new FlightDoctorTimeListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int doctorpositon, int timePosition) {
                if (mTimeItemClickListener != null) {
                    mTimeItemClickListener.onItemClick(view, doctorpositon, timePosition);
                }
            }
        });
        holder.timeRecyclerView.setAdapter(timeAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    class DoctorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_flight_doctor_head)
        ImageView ivHead;
        @BindView(R.id.tv_flight_doctor_name)
        TextView tvName;
        @BindView(R.id.tv_flight_doctor_post)
        TextView tvPost;
        @BindView(R.id.rv_flight_doctor_time)
        RecyclerView timeRecyclerView;

        public DoctorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface TimeItemClickListener {
        void onItemClick(View view, int parentPosition, int childPosition);
    }
}
