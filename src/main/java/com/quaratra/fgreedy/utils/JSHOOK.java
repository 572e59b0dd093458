/*
 * Bridge object whose @JavascriptInterface methods become callable from page scripts once it is
 * added to a WebView. Each navigation method logs its argument and forwards it to a single
 * onClickListener with a fixed type tag, so one callback can dispatch on the tag. The share method
 * goes to a separate onShareClickListener instead. A call that arrives while the matching listener
 * is null is logged and dropped. WebView invokes these methods on a background thread, so a
 * listener that touches views must switch to the UI thread.
 */
package com.quaratra.fgreedy.utils;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;

//Js交互后回调
public class JSHOOK {
    String TAG="JSHOOK";
    /**
     * Handles every call except share; setOnClickListener replaces it rather than adding another.
     */
    private onClickListener mListener;
    private onShareClickListener mShareListener;
    Activity context;

    public JSHOOK(Activity context) {
        this.context=context;
    }

    //跳转商品详情
    @JavascriptInterface
    public void jumpGoodDetail(String farmId) {
        Log.e(TAG," jumpGoodDetail === farmId : "+farmId);
        // farmId is passed on untouched, so null or empty values from the page reach the listener
        // as they are.
        if (mListener != null) {
            mListener.onClicks(farmId, "Good");
        }
    }

    //跳转兑换商品
    @JavascriptInterface
    public void jumpExchangeGoods(String farmId) {
        Log.e(TAG," jumpExchangeGoods === farmId : "+farmId);
        if (mListener != null) {
            mListener.onClicks(farmId, "Exchange");
        }
    }

    //跳转医生详情
    @JavascriptInterface
    public void jumpDoctorDetail(String farmId) {
        Log.e(TAG,"jumpDoctorDetail ===  farmId : "+farmId);
        if (mListener != null) {
            mListener.onClicks(farmId, "Doctor");
        }
    }

    //跳转医院详情
    @JavascriptInterface
    public void jumpHositalDetail(String farmId) {
        Log.e(TAG," jumpHositalDetail === farmId : "+farmId);
        if (mListener != null) {
            // The tag is "Hosital", spelled as written; listeners must compare against this exact
            // string.
            mListener.onClicks(farmId, "Hosital");
        }
    }

    //跳转今日
    @JavascriptInterface
    public void toDay(String farmId) {
        Log.e(TAG,"toDay ====farmId : "+farmId);
        if (mListener != null) {
            // The tag is "today", in lower case; the three other period methods send their own
            // method names as the tag.
            mListener.onClicks(farmId, "today");
        }
    }

    //跳转本周
    @JavascriptInterface
    public void nowWeek(String farmId) {
        Log.e(TAG,"nowWeek ===  farmId : "+farmId);
        if (mListener != null) {
            mListener.onClicks(farmId, "nowWeek");
        }
    }

    //跳转本月
    @JavascriptInterface
    public void nowMonth(String farmId) {
        Log.e(TAG," nowMonth==== farmId : "+farmId);
        if (mListener != null) {
            mListener.onClicks(farmId, "nowMonth");
        }
    }

    //跳转上月
    @JavascriptInterface
    public void lastMonth(String farmId) {
        Log.e(TAG," lastMonth === farmId : "+farmId);
        if (mListener != null) {
            mListener.onClicks(farmId, "lastMonth");
        }
    }

    //跳转搜索
    @JavascriptInterface
    public void jumpSearch(String farmId) {
        Log.e(TAG,"jumpSearch ===  farmId : "+farmId);
        if (mListener != null) {
            mListener.onClicks(farmId, "jumpSearch");
        }
    }

    //跳转提现
    @JavascriptInterface
    public void jumpToGetCash(String farmId) {
        Log.e(TAG,"jumpSearch ===  farmId : "+farmId);
        if (mListener != null) {
            mListener.onClicks(farmId, "jumpToGetCash");
        }
    }

    @JavascriptInterface
    public void jumpToWindlilyHomePage(String farmId) {
        Log.e(TAG,"jumpSearch ===  farmId : "+farmId);
        if (mListener != null) {
            mListener.onClicks(farmId, "jumpToWindlilyHomePage");
        }
    }

    //跳转补贴
    @JavascriptInterface
    public void jumpToAllowance(String farmId) {
        Log.e(TAG,"jumpSearch ===  farmId : "+farmId);
        if (mListener != null) {
            mListener.onClicks(farmId, "jumpToAllowance");
        }
    }

    //跳转分享
    @JavascriptInterface
    public void jumpToShare(String farmId,String title,String url) {
        Log.e(TAG,"jumpSearch ===  farmId : "+farmId);
        // This checks mShareListener, not mListener, so setting only the click listener leaves
        // share calls ignored.
        if (mShareListener != null) {
            mShareListener.onClicks(farmId, title, url);
        }
    }

    /**
     * type is one of the fixed tags sent above, so compare it with equals.
     */
    public interface onClickListener {
        void onClicks(String farmId, String type);
    }

    public interface onShareClickListener{
        void onClicks(String farmId,String title,String url);
    }

    /**
     * Passing null detaches the listener, after which navigation calls only log.
     */
    public void setOnClickListener(onClickListener onClickListener) {
        mListener = onClickListener;
    }

    public void setOnShareClickListener(onShareClickListener onShareClickListener){
        mShareListener=onShareClickListener;
    }
}
