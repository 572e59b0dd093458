/*
 * Static helpers that each build an explicit Intent for one screen, copy their arguments into
 * string-keyed extras and start it from the given Context. All but one set FLAG_ACTIVITY_NEW_TASK,
 * which lets callers launch from a non-Activity context; the six-flag web-view overload sets no
 * flags. Two goods-detail helpers pass a clip-reveal options bundle through ActivityCompat, so the
 * new screen grows out of the tapped view. The extra keys are plain literals and must match the
 * keys the receiving screen reads. If a key is renamed on only one side, that screen gets null or
 * a default value with no error. No state is kept between calls.
 */
package com.quaratra.fgreedy.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.base.webview.CommonWebViewActivity;
import com.quaratra.fgreedy.ui.activity.HomeGoodListActivity;
import com.quaratra.fgreedy.ui.activity.ConvertGoodsDetailActivity;
import com.quaratra.fgreedy.ui.activity.ConvertHomeListActivity;
import com.quaratra.fgreedy.ui.activity.ConvertsGoodsDetailActivity;
import com.quaratra.fgreedy.ui.activity.DoctorDetailsActivity;
import com.quaratra.fgreedy.ui.activity.GoodsDetailActivity;
import com.quaratra.fgreedy.ui.activity.GoodsDetailsActivity;
import com.quaratra.fgreedy.ui.activity.GoodsPreOrderActivity;
import com.quaratra.fgreedy.ui.activity.HospDetailsActivity;
import com.quaratra.fgreedy.ui.activity.JudgeActivity;
import com.quaratra.fgreedy.ui.activity.LoginActivity;
import com.quaratra.fgreedy.ui.activity.MyIncomeListActivity;
import com.quaratra.fgreedy.ui.activity.PeriheryGoodsPreOrderActivity;
import com.quaratra.fgreedy.ui.activity.RegisterActivity;
import com.quaratra.fgreedy.ui.activity.SearchActivity;
import com.quaratra.fgreedy.ui.activity.SettlementConvertGoodsActivity;
import com.quaratra.fgreedy.ui.activity.SettlementGoodsActivity;
import com.quaratra.fgreedy.ui.activity.SmartStoreDetailsActivity;
import com.quaratra.fgreedy.ui.activity.mBespeaksActivity;
import com.quaratra.fgreedy.ui.goodsDetailActivity.PeriheryGoodsDetailActivity;
import com.quaratra.fgreedy.ui.goodsDetailActivity.PeriheryGoodsToDetailActivity;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

/**
 * 页面跳转类
 */
public class IntentUtils {

    /**
     * Passes "page" through unchecked. setFlags replaces any earlier flags, so NEW_TASK is the
     * only flag on this Intent.
     */
    public static void IntentToMain(Context context,String page){
        Intent intent=new Intent(context, MainActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("page",page);
        context.startActivity(intent);
    }

    /**
     * No extras are sent; NEW_TASK is what allows an application or service context here.
     */
    public static void IntentToLogin(Context context){
        Intent intent=new Intent(context, LoginActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the income list only when type passes three nested checks; if any check fails, the
     * method returns without starting anything.
     */
    public static void IntentToInCome(Context context,String type){
        if (type!=null) {
            // Strings of five characters or fewer stop here. A longer string must contain a comma,
            // because index 1 of the split is read next.
            if (type.length()>5) {
                // The second comma-separated field must differ from "0". For example, "12.50,3"
                // splits to ["12.50","3"] and launches, while "0.00,0" ends here. The whole
                // original string, not the field, is sent as the extra.
                if (!type.split(",")[1].equals("0")) {
                    Intent intent = new Intent(context, MyIncomeListActivity.class);
                    intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type", type);
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Both ids are forwarded unchanged; a null argument is stored as a null extra.
     */
    public static void IntentToJudgeList(Context context,String goodsId,String goodsType){
        Intent intent=new Intent(context, JudgeActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("goodsId",goodsId);
        intent.putExtra("goodsType",goodsType);
        context.startActivity(intent);
    }

    public static void IntentToRegister(Context context){
        Intent intent=new Intent(context, RegisterActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Carries four ids and starts with a clip-reveal animation. The reveal begins at the full
     * bounds of view (0, 0, width, height), so view must be non-null because its size is read.
     */
    public static void IntentToPeripheryGoodsDetial(Context context,String goodsId,String goodsType,String hospitalId,String shopId,View view){
        Intent intent=new Intent(context, PeriheryGoodsDetailActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("goodsId",goodsId);
        intent.putExtra("goodsType",goodsType);
        intent.putExtra("hospitalId",hospitalId);
        intent.putExtra("shopId",shopId);
        // ActivityCompat applies the options bundle where the platform supports it and otherwise
        // starts the activity without the transition.
        ActivityCompat.startActivity(context,intent, ActivityOptionsCompat.makeClipRevealAnimation(view,0, 0, view.getWidth(), view.getHeight()).toBundle());
    }

    /**
     * Same extras and animation as the periphery variant above, but it opens GoodsDetailActivity.
     */
    public static void IntentToGoodsDetial(Context context, String goodsId, String goodsType, String hospitalId, String shopId, View view){
        Intent intent=new Intent(context, GoodsDetailActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("goodsId",goodsId);
        intent.putExtra("goodsType",goodsType);
        intent.putExtra("hospitalId",hospitalId);
        intent.putExtra("shopId",shopId);
        ActivityCompat.startActivity(context,intent, ActivityOptionsCompat.makeClipRevealAnimation(view,0, 0, view.getWidth(), view.getHeight()).toBundle());
    }

    /**
     * Same four extras as IntentToGoodsDetial, but it opens a different screen with no transition,
     * so no view is needed.
     */
    public static void IntentToOtherGoodsDetial(Context context, String goodsId, String goodsType, String hospitalId, String shopId){
        Intent intent=new Intent(context, GoodsDetailsActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("goodsId",goodsId);
        intent.putExtra("goodsType",goodsType);
        intent.putExtra("hospitalId",hospitalId);
        intent.putExtra("shopId",shopId);
        context.startActivity(intent);
    }

    /**
     * Sends doctorId and doctorType as strings, unchecked.
     */
    public static void IntentToDoctorDetial(Context context, String doctorId, String doctorType){
        Intent intent=new Intent(context, DoctorDetailsActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("doctorId",doctorId);
        intent.putExtra("doctorType",doctorType);
        context.startActivity(intent);
    }

    /**
     * Opens the same screen as IntentToGoodsDetial, but goodToType is the only extra and there is
     * no animation; goodsId, goodsType, hospitalId and shopId are not sent.
     */
    public static void IntentToGoodDetail(Context context,String goodToType){
        Intent intent=new Intent(context, GoodsDetailActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("goodToType",goodToType);
        context.startActivity(intent);
    }

    /**
     * Each flag is stored under an upper-case key that matches its parameter name. BGTYPE is
     * passed on as an int with no range check.
     */
    public static void IntentToCommonWebView(Context context,boolean ISSHOWFINISH,boolean ISSHOWCONCEL,int BGTYPE,boolean ISJSINTERACTION,String url){
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ISSHOWFINISH", ISSHOWFINISH);
        intent.putExtra("ISSHOWCONCEL", ISSHOWCONCEL);
        intent.putExtra("BGTYPE", BGTYPE);
        // The URL goes under "URL", not the lower-case IntentKeys.URL key.
        intent.putExtra("ISJSINTERACTION", ISJSINTERACTION);//是否Js交互
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    /**
     * This overload adds ISSHARE. Unlike the one above it sets no flags, so the web view joins the
     * caller's task and the context should be an Activity.
     */
    public static void IntentToCommonWebView(Context context,boolean ISSHOWFINISH,boolean ISSHOWCONCEL,int BGTYPE,boolean ISJSINTERACTION,boolean ISSHARE,String url){
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("ISSHOWFINISH", ISSHOWFINISH);
        intent.putExtra("ISSHOWCONCEL", ISSHOWCONCEL);
        intent.putExtra("BGTYPE", BGTYPE);
        intent.putExtra("ISJSINTERACTION", ISJSINTERACTION);//是否Js交互
        intent.putExtra("URL", url);
        intent.putExtra("ISSHARE",ISSHARE);
        context.startActivity(intent);
    }

    /**
     * Opens the convert list with no extras.
     */
    public static void IntentToConverList(Context context){
        Intent intent=new Intent(context, ConvertHomeListActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends the id and type only; there is no hospital or shop extra and no animation.
     */
    public static void IntentToConvertGoodsDetial(Context context, String goodsId, String goodsType){
        Intent intent=new Intent(context, ConvertGoodsDetailActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("goodsId",goodsId);
        intent.putExtra("goodsType",goodsType);
        context.startActivity(intent);
    }

    /**
     * This is the periphery detail path for callers without a view: same four extras, different
     * target screen, and no clip-reveal.
     */
    public static void IntentToPeriGoodsDetail(Context context, String goodsId, String goodsType, String hospitalId, String shopId){
        Intent intent=new Intent(context, PeriheryGoodsToDetailActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("goodsId",goodsId);
        intent.putExtra("goodsType",goodsType);
        intent.putExtra("hospitalId",hospitalId);
        intent.putExtra("shopId",shopId);
        context.startActivity(intent);
    }

    /**
     * Same extras as IntentToConvertGoodsDetial, but it opens ConvertsGoodsDetailActivity instead.
     */
    public static void IntentToOtherConvertGoodsDetial(Context context, String goodsId, String goodsType){
        Intent intent=new Intent(context, ConvertsGoodsDetailActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("goodsId",goodsId);
        intent.putExtra("goodsType",goodsType);
        context.startActivity(intent);
    }

    /**
     * classifyId is the only extra for the goods list.
     */
    public static void IntentToGoodsList(Context context,String classifyId){
        Intent intent=new Intent(context, HomeGoodListActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("classifyId",classifyId);
        context.startActivity(intent);
    }

    /**
     * goodsIds, cartIds and goodsNum each travel as one string, so any encoding of several items
     * is shared between the caller and the settlement screen.
     */
    public static void IntentToGoodsOrder(Context context,String goodsIds,String cartIds,String goodsNum,String goodsType,String hospitalId,String shopId){
        Intent intent=new Intent(context, SettlementGoodsActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("goodsIds",goodsIds);
        intent.putExtra("cartIds",cartIds);
        intent.putExtra("goodsNum",goodsNum);
        intent.putExtra("goodsType",goodsType);
        intent.putExtra("hospitalId",hospitalId);
        intent.putExtra("shopId",shopId);
        // goodsType is written a second time under "orderType", so both keys always hold the same
        // value.
        intent.putExtra("orderType",goodsType);
        context.startActivity(intent);
    }

    /**
     * Same extras as IntentToGoodsOrder, including the duplicated orderType, but it opens the
     * convert-goods settlement screen.
     */
    public static void IntentToConvertGoodsOrder(Context context,String goodsIds,String cartIds,String goodsNum,String goodsType,String hospitalId,String shopId){
        Intent intent=new Intent(context, SettlementConvertGoodsActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("goodsIds",goodsIds);
        intent.putExtra("cartIds",cartIds);
        intent.putExtra("goodsNum",goodsNum);
        intent.putExtra("goodsType",goodsType);
        intent.putExtra("hospitalId",hospitalId);
        intent.putExtra("shopId",shopId);
        intent.putExtra("orderType",goodsType);
        context.startActivity(intent);
    }

    /**
     * Here goodsType comes before goodsNum, the opposite of the settlement helpers. Since all the
     * parameters are Strings, swapping arguments compiles and silently swaps the values.
     */
    public static void IntentToPeriheryOrderGoods(Context context, String goodsIds, String goodsType, String goodsNum, String hospitalId, String shopId){
        Intent intent=new Intent(context, PeriheryGoodsPreOrderActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("goodsIds",goodsIds);
        intent.putExtra("goodsType",goodsType);
        intent.putExtra("goodsNum",goodsNum);
        intent.putExtra("hospitalId",hospitalId);
        intent.putExtra("shopId",shopId);
        context.startActivity(intent);
    }

    /**
     * Only goodsIds and goodsType are sent; there is no quantity, hospital or shop extra.
     */
    public static void IntentToOrderGoods(Context context, String goodsIds, String goodsType){
        Intent intent=new Intent(context, GoodsPreOrderActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("goodsIds",goodsIds);
        intent.putExtra("goodsType",goodsType);
        context.startActivity(intent);
    }

    /**
     * classifyType is forwarded unchanged to the search screen.
     */
    public static void IntentToSearch(Context context,String classifyType){
        Intent intent=new Intent(context, SearchActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("classifyType",classifyType);
        context.startActivity(intent);
    }

    /**
     * hospitalId is the only extra.
     */
    public static void IntentToHospDeatils(Context context,String hospitalId){
        Intent intent=new Intent(context, HospDetailsActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("hospitalId",hospitalId);
        context.startActivity(intent);
    }

    /**
     * shopId is the only extra.
     */
    public static void IntentToSmartStoreDeatils(Context context,String shopId){
        Intent intent=new Intent(context, SmartStoreDetailsActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("shopId",shopId);
        context.startActivity(intent);
    }

    /**
     * orderType here comes straight from the caller, unlike the settlement helpers, which copy it
     * from goodsType.
     */
    public static void IntentToReser(Context context,String goodsId,String orderId,String orderType){
        Intent intent=new Intent(context, mBespeaksActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("goodsId",goodsId);
        intent.putExtra("orderId",orderId);
        intent.putExtra("orderType",orderType);
        context.startActivity(intent);
    }
}
