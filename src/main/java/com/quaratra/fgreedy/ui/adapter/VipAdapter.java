/*
 * Shows VIP options as rows with an image, a "name price" label, a checkbox and a divider, and
 * keeps exactly one row chosen. checkedPosition starts at 0, and map holds the positions marked
 * checked. Binding a row reads map to set its checkbox. Clicking a row whose box is unchecked
 * makes that row the only entry in map and the new checkedPosition. The click then refreshes every
 * row and reports checkedPosition to the listener, so setOnItemClickListener must be called before
 * any click.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.VipListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.ViewHolder> {

    private Context mContext;
    private List<VipListBean> vipList;
    private boolean onBind;
    private OnClickListener mClickListener;

    //选中项的position
    private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    //默认选择第一个
    private int checkedPosition = 0;

    public VipAdapter(Context context, List<VipListBean> vipListBeanList) {
        mContext = context;
        this.vipList = vipListBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vip_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(mContext).load(vipList.get(position).vipImg)
                .asBitmap().centerCrop()
                .into(holder.ivIcon);
        // Name and price are joined by one space; for example, a name of Gold and a price of 30
        // give "Gold 30".
        holder.tvName.setText(vipList.get(position).vipName+" "+vipList.get(position).vipMoney);
        // Putting the default position into map during binding makes the first row appear checked
        // on first display, before any click.
        if (checkedPosition == position) {
            map.put(position, true);
        }

        // The handler captures the position the row had when it was bound, so a rebind is needed
        // for it to see a new position.
        holder.refundRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the already-checked row leaves the selection unchanged but still calls
                // the listener with the current checkedPosition.
                if (!holder.itemOneCartCb.isChecked()) {
                    map.clear();
                    map.put(position, true);
                    checkedPosition = position;
                }
                // onBind is true only while the checkbox state is applied below, so a click
                // handled outside that window refreshes all rows and unticks the previous choice.
                if (!onBind) {
                    notifyDataSetChanged();
                }
                mClickListener.onClick(checkedPosition);
            }
        });


        // The flag brackets the setChecked calls so that code reacting to them can tell a bind
        // from a user action.
        onBind = true;
        if (null != map && map.containsKey(position)) {
            holder.itemOneCartCb.setChecked(true);
        } else {
            holder.itemOneCartCb.setChecked(false);
        }
        onBind = false;

        // Only the last row hides its divider; with 3 items, position 2 gets GONE and positions 0
        // and 1 get VISIBLE.
        if (position == vipList.size() - 1) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return vipList.size();
    }

    /**
     * Returns 0 until a different row is clicked, matching the default first selection.
     */
    public int getCheckedPosition() {
        return checkedPosition;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.refund_dialog_rl_)
       ConstraintLayout refundRl;
        @BindView(R.id.item_one_cart_cb)
        CheckBox itemOneCartCb;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.view_line)
        View vLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //设置Item的监听事件的接口
    public interface OnClickListener {
        /**
         * 点击某一项时回调
         *
         * @param position 当前选中项的位置
         */
        void onClick(int position);
    }

    public void setOnItemClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }
}
