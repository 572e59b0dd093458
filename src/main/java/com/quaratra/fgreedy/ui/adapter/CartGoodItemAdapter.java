package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.CartDataBean;

import java.util.List;

/**
 * Lists the goods of one shop in the cart. pos is that shop's index and is sent with every
 * callback, so the caller can find the group.
 */
public class CartGoodItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Handed to holders only when they are created, so it must be set before rows are shown. Later
     * calls do not reach existing holders.
     */
    ProfitDetialClickListener mItemClickListener;
    private List<CartDataBean.CartsBean> mList = null;
    private Context mContext;
    private static String TAG = "CartGoodItemAdapter";

    /**
     * Holds the last position bound, not the last one clicked.
     */
    private int position;
    private int pos = 0;
    private boolean isShow = true;
    private CartGoodItemAdapter.CheckInterface checkInterface;
    private CartGoodItemAdapter.ModifyCountInterface modifyCountInterface;//Modify quantity

    /**
     * The list is kept by reference, so outside changes show only after a notify call.
     */
    public CartGoodItemAdapter(Context context, List<CartDataBean.CartsBean> list, int pos) {
        mContext = context;
        mList = list;
        this.pos = pos;
    }

    // Trolley
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CartItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // getPosition() returns this latest bound position.
        this.position=position;
        final CartItemViewHolder itemHolder = (CartItemViewHolder) holder;
        // Is the commodity selected
        itemHolder.cbCheck.setChecked(mList.get(position).isChoosed());
        //The name of goods
        itemHolder.tvTitle.setText(mList.get(position).getGoods_name());
        //Commodity price
        itemHolder.tvPrice.setText(mList.get(position).getGoods_price());
        //Commodity number
        itemHolder.tvNum.setText("X" + mList.get(position).getGoods_num());
        //The quantity of settings
        itemHolder.tvChangeNum.setText(mList.get(position).getGoods_num());
        //Picture of goods
        if (mList.get(position).getGoods_img() != null) {
            Glide.with(mContext)
                    .load(URLBuilder.getUrl(mList.get(position).getGoods_img()))
                    .asBitmap()
                    .centerCrop()
                    .error(R.mipmap.default_goods)
                    .into(itemHolder.iv);
        }
        //0 means it's on the shelf, 1 means it's off
        switch (mList.get(position).getGoods_state()) {
            // On shelf. The holder may be recycled from an off-shelf row, so the checkbox is
            // enabled again and the state label hidden. A state other than 0 or 1 matches neither
            // case and leaves the holder as it was last bound.
            case 0:
                itemHolder.cbCheck.setEnabled(true);
                itemHolder.tvState.setVisibility(View.GONE);
                // These listeners keep this bind's position. Any change to the list needs a notify
                // call so they point at the right item again.
                itemHolder.cbCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((CartDataBean.CartsBean) mList.get(position)).setChoosed(((CheckBox) view).isChecked());
                        // The model is updated first, so the callback already sees the new choice.
                        // checkInterface must be set before a row can be clicked, because it is
                        // not null-checked.
                        checkInterface.checkGroup(pos, position, ((CheckBox) view).isChecked());
                    }
                });

                itemHolder.tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // modifyCountInterface must be set as well. The count TextView is passed
                        // so the callee can update it directly.
                        modifyCountInterface.doIncrease(pos, position, ((CartItemViewHolder) holder).tvChangeNum, ((CartItemViewHolder) holder).cbCheck.isChecked());
                    }
                });
                itemHolder.tvMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        modifyCountInterface.doDecrease(pos, position, ((CartItemViewHolder) holder).tvChangeNum, ((CartItemViewHolder) holder).cbCheck.isChecked());
                    }
                });
                // Edit mode shows the quantity controls and hides the count. Otherwise the count
                // shows, for example "X3" for 3 items.
                if (isShow) {
                    Log.i(TAG, "onBindViewHolder: "+holder);
                    itemHolder.llManage.setVisibility(View.VISIBLE);
                    itemHolder.tvNum.setVisibility(View.GONE);
                } else {
                    Log.i(TAG, "onBindViewHolder: "+holder);
                    itemHolder.llManage.setVisibility(View.GONE);
                    itemHolder.tvNum.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                // A disabled checkbox does not fire its click listener. The add and minus
                // listeners are cleared because a recycled holder may still carry them.
                itemHolder.cbCheck.setEnabled(false);
                itemHolder.tvAdd.setOnClickListener(null);
                itemHolder.tvMinus.setOnClickListener(null);
                itemHolder.tvState.setVisibility(View.VISIBLE);
                itemHolder.tvState.setText("已下架");
                setButtonIsShow(itemHolder);
                break;
        }

    }

    public void setOnItemClickListener(ProfitDetialClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private void setButtonIsShow(CartItemViewHolder holder) {
    }

    @Override
    public int getItemCount() {
        // mList must not be null.
        return mList.size();
    }

    public int getPosition() {
        return position;
    }

    /**
     * Inner class, so pos below is the adapter's shop index.
     */
    class CartItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_cart_cb)
        CheckBox cbCheck;
        @BindView(R.id.item_cart_iv)
        ImageView iv;
        @BindView(R.id.item_cart_state)
        TextView tvState;
        @BindView(R.id.item_cart_title)
        TextView tvTitle;
        @BindView(R.id.item_cart_style)
        TextView tvStyle;
        @BindView(R.id.item_cart_price)
        TextView tvPrice;
        @BindView(R.id.item_cart_num)
        TextView tvNum;
        @BindView(R.id.view_masking)
        View viewMask;
        @BindView(R.id.item_cart_ll)
        LinearLayout llManage;
        @BindView(R.id.item_cart_minus)
        TextView tvMinus;

        @BindView(R.id.item_cart_add)
        TextView tvAdd;
        @BindView(R.id.item_cart_changeNum)
        TextView tvChangeNum;
        private ProfitDetialClickListener mListener;

        public CartItemViewHolder(View view, ProfitDetialClickListener mListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = mListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition() resolves to RecyclerView.ViewHolder's own method and gives this
                // holder's position, not the adapter's last bound one.
                mListener.onItemClick(v, getPosition(), pos);
            }
        }
    }

    /**
     * Gets row clicks with the row position i and the shop index pos.
     */
    public interface ProfitDetialClickListener {
        void onItemClick(View view, int i, int pos);
    }

    public interface CheckInterface {
        /**
         * Judging whether the goods are selected or not
         *
         * @param position Location of the current shop data in GroupView
         * @param position1 The position of the current shopping data on the ChildView of the shop
         * @param isChecked  Does the shop data select
         */
        void checkGroup(int position, int position1, boolean isChecked);
    }

    /**
     * Operation interface for product addition, subtraction, deletion
     */
    public interface ModifyCountInterface {
        /**
         * Additional operations
         *
         * @param groupPosition   The location of the current shop data in GroupView
         * @param childPosition    The position of the current shopping data on the ChildView of the shop
         * @param showCountView The TextView displaying the number of items to be changed
         * @param isChecked        Is shopping data checked?
         */
        void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        /**
         * Subtraction operation
         *
         * @param groupPosition   The location of the current shop data in GroupView
         * @param childPosition    The position of the current shopping data on the ChildView of the shop
         * @param showCountView The TextView displaying the number of items to be changed
         * @param isChecked        Is shopping data checked?
         */
        void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        /**
         * Delete the operation.
         *
         * @param groupPosition The location of the current shop data in GroupView
         * @param childPosition  The position of the current shopping data on the ChildView of the shop
         */
        void childDelete(int groupPosition, int childPosition);
    }
    public void setCheckInterface(CartGoodItemAdapter.CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(CartGoodItemAdapter.ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    /**
     * true shows the quantity controls. Every row is bound again to apply the change.
     */
    public void isShow(boolean b) {
        isShow=b;
        this.notifyDataSetChanged();
    }
}
