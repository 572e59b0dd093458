/*
 * Feeds a RecyclerView for the user's account page with three kinds of rows: a profile header at
 * position 0, a center block of banners, order badges and menu entries at position 1, and one
 * recommended-goods row for each entry of recomData after that. The owning fragment pushes state
 * in through setUserData, setRecomData and setbannerData, each of which stores the value and calls
 * notifyDataSetChanged, so the next bind reads the latest fields. A null user object is the
 * logged-out state. Many taps go through toOtherActivity or toMineOrder, which open the login
 * screen instead of the target page when the user is not logged in.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.Constant;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.MineBannerEntity;
import com.quaratra.fgreedy.entity.MineData;
import com.quaratra.fgreedy.entity.RecomGoodBean;
import com.quaratra.fgreedy.ui.activity.GoodsAddrsActivity;
import com.quaratra.fgreedy.ui.activity.HomeGoodListActivity;
import com.quaratra.fgreedy.ui.activity.MineBrowseActivity;
import com.quaratra.fgreedy.ui.activity.MineCashVoucherDetailActivity;
import com.quaratra.fgreedy.ui.activity.MineConverGoodListActivity;
import com.quaratra.fgreedy.ui.activity.MineOrderActivity;
import com.quaratra.fgreedy.ui.activity.MineVipActivity;
import com.quaratra.fgreedy.ui.activity.MineVipMemberActivity;
import com.quaratra.fgreedy.ui.activity.MyBillListActivity;
import com.quaratra.fgreedy.ui.activity.myWalletsActivity;
import com.quaratra.fgreedy.ui.mainHomeFrag.MineFrag;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.fgreedy.view.CommonTextView;
import com.quaratra.fgreedy.view.UpRollView;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.view.UpDownViewSwitcher;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MineAdapter";
    /**
     * Owning fragment. Inflation, Glide loads and startActivity all go through its getContext(),
     * which returns null once a fragment is detached, so binds and clicks rely on it still being
     * attached.
     */
    private MineFrag mContext;

    /**
     * Handed to each goods-row holder when that holder is created and kept there. Set it before
     * the first goods rows are built, because holders created earlier keep the value they were
     * given.
     */
    setItemClicksListener mItemClickListener;
    private LinearLayout.LayoutParams param;
    private UserUtils mUtils;
    /**
     * Null until setUserData runs with a value; both the header and center binds treat null as
     * logged out.
     */
    private MineData data = null;
    /**
     * Shared by every toOtherActivity call, and each call replaces it with a new Intent.
     */
    private Intent intent;
    /**
     * Scratch map for intent extras. The commission click clears it before filling it, so keys
     * from an earlier use never leak in.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Sum of available and frozen cash from the most recent header bind.
     */
    private float totalPrice;

    /**
     * Starts empty so getItemCount is 2 before any goods arrive. setRecomData stores the caller's
     * list itself, so the caller's later edits show up after the next notify.
     */
    private List<RecomGoodBean> recomData;
    /**
     * Stays null until setbannerData is called; the center bind skips the banner, switcher and
     * scroll image while it is null.
     */
    private MineBannerEntity bannerData;

    public MineAdapter(MineFrag context, UserUtils userUtils) {
        mContext = context;
        mUtils = userUtils;
        recomData = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 0 and 1 for the two fixed rows and the position itself for every
        // other row, e.g. 2, 3 or 4, so every value above 1 falls through to the goods-row layout
        // with the current item listener.
        if (viewType == 0) {
            return new MyInfoHeadViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.layout_my_info_head, parent, false));
        } else if (viewType == 1) {
            return new MyInfoCenterViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.layout_my_info_center, parent, false));
        } else {
            return new MyInfoItemViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.layout_my_info_item, parent, false), mItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the position, matching the three layouts
        // chosen in onCreateViewHolder.
        if (holder instanceof MyInfoHeadViewHolder) {
            if (data != null) {
                // A null avatar URL loads the bundled default avatar directly. A URL that fails to
                // load falls back to the same image through error().
                if (data.getUser_headimg() != null) {
                    Glide.with(mContext.getContext()).load(data.getUser_headimg()).error(R.mipmap.default_avatar).centerCrop().into(((MyInfoHeadViewHolder) holder).ivHeadImg);
                } else {
                    Glide.with(mContext.getContext()).load(R.mipmap.default_avatar).error(R.mipmap.default_avatar).centerCrop().into(((MyInfoHeadViewHolder) holder).ivHeadImg);
                }
                // With no nickname, the phone number is shown with characters 4 to 7 masked:
                // "13812345678" has substring(4,8) "2345", giving "1381****678". Numbers of 8
                // characters or fewer are shown unmasked.
                if (data.getUser_nickname() != null && !data.getUser_nickname().equals("")) {
                    ((MyInfoHeadViewHolder) holder).tvNickname.setText(data.getUser_nickname());
                } else {
                    //处理手机号
                    if (data.getUser_phone().length() > 8) {
                        ((MyInfoHeadViewHolder) holder).tvNickname.setText(data.getUser_phone().replace(data.getUser_phone().substring(4, 8), "****"));
                    } else {
                        ((MyInfoHeadViewHolder) holder).tvNickname.setText(data.getUser_phone());
                    }

                }

                // Wallet total is available cash plus frozen cash, e.g. "12.5" and "3" give 15.5.
                // Both strings must parse as floats; a null or non-numeric value makes parseFloat
                // throw.
                totalPrice = Float.parseFloat(data.getUser_cash()) + Float.parseFloat(data.getUser_frozen());
                // The pattern always prints two decimals and at least one integer digit: 15.5
                // becomes "15.50" and 0.5 becomes "0.50".
                DecimalFormat df = new DecimalFormat("##0.00");
                String p = df.format(totalPrice);
                ((MyInfoHeadViewHolder) holder).tvPic.setText(p);
                ((MyInfoHeadViewHolder) holder).tvCouponNum.setText(data.getSumCouponNotUsed());
                ((MyInfoHeadViewHolder) holder).tvCommission.setText(data.getTotalMoney());
                ((MyInfoHeadViewHolder) holder).tvNickname.setVisibility(View.VISIBLE);
                ((MyInfoHeadViewHolder) holder).tvNicknames.setVisibility(View.GONE);
            } else {
                ((MyInfoHeadViewHolder) holder).tvPic.setText("0");
                ((MyInfoHeadViewHolder) holder).tvCommission.setText("0");
                ((MyInfoHeadViewHolder) holder).tvCouponNum.setText("0");
                ((MyInfoHeadViewHolder) holder).tvNickname.setText("点击登录");
                ((MyInfoHeadViewHolder) holder).tvNickname.setVisibility(View.GONE);
                ((MyInfoHeadViewHolder) holder).tvNicknames.setVisibility(View.VISIBLE);
                ((MyInfoHeadViewHolder) holder).tvMyId.setVisibility(View.GONE);
                // Logged-out state: the three counters read "0", the second nickname view replaces
                // the first, the id line is hidden and the default avatar is shown.
                Glide.with(mContext.getContext()).load(R.mipmap.default_avatar).error(R.mipmap.default_avatar).centerCrop().into(((MyInfoHeadViewHolder) holder).ivHeadImg);

                ((MyInfoHeadViewHolder) holder).rlMy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This listener is attached only in the logged-out branch and is never
                        // removed. After login the isLogin check makes a tap on the row do
                        // nothing.
                        if (!mUtils.isLogin()) {
                            IntentUtils.IntentToLogin(mContext.getContext());
                        }
                    }
                });
            }

            // Members with isEquity "1" see the VIP icon and no id line. Everyone else gets the
            // masked phone in tvMyId, using the same masking as the nickname fallback.
            if (data != null && data.isEquity != null && data.isEquity.equals("1")) {
                ((MyInfoHeadViewHolder) holder).ivVipIcon.setVisibility(View.VISIBLE);
                ((MyInfoHeadViewHolder) holder).tvMyId.setVisibility(View.GONE);
                Log.i(TAG, "onBindViewHolder: 显示");
            } else {

                ((MyInfoHeadViewHolder) holder).ivVipIcon.setVisibility(View.INVISIBLE);
                // The length check keeps substring(4,8) within range. Shorter numbers hide the id
                // line instead of showing an unmasked number.
                if (data != null && data.getUser_phone().length() > 8) {
                    String uid = data.getUser_phone().replace(data.getUser_phone().substring(4, 8), "****");
                    ((MyInfoHeadViewHolder) holder).tvMyId.setText(uid);
                    ((MyInfoHeadViewHolder) holder).tvMyId.setVisibility(View.VISIBLE);
                } else {
                    ((MyInfoHeadViewHolder) holder).tvMyId.setVisibility(View.GONE);
                }

            }
            ((MyInfoHeadViewHolder) holder).rlmineVip.setVisibility(View.VISIBLE);
            ((MyInfoHeadViewHolder) holder).tvFriend.setVisibility(View.VISIBLE);

            // views is a shared field, so it is cleared on each header bind so rolled views do not
            // pile up. The loop steps by two, so an appGuideRes of length 6 yields three views (i
            // = 0, 2, 4) and length 5 also yields three. A logged-out user gets an empty list.
            views.clear();
            if (data != null) {
                for (int i = 0; i < Constant.appGuideRes.length; i = i + 2) {
                    View view = View.inflate(mContext.getContext(), R.layout.item_uproll_view, null);
                    views.add(view);

                }
            }
            ((MyInfoHeadViewHolder) holder).mUpRollView.setViews(views); //设置数据
            ((MyInfoHeadViewHolder) holder).mUpRollView.setOnItemClickListener(new UpRollView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    // Every rolling item opens the VIP page through the login gate, whichever item
                    // was tapped.
                    toOtherActivity(MineVipActivity.class, null);
                }
            });

        } else if (holder instanceof MyInfoCenterViewHolder) {
            // Banner setup runs only when at least one banner exists, and autoplay is turned on
            // only when there are two or more. The switcher is set up or hidden only inside this
            // branch as well.
            if (bannerData != null && bannerData.getBanner().size() > 0) {
                ((MyInfoCenterViewHolder) holder).banner.setDelegate(new BGABanner.Delegate<View, MineBannerEntity.BannerBean>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, MineBannerEntity.BannerBean model, int position) {
                        // to_type picks the target. "0" and "6" open the same share web page, but
                        // only "6" asks for login first. "1" and "9" both open goods detail with
                        // to_id. "2" opens hospital detail, "4" converted-goods detail and "8" the
                        // converted list. Any other value does nothing.
                        if (model.getTo_type().equals("0")) {
                            IntentUtils.IntentToCommonWebView(mContext.getContext(), true, false, 3, true, "/app/user/getMyShare?userId=" + mUtils.getUid());
                        } else if (model.getTo_type().equals("1")) {
                            IntentUtils.IntentToGoodsDetial(mContext.getContext(), model.getTo_id(), "0", null, null, itemView);
                        } else if (model.getTo_type().equals("2")) {
                            IntentUtils.IntentToHospDeatils(mContext.getContext(), model.getTo_id());
                        } else if (model.getTo_type().equals("3")) {
                            // Type "3" opens the category goods list, keyed by to_id as
                            // classifyId. Type "5" sends the same two extras to the
                            // converted-goods list.
                            Intent intent = new Intent(mContext.getContext(), HomeGoodListActivity.class);
                            intent.putExtra("classifyId", model.getTo_id());
                            intent.putExtra("titlColor", "yes");
                            mContext.getContext().startActivity(intent);
                        } else if (model.getTo_type().equals("4")) {
                            IntentUtils.IntentToConvertGoodsDetial(mContext.getContext(), model.getTo_id(), null);
                        } else if (model.getTo_type().equals("5")) {
                            Intent intent = new Intent(mContext.getContext(), MineConverGoodListActivity.class);
                            intent.putExtra("classifyId", model.getTo_id());
                            intent.putExtra("titlColor", "yes");
                            mContext.getContext().startActivity(intent);
                        } else if (model.getTo_type().equals("6")) {
                            // Unlike type "0", this path checks login and sends a logged-out user
                            // to the login screen.
                            if (mUtils.isLogin()) {
                                IntentUtils.IntentToCommonWebView(mContext.getContext(), true, false, 3, true, "/app/user/getMyShare?userId=" + mUtils.getUid());
                            } else {
                                IntentUtils.IntentToLogin(mContext.getContext());
                            }
                        } else if (model.getTo_type().equals("7")) {
                            // Type "7" reopens MainActivity with "page" set to the string "0", not
                            // an int.
                            Intent intent = new Intent(mContext.getContext(), MainActivity.class);
                            intent.putExtra("page", "0");
                            mContext.getContext().startActivity(intent);
                        } else if (model.getTo_type().equals("8")) {
                            IntentUtils.IntentToConverList(mContext.getContext());
                        } else if (model.getTo_type().equals("9")) {
                            IntentUtils.IntentToGoodsDetial(mContext.getContext(), model.getTo_id(), "0", null, null, itemView);
                        }

                    }
                });

                ((MyInfoCenterViewHolder) holder).banner.setAdapter(new BGABanner.Adapter<View, MineBannerEntity.BannerBean>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, View itemView, MineBannerEntity.BannerBean model, int position) {
                        // Each banner page is inflated from mine_recycle_top_banner_content, and
                        // its drawee is filled from that banner's banner_img URL.
                        SimpleDraweeView img = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_fresco_content);
                        img.setImageURI(Uri.parse(model.getBanner_img()));
                    }
                });

                ((MyInfoCenterViewHolder) holder).banner.setData(R.layout.mine_recycle_top_banner_content, bannerData.getBanner(), null);
                ((MyInfoCenterViewHolder) holder).banner.setAutoPlayAble(bannerData.banner.size() > 1);

                // The text switcher runs only when there are strings to show; otherwise it is
                // hidden so the layout holds no empty ticker.
                if (bannerData.strings != null && bannerData.strings.size() > 0) {
                    ((MyInfoCenterViewHolder) holder).viewSwitcher.setSwitcheNextViewListener(new UpDownViewSwitcher.SwitchNextViewListener() {
                        @Override
                        public void switchTONextView(View view, int nextIndex) {
                            if (view == null) return;
                            // The modulo wraps the switcher's growing index back into the list:
                            // with 3 strings, nextIndex 4 shows index 1.
                            String content = bannerData.strings.get(nextIndex % bannerData.strings.size());
                            TextView textView = view.findViewById(R.id.textview);
                            textView.setText(content);
                        }
                    });
                    ((MyInfoCenterViewHolder) holder).viewSwitcher.setContentLayout(R.layout.item_home_switch_view);
                } else {
                    ((MyInfoCenterViewHolder) holder).viewSwitcher.setVisibility(View.GONE);

                }
            }

            // Each order-state count drives a badge. Empty hides it, above 99 shows "99+", zero
            // hides it, and other values show the number: "150" shows "99+", "0" is hidden, "7"
            // shows "7". parseInt throws on non-numeric text.
            if (data != null) {
                if (!TextUtils.isEmpty(data.getStatea())) {
                    if (Integer.parseInt(data.getStatea()) > 99) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setText("99+");
                        ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(data.getStatea()) == 0) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setVisibility(View.GONE);
                    } else {
                        ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setText(data.getStatea());
                        ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data.getStateb())) {
                    if (Integer.parseInt(data.getStateb()) > 99) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvSendNum.setText("99+");
                        ((MyInfoCenterViewHolder) holder).fragMineTvSendNum.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(data.getStateb()) == 0) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvSendNum.setVisibility(View.GONE);
                    } else {
                        ((MyInfoCenterViewHolder) holder).fragMineTvSendNum.setVisibility(View.VISIBLE);
                        ((MyInfoCenterViewHolder) holder).fragMineTvSendNum.setText(data.getStateb());
                    }
                } else {
                    ((MyInfoCenterViewHolder) holder).fragMineTvSendNum.setVisibility(View.GONE);
                }

                // Same badge rule for the received-stage count.
                if (!TextUtils.isEmpty(data.getStatec())) {
                    if (Integer.parseInt(data.getStatec()) > 99) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvGetNum.setText("99+");
                    } else if (Integer.parseInt(data.getStatec()) == 0) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvGetNum.setVisibility(View.GONE);
                    } else {
                        ((MyInfoCenterViewHolder) holder).fragMineTvGetNum.setVisibility(View.VISIBLE);
                        ((MyInfoCenterViewHolder) holder).fragMineTvGetNum.setText(data.getStatec());
                    }
                } else {
                    ((MyInfoCenterViewHolder) holder).fragMineTvGetNum.setVisibility(View.GONE);
                }

                // Same badge rule for the review-stage count.
                if (!TextUtils.isEmpty(data.getStated())) {
                    if (Integer.parseInt(data.getStated()) > 99) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setText("99+");
                    } else if (Integer.parseInt(data.getStated()) == 0) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setVisibility(View.GONE);
                    } else {
                        ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setVisibility(View.VISIBLE);
                        ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setText(data.getStated());
                    }
                } else {
                    ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setVisibility(View.GONE);
                }


                // A null or "0" role hides the earnings entry and shows the first address entry.
                // Any other role shows earnings and swaps to the second address entry. Both cases
                // show the first collection entry only.
                if (data.getUser_role() == null || data.getUser_role().equals("0")) {
                    ((MyInfoCenterViewHolder) holder).tvContentSY.setVisibility(View.GONE);
                    ((MyInfoCenterViewHolder) holder).tvContentSC1.setVisibility(View.VISIBLE);
                    ((MyInfoCenterViewHolder) holder).tvContentSC2.setVisibility(View.GONE);
                    ((MyInfoCenterViewHolder) holder).tvContentDZ1.setVisibility(View.VISIBLE);
                    ((MyInfoCenterViewHolder) holder).tvContentDZ2.setVisibility(View.GONE);
                    ((MyInfoCenterViewHolder) holder).tvFree.setVisibility(View.INVISIBLE);
                    ((MyInfoCenterViewHolder) holder).ViewNull.setVisibility(View.INVISIBLE);
                } else {
                    //有权限
                    ((MyInfoCenterViewHolder) holder).tvContentSY.setVisibility(View.VISIBLE);
                    ((MyInfoCenterViewHolder) holder).tvContentSC1.setVisibility(View.VISIBLE);
                    ((MyInfoCenterViewHolder) holder).tvContentSC2.setVisibility(View.GONE);
                    ((MyInfoCenterViewHolder) holder).tvContentDZ1.setVisibility(View.GONE);
                    ((MyInfoCenterViewHolder) holder).tvContentDZ2.setVisibility(View.VISIBLE);
                    ((MyInfoCenterViewHolder) holder).tvFree.setVisibility(View.INVISIBLE);
                    ((MyInfoCenterViewHolder) holder).ViewNull.setVisibility(View.GONE);
                }
            } else {
                ((MyInfoCenterViewHolder) holder).tvContentSY.setVisibility(View.GONE);
                ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setVisibility(View.GONE);
                ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setVisibility(View.GONE);
                ((MyInfoCenterViewHolder) holder).fragMineTvGetNum.setVisibility(View.GONE);
                ((MyInfoCenterViewHolder) holder).fragMineTvSendNum.setVisibility(View.GONE);
                ((MyInfoCenterViewHolder) holder).tvContentDZ1.setVisibility(View.VISIBLE);
                ((MyInfoCenterViewHolder) holder).tvContentDZ2.setVisibility(View.GONE);
                ((MyInfoCenterViewHolder) holder).tvContentSC2.setVisibility(View.GONE);
                ((MyInfoCenterViewHolder) holder).tvFree.setVisibility(View.INVISIBLE);
                ((MyInfoCenterViewHolder) holder).ViewNull.setVisibility(View.INVISIBLE);
            }

            // The scroll background loads from the banner entity's image field and uses the
            // bundled scroll-bar image if loading fails. It is touched only when banner data
            // exists.
            if (bannerData != null && !bannerData.stringsImgs.equals("")) {
                Glide.with(mContext.getContext()).load(bannerData.stringsImgs).asBitmap().error(R.mipmap.img_iv_scroll_bar).into(((MyInfoCenterViewHolder) holder).ivScrollBg);
            }


        } else if (holder instanceof MyInfoItemViewHolder) {
            // Positions 0 and 1 are the fixed rows, so goods index = position - 2: position 2
            // reads recomData[0]. tvPic2 is drawn with a strike-through.
            int newPos = position - 2;
            ((MyInfoItemViewHolder) holder).tvPic2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            ((MyInfoItemViewHolder) holder).tvTitle.setText(recomData.get(newPos).getGoods_name());
            ((MyInfoItemViewHolder) holder).tvHeading.setText(recomData.get(newPos).getHospital_name());

            ((MyInfoItemViewHolder) holder).tvPic.setText(recomData.get(newPos).getGoods_price());
            // Goods images are stored as paths; URLBuilder.getUrl turns them into loadable URLs,
            // with a placeholder on error.
            Glide.with(mContext.getContext()).load(URLBuilder.getUrl(recomData.get(newPos).getGoods_img())).error(R.mipmap.home_nomal_good_img).centerCrop().into(((MyInfoItemViewHolder) holder).itemPartakeShopImg);
        }
    }

    //去其他的页面的方法
    public void toOtherActivity(Class class1, Map<String, String> maps) {
        // Login gate for every menu target: a logged-out user goes to login and the requested page
        // is not opened afterwards.
        if (mUtils.isLogin()) {
            intent = new Intent(mContext.getContext(),  class1);
            // Every map entry becomes a String extra. A null map starts the activity with no
            // extras.
            if (maps != null) {
                for (String key : maps.keySet()) {
                    intent.putExtra(key, maps.get(key));
                }
            }
            mContext.getContext().startActivity(intent);
        } else {
            IntentUtils.IntentToLogin(mContext.getContext());
        }

    }
    //我的tab页

    class MyInfoHeadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Fields are filled by ButterKnife.bind in the constructor, so they are null until that
         * call.
         */
        @BindView(R.id.iv_head_img)
        RoundedImageView ivHeadImg;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.rl_my)
        RelativeLayout rlMy;
        @BindView(R.id.tv_my_info_friend)
        TextView tvFriend;
        @BindView(R.id.tv_nickname_s)
        TextView tvNicknames;
        @BindView(R.id.rl_mine_wallet)
        RelativeLayout rlMyWallet;
        @BindView(R.id.tv_mine_wallet_value)
        CommonTextView tvPic;
        @BindView(R.id.rl_mine_judge)
        RelativeLayout rlMyJudge;
        @BindView(R.id.tv_mine_judge_value)
        CommonTextView tvCouponNum;
        @BindView(R.id.rl_mine_commission)
        RelativeLayout rlMyCommission;
        @BindView(R.id.tv_mine_commission_value)
        CommonTextView tvCommission;
        @BindView(R.id.iv_icon_vip)
        ImageView ivVipIcon;
        @BindView(R.id.rl_mine_vip)
        RelativeLayout rlmineVip;
        @BindView(R.id.tv_my_info_head_id)
        TextView tvMyId;
        @BindView(R.id.rollview)
        UpRollView mUpRollView;


        /**
         * Binding and click registration happen once per holder. Later binds change only texts,
         * images and visibility.
         */
        public MyInfoHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlMyWallet.setOnClickListener(this);
            rlMyJudge.setOnClickListener(this);
            tvFriend.setOnClickListener(this);
            rlMyCommission.setOnClickListener(this);
            ivVipIcon.setOnClickListener(this);
            // This checks data when the holder is created, not when it is bound. A header built
            // before setUserData never hands its VIP icon to the fragment's setImageView.
            if (data != null && data.isEquity != null && data.isEquity.equals("1")) {
                mContext.setImageView(ivVipIcon);
            }

        }

        @Override
        public void onClick(View v) {
            // The wallet, voucher, commission and VIP targets go through toOtherActivity and are
            // login-gated. The friend invite checks login itself.
            switch (v.getId()) {
                case R.id.rl_mine_wallet:
                    toOtherActivity(myWalletsActivity.class, null);
                    break;
                case R.id.rl_mine_judge:
                    toOtherActivity(MineCashVoucherDetailActivity.class, null);
                    break;
                case R.id.rl_mine_commission:
                    // The commission click opens the bill list with extra tag = "1". The zd menu
                    // entry in the center block opens the same list with no extras.
                    map.clear();
                    map.put("tag", "1");
                    toOtherActivity(com.quaratra.fgreedy.ui.activity.MyBillListActivity.class, map);
                    break;
                case R.id.tv_my_info_friend:
                    //邀请好友
                    if (mUtils.isLogin()) {
                        // The invite page URL carries the current user id, so it is built only
                        // after the login check.
                        IntentUtils.IntentToCommonWebView(mContext.getContext(), true, false, 3, true, "/app/user/getMyShare?userId=" + mUtils.getUid());
                    } else {
                        IntentUtils.IntentToLogin(mContext.getContext());
                    }
                    break;
                case R.id.iv_icon_vip:
                    toOtherActivity(MineVipMemberActivity.class, null);
                    break;

            }
        }
    }

    /**
     * Center block: order-state shortcuts with badges, menu entries whose visibility depends on
     * role, the banner, the text switcher and the service-line entry.
     */
    class MyInfoCenterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.frag_mine_order_pay)
        RelativeLayout fragMineOrderPay;
        @BindView(R.id.frag_mine_order_send)
        RelativeLayout fragMineOrderSend;
        @BindView(R.id.frag_mine_order_get)
        RelativeLayout fragMineOrderGet;
        @BindView(R.id.frag_mine_order_judge)
        RelativeLayout fragMineOrderJudge;
        @BindView(R.id.frag_mine_tv_pay_num)
        TextView fragMineTvPayNum;
        @BindView(R.id.frag_mine_tv_send_num)
        TextView fragMineTvSendNum;
        @BindView(R.id.frag_mine_tv_get_num)
        TextView fragMineTvGetNum;
        @BindView(R.id.frag_mine_tv_judge_num)
        TextView fragMineTvJudgeNum;
        @BindView(R.id.tv_content_all)
        TextView tvContentAll;
        @BindView(R.id.tv_content_bt)
        TextView tvContentBT;
        @BindView(R.id.tv_content_sy)
        TextView tvContentSY;
        @BindView(R.id.tv_content_zd)
        TextView tvContentZD;
        @BindView(R.id.tv_content_xjq)
        TextView tvContentXJQ;
        @BindView(R.id.tv_content_sc1)
        TextView tvContentSC1;
        @BindView(R.id.tv_content_sc2)
        TextView tvContentSC2;
        @BindView(R.id.tv_content_dz_1)
        TextView tvContentDZ1;
        @BindView(R.id.tv_content_dz_2)
        TextView tvContentDZ2;
        @BindView(R.id.tv_content_about)
        TextView tvContentAbout;
        @BindView(R.id.tv_content_services)
        TextView tvServices;
        @BindView(R.id.frag_mine_order_refund)
        RelativeLayout fragMineOrderRefund;
        TextView tvFree;
        @BindView(R.id.iv_scroll_bar)
        ImageView ivScrollBg;
        @BindView(R.id.ViewNull)
        View ViewNull;

        /**
         * Looked up by id in the constructor. Stays null if the layout lacks the id, which the
         * center bind would then dereference.
         */
        UpDownViewSwitcher viewSwitcher;
        BGABanner banner;

        public MyInfoCenterViewHolder(View itemView) {
            super(itemView);
            // Manual lookups run before ButterKnife.bind. ivScrollBg is then bound again by its
            // annotation to the same view.
            ivScrollBg = itemView.findViewById(R.id.iv_scroll_bar);
            banner = itemView.findViewById(R.id.banner);
            viewSwitcher = itemView.findViewById(R.id.home_view_switcher);
            tvFree = itemView.findViewById(R.id.tv_free);
            ButterKnife.bind(this, itemView);

            // Every order shortcut and menu entry routes to this holder's onClick.
            tvContentAll.setOnClickListener(this);
            fragMineOrderPay.setOnClickListener(this);
            fragMineOrderSend.setOnClickListener(this);
            fragMineOrderGet.setOnClickListener(this);
            fragMineOrderJudge.setOnClickListener(this);

            fragMineOrderRefund.setOnClickListener(this);

            tvContentBT.setOnClickListener(this);
            tvContentSY.setOnClickListener(this);
            tvContentZD.setOnClickListener(this);
            tvContentXJQ.setOnClickListener(this);
            tvContentSC1.setOnClickListener(this);
            tvContentSC2.setOnClickListener(this);
            tvContentDZ1.setOnClickListener(this);
            tvContentDZ2.setOnClickListener(this);

            tvContentAbout.setOnClickListener(this);
            tvServices.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {

            // Order page indexes passed to MineOrderActivity: 0 all, 1 pay, 2 send, 3 get, 4
            // judge.
            switch (v.getId()) {
                case R.id.frag_mine_order_judge:
                    toMineOrder(4);
                    break;
                case R.id.frag_mine_order_get:
                    toMineOrder(3);
                    break;
                case R.id.frag_mine_order_send:
                    toMineOrder(2);
                    break;
                case R.id.frag_mine_order_pay:
                    toMineOrder(1);
                    break;
                case R.id.tv_content_all:
                    toMineOrder(0);
                    break;

                case R.id.tv_content_bt:
                    //我的补贴
                    if (mUtils.isLogin()) {
                        // Subsidy and earnings pages are web views keyed by the current user id,
                        // so each is opened only after the login check.
                        IntentUtils.IntentToCommonWebView(mContext.getContext(), true, false, R.color.white, true, "/app/user/getMySubsidy?userId=" + mUtils.getUid());
                    } else {
                        IntentUtils.IntentToLogin(mContext.getContext());
                    }
                    break;
                case R.id.tv_content_sy:
                    //我的收益
                    if (mUtils.isLogin()) {
                        IntentUtils.IntentToCommonWebView(mContext.getContext(), true, false, 1, true, "/app/goods/getMyEarnings?userId=" + mUtils.getUid());
                    } else {
                        IntentUtils.IntentToLogin(mContext.getContext());
                    }
                    break;
                case R.id.tv_content_zd:
                    toOtherActivity(MyBillListActivity.class, null);
                    break;
                case R.id.frag_mine_order_refund:
                    toOtherActivity(com.quaratra.fgreedy.ui.activity.MineRefundListActivity.class, null);
                    break;
                case R.id.tv_content_xjq:
                    toOtherActivity(MineCashVoucherDetailActivity.class, null);
                    break;


                // Both collection entries lead to the same page; only one is visible at a time.
                case R.id.tv_content_sc1:
                case R.id.tv_content_sc2:
                    //我的收藏
                    toOtherActivity(MineBrowseActivity.class, null);
                    break;

                // The two address entries are swapped by role in the bind and open the same page.
                case R.id.tv_content_dz_1:
                case R.id.tv_content_dz_2:
                    //地址管理
                    toOtherActivity(GoodsAddrsActivity.class, null);

                    break;
                case R.id.tv_content_about:
                    //关于我们
                    if (mUtils.isLogin()) {
                        // The about page is a fixed web page, yet it is still opened only for
                        // logged-in users.
                        IntentUtils.IntentToCommonWebView(mContext.getContext(), true, false, R.color.CE8_3C_3C, true, "http://help.example/page/desc.jsp");
                    } else {
                        IntentUtils.IntentToLogin(mContext.getContext());
                    }
                    break;
                case R.id.tv_content_services:
                    //客服热线
                    if (data != null) {
                        showCallDialog(data.getPhone());
                    } else {
                        IntentUtils.IntentToLogin(mContext.getContext());
                    }
                    break;

            }
        }
    }

    /**
     * Goods row; clicks are forwarded to the outer listener rather than handled here.
     */
    class MyInfoItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_partake_shop_img)
        RoundedImageView itemPartakeShopImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_heading)
        TextView tvHeading;
        @BindView(R.id.tv_pic)
        TextView tvPic;
        @BindView(R.id.tv_pic2)
        TextView tvPic2;
        @BindView(R.id.tv_item_buy)
        TextView tvItemBuy;

        private setItemClicksListener listeners;

        /**
         * Keeps the listener passed in at creation, so replacing the adapter's listener later does
         * not affect this holder.
         */
        public MyInfoItemViewHolder(View itemView, setItemClicksListener listeners) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listeners = listeners;
            mContext.getContext().getResources().getColor(R.color.FF552E);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A null listener makes the tap do nothing. The reported position is the adapter
            // position, which includes the two fixed rows, so the receiver subtracts 2 to index
            // recomData.
            if (listeners != null) {
                listeners.onItemClicks(v, getPosition());
            }
        }
    }

    WithdrawDocDialog withdrawDocDialog;

    /**
     * Built once and reused. It is shown before its text is set, and its close icon is hidden so
     * the confirm button is the only way out.
     */
    private void showDialog(String content) {
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(mContext.getContext());
        }

        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();

        }
        withdrawDocDialog.getDesc().setText(content);

        withdrawDocDialog.getIvClose().setVisibility(View.GONE);
        withdrawDocDialog.getForce().setText("确定");
        withdrawDocDialog.getTitle().setText("温馨提示");
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDocDialog.dismiss();
            }
        });
    }

    /**
     * Opens the order list at the given tab index after the login check. The extra is an int,
     * unlike the string "page" sent to MainActivity.
     */
    private void toMineOrder(int page) {
        if (mUtils.isLogin()) {
            Intent intent = new Intent(mContext.getContext(), MineOrderActivity.class);
            intent.putExtra("page", page);
            mContext.getContext().startActivity(intent);
        } else {
            IntentUtils.IntentToLogin(mContext.getContext());
        }
    }

    /**
     * Empty or unset goods still leave the two fixed rows, so the count is never below 2.
     */
    @Override
    public int getItemCount() {
        //2 为固定的head 和 center  recomData 为推荐商品的数量
        return recomData.size() + 2;
    }

    /**
     * Every goods row gets its own view type equal to its position, so each goods position beyond
     * 1 has a distinct type value.
     */
    @Override
    public int getItemViewType(int position) {
        //根据 不同的位置 分别处理 head center ，item item ...
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return position;
        }
    }

    public interface setItemClicksListener {
        void onItemClicks(View view, int position);
    }

    /**
     * Each setter swaps one field and refreshes every row, since header and center both read user
     * and banner state.
     */
    public void setUserData(MineData datas) {
        data = datas;
        notifyDataSetChanged();
    }

    public void setRecomData(List<RecomGoodBean> datas) {
        recomData = datas;
        notifyDataSetChanged();
    }

    public void setbannerData(MineBannerEntity datas) {
        bannerData = datas;
        notifyDataSetChanged();
    }

    /**
     * Only stores the listener; already created goods rows keep the one they got at creation.
     */
    public void setOnItemClickListener(setItemClicksListener mItemClickListeners) {
        mItemClickListener = mItemClickListeners;
    }


    /**
     * Null whenever no hotline dialog exists; dismissDialog resets it so the next request builds a
     * fresh dialog.
     */
    CustomNormalContentDialog mDialog;

    /**
     * Rolling views for the header, rebuilt on every header bind.
     */
    List<View> views = new ArrayList<>();

    /**
     * An empty number shows a toast and returns before any dialog is created.
     */
    private void showCallDialog(final String contactTel) {
        if (TextUtils.isEmpty(contactTel)) {
            ToastUtils.showToast(mContext.getContext(), "无法获取联系电话，请检查网络稍后再试");
            return;
        }
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(mContext.getContext());
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        // Title, content and both listeners are set on every call, so a reused dialog always
        // carries the latest number.
        mDialog.getTvTitle().setText("客服热线");
        if (!TextUtils.isEmpty(contactTel)) {
            mDialog.getTvContent().setText("拨打" + contactTel + "热线，联系官方客服");
        }
        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拨打电话
                Intent intent = new Intent();
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + contactTel));
                mContext.getContext().startActivity(intent);
                dismissDialog();
            }
        });
        mDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    /**
     * Nulls the field after dismissing so later calls build a new dialog instead of reusing a
     * dismissed one.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
