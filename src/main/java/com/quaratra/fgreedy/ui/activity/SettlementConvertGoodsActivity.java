/*
 * Drives the order-filling screen for subsidy and cash-coupon goods. It reads goods, shop and
 * order identifiers from the launching Intent, asks the server for a prepared order view, and
 * renders goods, tax, postage, address and totals from the answer. The parsed
 * SettlementConvertGoodsBean is kept in a field and shared by the rendering, the coupon total
 * recalculation and the submit handler, so none of these can act before the first response
 * arrives. The address and coupon rows open other screens for a result, and a returned coupon sets
 * a flag that keeps onResume from refetching and overwriting the reduced total. Submitting copies
 * the loaded values into extras for ConfirmOrderActivity.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.entity.BaseEntity;
import com.quaratra.fgreedy.entity.ReadInfoEntity;
import com.quaratra.fgreedy.entity.SettlementConvertGoodsBean;
import com.quaratra.fgreedy.entity.SettlementGoodsBean;
import com.quaratra.fgreedy.http.HttpBeanCallback;
import com.quaratra.fgreedy.http.HttpUtils;
import com.quaratra.fgreedy.ui.adapter.SettlementCartAdapter;
import com.quaratra.fgreedy.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.PicSeparaUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * goodsType drives the layout and payment path: "3" hides the subsidy details and text block, "1"
 * shows the remarks box and submits as a convert payment, and any other value takes the general
 * path.
 */
public class SettlementConvertGoodsActivity extends BaseAppCompatActivity {
    private static final String TAG = "SettlementGoodsActivity";
    @BindView(R.id.rl_address_infos)
    RelativeLayout rlAddInfos;
    @BindView(R.id.rl_address_info)
    RelativeLayout rlAddInfo;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.tv_taxes)
    TextView tvTaxes;
    @BindView(R.id.tv_title6)
    TextView tvTitle6;
    @BindView(R.id.tv_fare)
    TextView tvfare;
    @BindView(R.id.tv_altogether)
    TextView tvAltogether;
    @BindView(R.id.tv_shipp_desc)
    TextView tvShippDesc;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_ordetel)
    TextView tvOrdeTel;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_shipp_desc2)
    TextView tvShippDesc2;
    @BindView(R.id.frag_cart_tv_solve)
    TextView fragCartTvSolve;
    private List<SettlementGoodsBean.GoodsBean> mList;
    SettlementCartAdapter mAdapter;
    private String goodsNum;
    private String orderType;
    private String goodsType;
    private String cartIds;
    private String goodsIds;
    private String hospitalId;
    private String shopId;
    /**
     * Holds the last prepared-order response. It is null until getAsyncData succeeds, and while it
     * is null the submit button does nothing.
     */
    private SettlementConvertGoodsBean data;
    private ReadInfoEntity readInfoData;
    /**
     * Set once a coupon result arrives and never cleared in this class, so every later onResume
     * skips the refetch and the coupon-reduced total stays on screen.
     */
    private boolean isActivityResult=false;
    @BindView(R.id.tv_tick)
    TextView tvTick;
    @BindView(R.id.rl_remarks)
    RelativeLayout rlRemarks;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_title5)
    TextView tvTitle5;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.rl_text)
    RelativeLayout rlText;
    @BindView(R.id.frag_cart_rl_money)
    RelativeLayout fragCartRlMoney;
    @BindView(R.id.ll_convert_good_details)
    RelativeLayout llConvertGoodDetails;
    @BindView(R.id.tv_convert_title)
    TextView tvConvertTitle;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.view_head)
    View viewHead;
    TextView tvStyle;



    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_convert_goods_settlement;
    }

    /**
     * Coupon amount returned by the voucher list. setLastPic parses it as a float, so it must hold
     * numeric text.
     */
    private String cashCouponPic;
    /**
     * Two-decimal total after the coupon, written only by setLastPic.
     */
    private String format;
    /**
     * Stored only when a coupon result carries a non-empty id.
     */
    private String cashCouponId;
    @Override
    protected void initView() {
        hideTitle();
        // All extras are read as strings. goodsType is compared with equals here and in initData,
        // so the launching Intent has to supply it.
        goodsIds = getIntent().getStringExtra("goodsIds");
        goodsNum = getIntent().getStringExtra("goodsNum");
        cartIds = getIntent().getStringExtra("cartIds");
        goodsType = getIntent().getStringExtra("goodsType");
        hospitalId=getIntent().getStringExtra("hospitalId");
        shopId=getIntent().getStringExtra("shopId");
        orderType=getIntent().getStringExtra("orderType");

        Log.i(TAG, "initView: goodsType=="+goodsType+"---- hospitalId : "+hospitalId+" ---- shopId: "+shopId+" orderType : "+orderType);
        setTitleText("填写订单");

        setTitleColor(getResources().getColor(R.color.black));
        showShadow(viewHead);
        setBlackVisibility();
        setToolBarColor(this , false);
        setTablayoutColor(getResources().getColor(R.color.white));
        tvConvertTitle.setText("补贴订单信息");
        tvCouponTitle.setText("现金券抵扣");
        tvTitle4.setText("运费:");
        tvTitle5.setText("税费:");
        tvTitle6.setText("商品金额:");

        // Goods type "3" has no subsidy details, so both the detail block and the server-text
        // block are hidden.
        if(goodsType.equals("3")){
            llConvertGoodDetails.setVisibility(View.GONE);
            rlText.setVisibility(View.GONE);
        }else{
            llConvertGoodDetails.setVisibility(View.VISIBLE);
            rlText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume. When the user returns from the coupon
        // list, the flag is therefore already set at this check and the fetch is skipped. When the
        // user returns from an address screen, the fetch runs and shows the new address.
        if(!isActivityResult){
            getAsyncData();
        }

    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        mAdapter = new SettlementCartAdapter(this, mList);


        // Remarks can be entered only for goods type "1". For other types the hidden box stays
        // empty, so an empty remarks string is forwarded.
        if(goodsType.equals("1")){
            rlRemarks.setVisibility(View.VISIBLE);
        }else{
            rlRemarks.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.frag_cart_tv_solve, R.id.rl_address_info, R.id.rl_address_infos, R.id.rl_cash_coupons})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.frag_cart_tv_solve:
                    Intent intent = new Intent(this, ConfirmOrderActivity.class);


                    String remarks = etRemarks.getText().toString();

                    // Submit is ignored until the order view has loaded. After that a non-empty
                    // address id is required, and otherwise a toast asks the user to add an
                    // address.
                    if (data != null) {

                        if (data.getUser_address_id() != null && !data.getUser_address_id().equals("")) {
                            intent.putExtra("userAddressId", data.getUser_address_id());
                            intent.putExtra("goodsNum", goodsNum);
                            intent.putExtra("shopId", shopId);
                            intent.putExtra("hospitalId", hospitalId);
                            intent.putExtra("discountMsg",data.discountMsg);
                            intent.putExtra("couponMoneyMsg", data.couponMoneyMsg);
                            intent.putExtra("user_cash", data.getUser_cash());
                            // The cashCouponPic extra carries the user coupon value from the
                            // server response, not the coupon picked on this screen.
                            intent.putExtra("cashCouponPic",data.getUser_coupon());

                            // Discount and postage are sent as floats and only when non-empty.
                            // Float.parseFloat throws NumberFormatException on non-numeric text.
                            if (data.discount != null && !data.discount.equals("")) {
                                intent.putExtra("discount", Float.parseFloat(data.discount));
                            }
                            // The temporary total wins when present, which matches the figure
                            // showUserInfo displayed.
                            if (data.goodsTotalPriceTemp != null && !data.goodsTotalPriceTemp.equals("")) {
                                intent.putExtra("goodsTotalPrice", data.goodsTotalPriceTemp);
                            } else {
                                intent.putExtra("goodsTotalPrice", data.getGoodsTotalPrice());
                            }

                            if (data.postage != null && !data.postage.equals("")) {
                                intent.putExtra("postage", Float.parseFloat(data.getPostage()));
                            }

                            if (data.subsidy_postage != null && !data.subsidy_postage.equals("")) {
                                intent.putExtra("postageDesc", data.subsidy_postage);
                            }

                            intent.putExtra("orderType", orderType);
                            intent.putExtra("goodsIds", goodsIds);

                            intent.putExtra("remarks", remarks);
                            // Both branches start the same activity and differ only in the PayType
                            // extra.
                            if(goodsType.equals("1")){
                                intent.putExtra("PayType", "convert");
                                startActivity(intent);
                            }else{
                                intent.putExtra("PayType", "general");
                                startActivity(intent);
                            }

                        } else {
                            ToastUtils.showToast(this, "您还没有地址，请先去添加地址！");
                        }

                    }

                break;
            case R.id.rl_address_info:
                //带地址选择过去的
                intent = new Intent(this, GoodsAddrsActivity.class);
                intent.putExtra("type","0");
                intent.putExtra("state","choose");
                // Both address screens share request code 0x1989, which onActivityResult does not
                // handle. A changed address is shown by the refetch in onResume instead.
                startActivityForResult(intent, 0x1989);
                break;
            case R.id.rl_address_infos:
                //添加地址
                intent = new Intent(this, EditAddAddressActivity.class);
                intent.putExtra("type","0");
                intent.putExtra("state","add");
                startActivityForResult(intent, 0x1989);
                break;
            case R.id.rl_cash_coupons:
                intent = new Intent(this, MineCashVoucherListActivity.class);
                intent.putExtra("state", "value");
                // The "value" state is sent to the voucher list, and its result comes back under
                // 0x1889.
                startActivityForResult(intent, 0x1889);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the coupon request code 0x1889 is acted on, and only when the result carries a
        // non-empty coupon id. Backing out of the list without choosing therefore leaves the total
        // unchanged.
        if((requestCode == 0x1889 || requestCode == 0x1889) && data != null){
            if(!TextUtils.isEmpty(data.getStringExtra("cashCouponId"))){
                isActivityResult=true;
                Log.i(TAG, "onActivityResult: "+data.getStringExtra("cashCouponPic"));
                cashCouponPic=data.getStringExtra("cashCouponPic");
                cashCouponId=data.getStringExtra("cashCouponId");
                // The coupon amount is shown with the yuan-cash-coupon suffix before the total is
                // recalculated.
                tvTick.setText(cashCouponPic+"元现金券");
                setLastPic();
            }

        }
    }

    /**
     * 减了现金券后的总金额
     */
    private void setLastPic() {
        // This needs data to be loaded. Example: goods_price "25.5" with coupon "10" gives 25.5 −
        // 10 = 15.5, shown as "15.50". A coupon of "30" is at least the price, so the total is
        // clamped to "0.00". The base here is goods_price, not the goods total that showUserInfo
        // shows.
        if(Float.parseFloat(cashCouponPic)>=Float.parseFloat(data.getGoods_price())){
            format="0.00";
            tvTotal.setText("0.00");
        }else{
            // The "0.00" pattern always prints two decimals, so 15.5 becomes "15.50" and 7 becomes
            // "7.00".
            DecimalFormat decimalFormat = new DecimalFormat("0.00");

            format =  decimalFormat.format((Float.parseFloat(data.getGoods_price()) - Float.parseFloat(cashCouponPic)));

            tvTotal.setText(format);

        }
    }

    public void getAsyncReadInfo() {
        Map<String, String> maps = new HashMap<String, String>();
        // The only request parameter is the current user id, form-encoded by URLBuilder before
        // encryption.
        maps.put("userId", mUtils.getUid());
        LogUtils.i("传输的值hi++=" +  URLBuilder.format(maps));
        try {
            // A fresh AES key encrypts the form-encoded parameters. The key itself is sent
            // RSA-encrypted under the public key, so the server can recover it and decrypt the
            // data.
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("http://shop.example/app/user/getUserIdCart")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(maps)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<ReadInfoEntity>>() {
                        @Override
                        public BaseEntity<ReadInfoEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetContent json的值" + json);
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic
                            // BaseEntity<ReadInfoEntity> type, which Gson needs to build the
                            // nested data object.
                            BaseEntity<ReadInfoEntity> bean = gson.fromJson(json, new TypeToken<BaseEntity<ReadInfoEntity>>() {
                            }.getType());
                            return bean;
                        }

                        @Override
                        public void onResponse(BaseEntity<ReadInfoEntity> response) {
                            // Here the response code is compared as the string "200", whereas
                            // getAsyncData compares an int code.
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    ReadInfoEntity data = (ReadInfoEntity) response.getData();
                                    // The result is only stored in the field; nothing on screen
                                    // changes here.
                                    readInfoData=data;

                                }

                            } else {
                                LogUtils.i("我挂了" + response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("我故障了" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "doAsyncGetContent: "+e);
        }
    }




    /**
     * 数据请求
     */
    public void getAsyncData() {
        // The launch identifiers are sent to build the prepared order. The body is parsed before
        // the code is checked, so the server message is available for the toast in both failure
        // branches.
        HttpUtils.getPrepConvertOrderView(goodsIds, goodsType, goodsNum, hospitalId, shopId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                Gson gson = new Gson();
                BaseEntity<SettlementConvertGoodsBean> bean = gson.fromJson(info, new TypeToken<BaseEntity<SettlementConvertGoodsBean>>() {
                }.getType());
                if (code == 200) {
                    if (bean.getData() != null) {
                        // The response is stored before rendering, so setLastPic and the submit
                        // handler read the same object that showUserInfo displays.
                        data = (SettlementConvertGoodsBean)bean.getData();
                        showUserInfo(bean.getData());

                    } else {
                        ToastUtils.showToast(SettlementConvertGoodsActivity.this, bean.getMsg());
                    }
                } else {
                    ToastUtils.showToast(SettlementConvertGoodsActivity.this, bean.getMsg());
                }
            }
        });
    }

    private String projectPic;
    private void showUserInfo(SettlementConvertGoodsBean bean) {
        tvTitle.setText(bean.getGoods_name());
        tvPrice.setText(bean.getGoods_price());
        tvNum.setText("X" + bean.getGoods_num());
        Glide.with(this)
                .load(URLBuilder.getUrl(bean.getGoods_img())).asBitmap().centerCrop()
                .error(R.mipmap.default_goods).into(iv);

        // goods_price and postage must be numeric strings, because new BigDecimal throws
        // NumberFormatException otherwise. Only the tariff is checked first, and its view is left
        // unchanged when the tariff is empty.
        tvPic.setText(PicSeparaUtils.formatSeparas(new BigDecimal(bean.getGoods_price())));

        if(bean.goods_tariff!=null && !bean.goods_tariff.equals("")){
            tvTaxes.setText(PicSeparaUtils.formatSeparas(new BigDecimal(bean.getGoods_tariff())));
        }

        tvfare.setText(PicSeparaUtils.formatSeparas(new BigDecimal(bean.getPostage())));

        // A null id selects the add-address row. The submit handler also treats an empty id as no
        // address.
        if (bean.getUser_address_id()!=null) {
            rlAddInfos.setVisibility(View.GONE);
            rlAddInfo.setVisibility(View.VISIBLE);
            tvOrderName.setText(bean.getUser_name());
            tvOrdeTel.setText(bean.getUser_phone());
            tvOrderAddress.setText(bean.getAddress_area() + bean.getAddress_detail());
        }else{
            rlAddInfos.setVisibility(View.VISIBLE);
            rlAddInfo.setVisibility(View.GONE);
        }


        //有临时总价时按其显示，并标注不含运费
        if(bean.goodsTotalPriceTemp!=null && !bean.goodsTotalPriceTemp.equals("")){
            // The figure is formatted with PicSeparaUtils separators, unlike the plain two-decimal
            // text that setLastPic later writes to the same view.
            projectPic = PicSeparaUtils.formatSeparas(new BigDecimal(bean.goodsTotalPriceTemp));
            tvShippDesc2.setText("(不含运费)");
        }else{
            projectPic = PicSeparaUtils.formatSeparas(new BigDecimal(bean.getGoodsTotalPrice()));
        }

        // A later coupon result overwrites this text through setLastPic, and because the refetch
        // is then suppressed, this value is not restored.
        tvTotal.setText(projectPic);
        tvAltogether.setText("共" + bean.getGoodsSize()+"个");

        // When a postage subsidy note is present, it is wrapped in parentheses next to the
        // shipping description. Otherwise the view keeps its layout text.
        if(bean.subsidy_postage!=null && !bean.subsidy_postage.equals("")){
            tvShippDesc.setText("("+bean.subsidy_postage+")");
        }

        // The server text holds literal backslash-n pairs, and replacing them gives real line
        // breaks. getInfo() has to be non-null for this call.
        tvTitle3.setText(bean.getInfo().getSystemValue().replace("\\n", "\n"));

    }

}
