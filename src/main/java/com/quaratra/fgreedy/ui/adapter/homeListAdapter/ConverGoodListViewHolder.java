/*
 * Drives the sort bar and price filter above a category's goods list, and passes the chosen sort
 * and price range to a single ConverGoodListCategoryView shown in a ViewPager. The constructor
 * binds the views and wires the four header clicks. bindData must run before any click, because
 * every sort and filter action calls into the category view that bindData creates. Clicking count
 * or price cycles that header through its sort states and resets the other header. The filter
 * header opens a drop-down, and the prices confirmed there are kept in fields that prefill the
 * popup the next time it opens.
 */
package com.quaratra.fgreedy.ui.adapter.homeListAdapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.ui.activity.ConverGoodListActivity;
import com.quaratra.fgreedy.ui.adapter.ConverGoodListCategoryView;
import com.quaratra.fgreedy.ui.adapter.videoAdaptet.ConverCategoryPagerAdapter;
import com.quaratra.fgreedy.view.ConverChildRecyclerView;
import com.quaratra.praise.popwindow.PopWindow;

import java.util.ArrayList;
import java.util.List;

public class ConverGoodListViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    /**
     * Page at the pager's current index when bindData last ran; getCurrentChildRecyclerView hands
     * it out.
     */
    private ConverChildRecyclerView mCurrentRecyclerView;
    @BindView(R.id.goods_list_ll_default)
    LinearLayout llDefault;
    @BindView(R.id.goods_list_ll_count)
    LinearLayout llCount;
    @BindView(R.id.goods_list_ll_price)
    LinearLayout llPrice;
    @BindView(R.id.goods_list_ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.goods_list_tv_default)
    TextView tvDefault;
    @BindView(R.id.goods_list_tv_count)
    TextView tvCount;
    @BindView(R.id.goods_list_tv_price)
    TextView tvPrice;
    @BindView(R.id.goods_list_iv_count)
    ImageView ivCount;
    @BindView(R.id.goods_list_iv_price)
    ImageView ivPrice;
    @BindView(R.id.viewPager)
    ViewPager mViewPager; //ViewPager控件

    private ConverGoodListCategoryView goodListCategoryView;
    private ConverGoodListActivity mContext = null;
    /**
     * Pages for the ViewPager; bindData refills it with exactly one category view.
     */
    private ArrayList viewList = new ArrayList();
    /**
     * Sort state of the count header: "default", "high" or "low". Each count click moves it along,
     * and a price or default click resets it to "default". priceTag follows the same scheme for
     * the price header.
     */
    private String countTag = "default";
    private String priceTag = "default";

    private String composite = "";
    private String orderby = "";
    /**
     * Last confirmed upper and lower prices from the filter popup, kept as raw text and possibly
     * empty; they prefill the popup when it reopens.
     */
    private String endPrice = "";
    private String startPrice = "";
    private String hospitalTypeId = "";
    /**
     * Tab titles for the pager adapter; the single entry matches the single page in viewList.
     */
    List<String> data = new ArrayList<>();

    public ConverGoodListViewHolder(ConverGoodListActivity context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
        data.add("关注");
        llDefault.setOnClickListener(this);
        llCount.setOnClickListener(this);
        llPrice.setOnClickListener(this);
        llFilter.setOnClickListener(this);
    }

    /**
     * Rebuilds the page for a new category and resets the header to the default sort; the saved
     * price range fields are left as they are.
     */
    public void bindData(String category_id, String category_name) {
        viewList.clear();
        goodListCategoryView = new ConverGoodListCategoryView(itemView.getContext(), category_id, category_name);
        viewList.add(goodListCategoryView);
        tvDefault.setSelected(true);
        tvCount.setSelected(false);
        tvPrice.setSelected(false);
        ivCount.setImageResource(R.mipmap.sort_by_default);
        ivPrice.setImageResource(R.mipmap.sort_by_default);
        // The current index is read before the new adapter is set and restored afterwards. The
        // page at that index is cast to ConverChildRecyclerView, so it has to be one.
        mCurrentRecyclerView = (ConverChildRecyclerView) viewList.get(mViewPager.getCurrentItem());
        int currentItem = mViewPager.getCurrentItem();
        ConverCategoryPagerAdapter categoryPagerAdapter = new ConverCategoryPagerAdapter(viewList, data);
        mViewPager.setAdapter(categoryPagerAdapter);
        mViewPager.setCurrentItem(currentItem);
    }

    public final ConverChildRecyclerView getCurrentChildRecyclerView() {
        return mCurrentRecyclerView;
    }


    @Override
    public void onClick(View v) {
        // A sort header makes its own text the only selected one and hands the new order to the
        // category view; the filter header only opens the popup.
        switch (v.getId()) {
            default:
                break;
            case R.id.goods_list_ll_default:
                composite = "";
                countTag = "default";
                priceTag = "default";
                tvCount.setSelected(false);
                tvPrice.setSelected(false);
                ivCount.setImageResource(R.mipmap.sort_by_default);
                ivPrice.setImageResource(R.mipmap.sort_by_default);
                tvDefault.setSelected(true);
                orderby = "";
                // Passing null in both slots sends no sort order for either count or price.
                goodListCategoryView.setparameter(null, null);

                break;

            case R.id.goods_list_ll_count:

                priceTag = "default";
                composite = "default";
                composite = "";
                tvDefault.setSelected(false);
                tvPrice.setSelected(false);
                ivPrice.setImageResource(R.mipmap.sort_by_default);
                tvCount.setSelected(true);
                // The cycle is default to high with orderby "0", high to low with "1", then low
                // back to high with "0". For example, three clicks from a fresh state send "0",
                // "1", "0".
                switch (countTag) {
                    case "default":
                        countTag = "high";
                        ivCount.setImageResource(R.mipmap.high_to_low);
                        orderby = "0";
                        break;

                    case "high":
                        countTag = "low";
                        ivCount.setImageResource(R.mipmap.low_to_high);
                        orderby = "1";
                        break;

                    case "low":
                        countTag = "high";
                        ivCount.setImageResource(R.mipmap.high_to_low);
                        orderby = "0";
                        break;
                }
                // The count order goes in the first slot, and the price slot stays null.
                goodListCategoryView.setparameter(orderby, null);

                break;

            case R.id.goods_list_ll_price:

                countTag = "default";
                composite = "";
                tvDefault.setSelected(false);
                tvCount.setSelected(false);
                ivCount.setImageResource(R.mipmap.sort_by_default);
                tvPrice.setSelected(true);
                // Price uses the opposite codes: default or low move to high with "1", and high
                // moves to low with "0".
                switch (priceTag) {
                    case "default":
                        priceTag = "high";
                        ivPrice.setImageResource(R.mipmap.high_to_low);
                        orderby = "1";
                        break;

                    case "high":
                        priceTag = "low";
                        ivPrice.setImageResource(R.mipmap.low_to_high);
                        orderby = "0";
                        break;

                    case "low":
                        priceTag = "high";
                        ivPrice.setImageResource(R.mipmap.high_to_low);
                        orderby = "1";
                        break;
                }

                // The price order goes in the second slot, and the count slot stays null.
                goodListCategoryView.setparameter(null, orderby);

                break;

            case R.id.goods_list_ll_filter:
                showPopView();
                break;
        }
    }

    private void showPopView() {
        // Inflates the filter layout and shows it as a drop-down anchored to the filter header.
        View view = View.inflate(mContext, R.layout.popup_conver_pic, null);
        final PopWindow build = new PopWindow.Builder(mContext)
                .setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(view)
                .setControlViewAnim(null, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true)
                .show(llFilter);
        final EditText evLowestPic = view.findViewById(R.id.ev_lowest_pic);
        final EditText evHighestPic = view.findViewById(R.id.ev_highest_pic);
        final TextView resetBtn = view.findViewById(R.id.tv_reset_btn);
        final TextView determineBtn = view.findViewById(R.id.tv_determine_btn);
        // Only non-empty saved values are put back into the fields.
        if (!startPrice.equals("")) {
            evLowestPic.setText(startPrice);
        }
        if (!endPrice.equals("")) {
            evHighestPic.setText(endPrice);
        }

        // Reset only clears the fields and hospitalTypeId. The popup stays open, and nothing
        // reaches the category view until confirm is pressed.
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hospitalTypeId = "";
                evLowestPic.setText("");
                evHighestPic.setText("");

            }
        });
        determineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm saves the texts as typed, closes the popup, then passes the range on; an
                // empty field is passed as an empty string.
                startPrice = evLowestPic.getText().toString();
                endPrice = evHighestPic.getText().toString();
                build.dismiss();
                goodListCategoryView.setPicParam(startPrice, endPrice);
            }
        });

    }


}
