/*
 * Shows one row per DateMapListBeanEntity with its month-day, weekday and type name. Each row is
 * styled by two flags: a disabled entry is grayed, and an enabled one is highlighted when checked
 * and plain otherwise. Clicks go from each DateViewHolder to a FlightItemClickListener. The
 * adapter hands that listener to holders only when it creates them, so setOnItemClickListener must
 * run before rows are laid out. setCenter_index records a selected index and asks the RecyclerView
 * to redraw the old and new positions.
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
import com.quaratra.fgreedy.entity.DateMapListBeanEntity;

import java.util.List;

public class BeapeaskFlightAdapter extends RecyclerView.Adapter<BeapeaskFlightAdapter.DateViewHolder> {

    /**
     * Copied into each holder at creation, so replacing it later does not reach holders already
     * built.
     */
    FlightItemClickListener mItemClickListener;
    /**
     * Starts at 1, so a first call of setCenter_index(1) returns without redrawing anything.
     */
    private int center_index=1; // Selected date index
    private int last_index=1; // Last selected date index

    /**
     * Moving from index 1 to 3 sets last_index to 1 and center_index to 3, then notifies positions
     * 1 and 3. Passing the current index again returns early and triggers no rebind.
     */
    public void setCenter_index(int center_index){
        if (center_index==this.center_index) {
            return;
        }
        this.last_index=this.center_index;
        this.center_index=center_index;
        notifyItemChanged(last_index);
        notifyItemChanged(this.center_index);
    }
    private List<DateMapListBeanEntity> dateMapList;
    private Context mContext;

    public BeapeaskFlightAdapter(Context context, List<DateMapListBeanEntity> dateMapList) {
        this.mContext = context;
        this.dateMapList = dateMapList;
    }


    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_filgit_list_home, parent, false),mItemClickListener );
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        if (dateMapList.size() > 0) {
            // Change status
            if (!dateMapList.get(position).isTypeBoolean()) { // If unchangeable is gray false
                // Every branch sets visibility, colors and background explicitly. Holders are
                // recycled, so a row would otherwise keep the previous row's style.
                holder.ivChooseLight.setVisibility(View.GONE);
                holder.tvFilghtState.setTextColor(mContext.getResources().getColor(R.color.CFF_99_99_99));
                holder.tvFilghtState.setBackgroundResource(R.drawable.shape_corner_e8_radius55_3);
                holder.tvFilghtWeek.setTextColor(mContext.getResources().getColor(R.color.CFF_99_99_99));
                holder.tvFilghtMonth.setTextColor(mContext.getResources().getColor(R.color.CFF_99_99_99));
            }else { // true: selectable
                if (dateMapList.get(position).isCheak()) { // Selected
                    holder.ivChooseLight.setVisibility(View.VISIBLE);
                    holder.tvFilghtWeek.setTextColor(mContext.getResources().getColor(R.color.CFA597E));
                    holder.tvFilghtMonth.setTextColor(mContext.getResources().getColor(R.color.CFA597E));

                    holder.tvFilghtState.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tvFilghtState.setBackgroundResource(R.drawable.shape_corner_e8_radius55_5);
                }else { // It is not selected at this time
                    holder.ivChooseLight.setVisibility(View.GONE);
                    holder.tvFilghtWeek.setTextColor(mContext.getResources().getColor(R.color.black_333333));
                    holder.tvFilghtMonth.setTextColor(mContext.getResources().getColor(R.color.black_333333));
                    holder.tvFilghtState.setTextColor(mContext.getResources().getColor(R.color.CFA597E));
                    holder.tvFilghtState.setBackgroundResource(R.drawable.shape_corner_e8_radius55_4);
                }
            }
            // The texts are set after whichever styling branch ran, so every row shows its
            // month-day, weekday and type name.
            holder.tvFilghtMonth.setText(dateMapList.get(position).getMonthDay());
            holder.tvFilghtWeek.setText(dateMapList.get(position).getWeek());
            holder.tvFilghtState.setText(dateMapList.get(position).getTypeName());
        }


    }

    @Override
    public int getItemCount() {
        return dateMapList.size();
    }

    public void setOnItemClickListener(FlightItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public class DateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_choose_light)
        View ivChooseLight;
        @BindView(R.id.tv_filght_week)
        TextView tvFilghtWeek;
        @BindView(R.id.tv_filght_month)
        TextView tvFilghtMonth;
        @BindView(R.id.tv_filght_state)
        TextView tvFilghtState;
        @BindView(R.id.iv_choose_line)
        View ivChooseLine;
        private FlightItemClickListener mListener;

        public DateViewHolder(View view, FlightItemClickListener mListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = mListener;
            // The whole row view is the click target, not any single child.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener captured at construction, clicks are ignored.
            if (mListener != null) {
                // Reports the holder's current position, which the listener can use as an index
                // into the adapter's date list.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface FlightItemClickListener {
        void onItemClick(View view, int position);
    }
}
