/*
 * Wraps each backend call of the app's shop API as a static method that fills a request parameter
 * map, logs it, and posts it asynchronously through OkHttpUtils to a fixed host, with the reply
 * going to the caller's HttpBeanCallback or HttpListBeanCallback. Most methods share one sequence:
 * put fields into the shared static map (often adding the logged-in user's id from UserUtils),
 * format it with URLBuilder, encrypt that text with a fresh AES request key, send the key
 * RSA-encrypted beside it, then clear the map. A few methods choose an endpoint path at run time
 * from a type code, either in a local variable or in the shared static URL field, which they reset
 * to null afterwards. Three methods send no parameters, no encryption and never touch the map.
 * Because of the shared state, each call assumes the map and URL start empty, which holds only
 * when calls run one after another.
 */
package com.quaratra.fgreedy.http;

import com.quaratra.fgreedy.base.MyApplication;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.utils.UserUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members and static methods, so it is used without creating an instance; every
 * public method starts one asynchronous request and returns before any reply arrives.
 */
public class HttpUtils {

   /**
    * Default page size, sent as the string "10" by list methods that have no pageSize argument;
    * methods that take an int pageSize parameter shadow this field and send the caller's value
    * instead.
    */
   private static String pageSize = "10";
    /**
     * Parameter map shared by every method: each fills it, formats and encrypts it, and then
     * clears it. It is a HashMap, so it holds one value per key and accepts null values, and
     * URLBuilder.format decides how those appear on the wire. Callers are expected to run these
     * methods one at a time.
     */
    private static Map<String, String> map = new HashMap<>();
    /**
     * Endpoint path picked by the methods that switch on a type code (getPrepOrderView,
     * getPrepConvertOrderView, getDoctorDetail, orderPay); it is appended to the host and set back
     * to null once the request has been handed off.
     */
    private static String URL = null;


    /**
     * 我 ---- 获取个人信息
     */
    public static void doAsyncGetMyInfo(HttpBeanCallback callback) {
        // Adds userId only while a user is logged in; with nobody logged in the map stays empty
        // and an encrypted empty parameter set is still posted.
        if (UserUtils.getInstance().isLogin())
            map.put("userId", UserUtils.getInstance().getUid());

        // Logs the parameters in plain text before they are encrypted, so the log shows what the
        // encrypted "data" field holds.
        LogUtils.i("获取个人信息 " + "传输的值" + URLBuilder.format(map));
        try {
            // A new request key is made for each call, so no two requests share the key that
            // protects their parameters.
            String requestKey = AESUtils.newRequestKey();
            // Posts two form fields: "data", the formatted map encrypted with the request key, and
            // "key", that same request key encrypted with RSAUtils' public key, so the body can be
            // read only by whoever can undo the RSA step. Tagging with the application context
            // lets OkHttpUtils cancel all of these requests together by that one tag.
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/user/getUser")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            // Any failure while building the key, encrypting or preparing the request lands here,
            // and execute is then never reached, so the callback gets nothing from this call; only
            // a stack trace is printed.
            e.printStackTrace();
        }
        // Sits after the try/catch so it runs on success and on failure alike, leaving the shared
        // map empty for the next method.
        map.clear();
    }


    /**
     * 获取医院详情上半部分的数据
     * @param hospitalId
     * @param callback
     */
    public static void getHospTopDetail(String hospitalId ,
                                    HttpBeanCallback callback) {
        // Sends only hospitalId; it is put even when null, because there is no null check here.
        map.put("hospitalId", hospitalId);

        LogUtils.i("获取医院详情上半部分的数据 " + "传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/getHospitalDetailApp")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 获取小店详情
     * @param shopId
     * @param callback
     */
    public static void getSmartStoreDetail(String shopId ,
                                    HttpBeanCallback callback) {
        // Same request sequence as the hospital detail calls, but keyed by shopId and sent to the
        // shop-detail endpoint.
        map.put("shopId", shopId);

        LogUtils.i("获取医院详情上半部分的数据 " + "传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/getShopDetail")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 获取医院详情上半部分的数据
     * @param hospitalId
     * @param callback
     */
    public static void getHospDetail(String hospitalId ,
                                 HttpBeanCallback callback) {
        // Takes the same single hospitalId as getHospTopDetail and builds an identical map; only
        // the endpoint differs, so the two return different parts of the hospital page.
        map.put("hospitalId", hospitalId);

        LogUtils.i("获取医院详情上半部分的数据 " + "传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/getHospitalDetailIndex")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 获取 医院商品接口
     * @param hospitalId
     * @param pageNum
     */
    public static void getHospGoodList(String hospitalId ,String classifyId,
                                         int pageNum, int pageSize,
                                         HttpListBeanCallback callback) {
        // hospitalId is always put, while classifyId is left out of the map when null, so a null
        // category sends no classifyId key at all rather than a null value.
        map.put("hospitalId", hospitalId);

        if (classifyId!=null){
            map.put("classifyId", classifyId);
        }
        // Uses the pageNum and pageSize arguments, not the static field; for example pageNum 2 and
        // pageSize 20 go out as the strings "2" and "20".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        LogUtils.i("获取医院下项目列表" + " 传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/getHospitalGoods")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 获取 医院自营商品接口
     * @param pageNum
     */
    public static void getHospGoodList2(String goodsName,
                                        int pageNum, int pageSize,
                                       HttpListBeanCallback callback) {
        // goodsName is optional: when null the map carries only the two paging keys, so the
        // request lists without a name filter value.
        if (goodsName!=null){
            map.put("goodsName", goodsName);
        }

        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        LogUtils.i("获取医院 自营商品列表接口 "  + "传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/getSfgoods")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 获取首页列表  接口
     * @param pageNum
     * @param callback
     */
    public static void getNewList(String pageNum,HttpListBeanCallback callback) {
        // pageNum is already a String here; String.valueOf passes it through unchanged, and a null
        // pageNum becomes the four-letter text "null" instead of being left out.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        LogUtils.i("获取首页  商品列表" + " 传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/home/newsPage")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.clear();
    }

    /**
     * 获取首页周边商品 列表
     * @param pageNum
     */
    public static void getPeripheryGoodList(final int pageNum,String longitude,
                                            String latitude,HttpListBeanCallback callback) {
        // Paging uses the static "10" page size; longitude and latitude go through String.valueOf,
        // so a null coordinate is sent as the text "null" rather than omitted, unlike methods that
        // check for null first.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", pageSize);
        map.put("hospitalLongitude", String.valueOf(longitude));
        map.put("hospitalLatitude", String.valueOf(latitude));

        LogUtils.i("获取首页周边商品列表" + " 传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/getAsGoods")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 获取小店下自营商品 列表
     * @param pageNum
     */
    public static void getHospToHospGoodList(String shopId ,String classifyId,
                                             int pageNum, int pageSize,
                                             HttpListBeanCallback callback) {
        // Both shopId and classifyId are optional and are dropped when null; only the two paging
        // keys are always present, taken from the arguments.
        if (shopId!=null) {
            map.put("shopId", shopId);
        }
        if (classifyId!=null) {
            map.put("classifyId", classifyId);
        }

        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        LogUtils.i("获取小店下的 商品列表接口 " + "传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/getShopGoods")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }




    /**
     * 獲取医院下的小店列表
     * @param hospitalId
     * @param callback
     */
    public static void getHospToHospList(String hospitalId ,String shopName,
                                                       int pageNum,
                                                       HttpListBeanCallback callback) {
        // hospitalId and shopName are optional filters, but the coordinates are not arguments:
        // they are read from the user's stored location in UserUtils at call time and always sent.
        if (hospitalId!=null)
        map.put("hospitalId", hospitalId);
        if (shopName!=null)
            map.put("shopName", shopName);

        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("hospitalLongitude", String.valueOf(UserUtils.getInstance().getLongitude()));
        map.put("hospitalLatitude", String.valueOf(UserUtils.getInstance().getLatitude()));

        LogUtils.i("医院下小店接口 "  + "传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/getHospitalShop")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

	  /**
     * 获取首页 整个的输出接口
     * @param callback
     */
    public static void getHomeGoodDetail(HttpBeanCallback callback) {


        // Sends a bare POST with no parameters and no encryption, and never touches the shared
        // map, so there is nothing to clear afterwards.
        try {
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/home/homeIndexAndroid")
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取项目详情  接口
     * @param goodsId
     * @param callback
     */
    public static void getProjectDetail(String goodsId, String goodsType,
                                        String hospitalId,
                                        String latitude,String longitude,
                                        HttpBeanCallback callback) {
        // Every field is optional: userId only when logged in, and each of the two coordinates,
        // goodsId, goodsType and hospitalId only when non-null, so the map holds anywhere from
        // zero to six entries.
        if (UserUtils.getInstance().isLogin())
        map.put("userId", UserUtils.getInstance().getUid());

        if (latitude!=null)
            map.put("hospitalLatitude", latitude);
        if (longitude!=null)
            map.put("hospitalLongitude", longitude);

        if (goodsId!=null)
            map.put("goodsId", goodsId);
        if (goodsType!=null)
        map.put("goodsType",goodsType);
        if (hospitalId!=null)
        map.put("hospitalId", hospitalId);




    LogUtils.i("获取项目详情  传输的值" + URLBuilder.format(map));
    try {
        String requestKey = AESUtils.newRequestKey();
        OkHttpUtils
                .post()
                .url("http://api.shop.example/app/goods/getGoodsDetailMerge")
                .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                .tag(MyApplication.getContext())
                .build()
                .execute(callback);
    } catch (Exception e) {
        e.printStackTrace();
    }
        map.clear();
}

    /**
     * 获取免费领面膜  接口
     * @param type
     * @param callback
     */
    public static void getGoodsDetail(String type,
            HttpBeanCallback callback) {
        // userId is added only for a logged-in user, and type only when non-null; with neither, an
        // empty parameter set is posted.
        if (UserUtils.getInstance().isLogin())
            map.put("userId", UserUtils.getInstance().getUid());

        if (type!=null)
            map.put("type", type);

        LogUtils.i("获取免费领面膜  传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/getBsGoodsDetail")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }



    /**
     * 获取推荐项目  列表接口
     * @param pageNum
     * @param callback
     */
    public static void getProjectRecommedList(int pageNum,
                                              HttpListBeanCallback callback) {
        // Sends pageNum with the fixed static page size of "10"; the caller cannot change the page
        // size for this list.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        LogUtils.i("获取推荐项目  传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/getRecommendGoods")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 获取推荐-周边  项目  列表接口
     */

    public static void getPeripheryProjectRecommedList(
            int pageNum, HttpListBeanCallback callback) {
        // Builds exactly the same paging map as getProjectRecommedList; only the endpoint differs.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        LogUtils.i("获取推荐项目  传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/getRecommendAsGoods")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 获取项目 分享数据  接口
     * @param goodsId
     * @param goodsType
     * @param callback
     */
    public static void getProjectShare(String goodsId, String goodsType,
                                              HttpBeanCallback callback) {
        // goodsId and goodsType are put without null checks, while userId depends on the login
        // state.
        if (UserUtils.getInstance().isLogin())
            map.put("userId", UserUtils.getInstance().getUid());

        map.put("goodsId", goodsId);
        map.put("goodsType", goodsType);

        LogUtils.i("获取推荐项目  传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/goodsShare")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }


    /**
     * 获取推荐-- 兑换  项目  列表接口
     * @param pageNum
     * @param callback
     */
    public static void getConvertRecommedList(int pageNum,
                                              HttpListBeanCallback callback) {

        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));

        LogUtils.i("获取推荐兑换传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/getRecommendExGoods")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }


    /**
     * 获取我-- 兑换商品订单列表
     * @param pageNum
     * @param callback
     */
    public static void getConvertOrderList(int pageNum, int orderState,String orderType,
                                              HttpListBeanCallback callback) {
        // The endpoint path lives in this local variable and is chosen below from orderType.
        String path = null;
        if (UserUtils.getInstance().isLogin())
            map.put("userId", UserUtils.getInstance().getUid());

        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // A negative orderState leaves the key out, so -1 sends no orderState, while 0 or above is
        // sent as its decimal text, for example 2 as "2".
        if (orderState>=0)
            map.put("orderState", String.valueOf(orderState));

        // orderType must be non-null, since equals is called on it before the try block and a null
        // would throw out of the method before the map is cleared. "1" and "3" choose between two
        // order-list paths; any other value leaves path null.
        if (orderType.equals("1")) {
            path = "/app/user/getMyExOrderList";
        } else if (orderType.equals("3")) {
            path = "/app/user/getMySfOrderList";
        }
        LogUtils.i("获取兑换商品订单  传输的值" + URLBuilder.format(map) + "======== " + path);
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example"+path)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }


    /**
     * 获取--周边小店  服务  预定订单列表
     * @param pageNum
     * @param callback
     */
    public static void getPreOrderList(int pageNum, int orderState,
                                           HttpListBeanCallback callback) {
        // Same login and paging handling as getConvertOrderList, with orderState left out when
        // negative, but a single fixed endpoint, so there is no type switch.
        if (UserUtils.getInstance().isLogin())
            map.put("userId", UserUtils.getInstance().getUid());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        if (orderState>=0)
        map.put("orderState", String.valueOf(orderState));

        LogUtils.i("获取 --- 周边小店订单列表 ---  传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/user/getMyAsOrderList")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }


    /**
     * 获取--周边小店  服务   --预定详情
     * @param callback
     */
    public static void getPeriOrderDetail(String orderId,
                                       HttpBeanCallback callback) {
            // Sends only orderId, without a null check and without the user's id.
            map.put("orderId", orderId);

        LogUtils.i("获取 -- 周边小店订单详情 -- 传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/user/getMyAsOrderDetail")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 获取 --- 兑换商品  详情
     * @param orderId
     * @param orderType
     * @param callback
     */
    public static void getConvertOrderDetail(String orderId, String orderType,
                                        HttpBeanCallback callback) {


            // Uses the same "1" / "3" switch on orderType as getConvertOrderList, here to pick the
            // detail endpoint; orderType must be non-null because equals is called on it before
            // the try.
            map.put("orderId", orderId);
        String path = null;
        if (orderType.equals("1")) {
            path = "/app/user/getMyExOrderDetail";
        } else if (orderType.equals("3")) {
            path = "/app/user/getMySfOrderDetail";
        }
        LogUtils.i("获取兑换商品订单详情  传输的值" + URLBuilder.format(map) + "======== " + path);
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example"+path)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }


    /**
     * 浏览记录
     */
    public static void putBrowseRecord(String toType, String toId, HttpBeanCallback callback) {
        // toType and toId are always put, and userId only when logged in; the reply is delivered
        // to the callback like the fetch calls.
        if (UserUtils.getInstance().isLogin())
            map.put("userId", UserUtils.getInstance().getUid());

        map.put("toType", toType);
        map.put("toId", toId);

        LogUtils.i("浏览记录  传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/user/addBrowseRecord")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 项目加入购物车
     * @param goodsId
     * @param callback
     */
    public static void putShopCart(String goodsId, HttpBeanCallback callback) {
        // The quantity is fixed at "1", so each call adds a single unit of goodsId to the cart.
        if (UserUtils.getInstance().isLogin())
            map.put("userId", UserUtils.getInstance().getUid());

        map.put("goodsId", goodsId);
        map.put("goodsNum", "1");

        LogUtils.i("项目加入购物车  传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/saveCart")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 新增合伙人等级
     */
    public static void getUserGrade(HttpBeanCallback callback) {
        // The only possible parameter is userId, so a call made while logged out posts an empty
        // encrypted map.
        if (UserUtils.getInstance().isLogin())
            map.put("userId", UserUtils.getInstance().getUid());


        LogUtils.i("新增合伙人等级  传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/user/getUserLevel")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 授权校验验证码
     */
    public static void putPhoneVerification(String code,String userPhone,HttpBeanCallback callback) {
        // Both code and userPhone are put without null checks; userId is added only for a
        // logged-in user.
        if (UserUtils.getInstance().isLogin())
            map.put("userId", UserUtils.getInstance().getUid());

        map.put("code",code);
        map.put("userPhone",userPhone);


        // only the keys are logged, the code and phone number stay out of the log
        LogUtils.i("授权校验验证码  传输的值" + map.keySet());
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/user/checkCode")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 获取首页上半部分的全部内容
     */
    public static void getMainHomeTopDatail( String latitude ,
                                     String longitude,
                                     HttpBeanCallback callback) {
        // Each coordinate is put only when non-null, so the request can carry zero, one or both
        // keys.
        if (latitude!=null)
            map.put("hospitalLatitude", latitude);
        if (longitude!=null)
            map.put("hospitalLongitude", longitude);

        LogUtils.i("获取首页上半部分  传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/home/getHomeData")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 获取弹框内容
     */
    public static void getMainHomeDialogDatail(String type, String latitude,
                                               String longitude,
                                               HttpBeanCallback callback ) {
        // type is always put, while the two coordinates are optional and dropped when null.
        map.put("type", type);
        if (latitude!=null)
        map.put("hospitalLatitude", latitude);
        if (longitude!=null)
        map.put("hospitalLongitude", longitude);


        LogUtils.i("获取首页弹框数据  传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/getHomePush")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 自营项目预下单
     * @param goodsIds
     * @param goodsType
     * @param callback
     */
    public static void getPrepOrderView(String goodsIds, String cartIds, String goodsType,
                                        String goodsNum,
                                        HttpBeanCallback callback) {
        // Picks the path in the shared static URL field rather than a local variable, so the reset
        // at the end matters for the next method that uses URL.
        if (UserUtils.getInstance().isLogin())
            map.put("userId", UserUtils.getInstance().getUid());
        map.put("goodsIds", goodsIds);
        if (cartIds != null)
            map.put("cartIds", cartIds);
        if (goodsType!=null)
        map.put("goodsType", goodsType);
        // Comparing from the literal side means a null goodsType does not throw; "0" and "2"
        // select the two order-view paths, and any other value leaves URL unchanged.
        if ("0".equals(goodsType)){
            URL = "/app/goods/getOrderView";
        }else if ("2".equals(goodsType)){
            URL = "/app/goods/getShopOrderView";

        }
        // goodsNum is left out when null or empty, so "" and null behave the same, while "3" is
        // sent as "3".
        if (goodsNum!=null &&!goodsNum.equals("") )
            map.put("goodsNum",goodsNum);

        LogUtils.i("项目商品预下单  传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example"+URL)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // URL is reset before the map is cleared so the next type-switching method starts from
        // null instead of inheriting this path.
        URL = null;
        map.clear();
    }

    /**
     * 兑换项目预下单
     * @param goodsId
     * @param goodsType
     * @param callback
     */
    public static void getPrepConvertOrderView(String goodsId, String goodsType,String goodsNum,
                                        String  extra1,String extra2,
                                        HttpBeanCallback callback) {
        // Same login and goodsId handling as getPrepOrderView, but the path comes from goodsType
        // codes "1" and "3", and goodsId is put without a null check.
        if (UserUtils.getInstance().isLogin())
            map.put("userId", UserUtils.getInstance().getUid());
        map.put("goodsId", goodsId);
        if (goodsType!=null)
        map.put("goodsType", goodsType);

        // Literal-first equals keeps a null goodsType from throwing; for "1" the exchange
        // order-view path is chosen and for "3" the self-operated one.
        if ("1".equals(goodsType)){
            URL= "/app/goods/getExOrderView";
        }else if ("3".equals(goodsType))
            URL = "/app/goods/getSfOrderView";

        if (goodsNum!=null && !goodsNum.equals(""))
            map.put("goodsNum", goodsNum);


        LogUtils.i("项目商品预下单  传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example"+URL)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
        // Clears URL after the map; both resets run whether or not the request was sent.
        URL = null;
    }

    /**
     *   赠送项目预下单
     * @param goodsId
     * @param callback
     */
    public static void getPerGoodOrder(String goodsId,String goodsNum,
                                               HttpBeanCallback callback) {
        // goodsId and goodsNum are both put unconditionally, so a null quantity is stored as a
        // null value rather than skipped.
        if (UserUtils.getInstance().isLogin())
            map.put("userId", UserUtils.getInstance().getUid());
        map.put("goodsId", goodsId);
        map.put("goodsNum", goodsNum);

        LogUtils.i("赠送商品预下单  传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/getAsOrderView")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }


    /**
     * 赠送商品预下单
     * @param goodsId
     * @param callback
     */
    public static void getFreeGoodOrder(String goodsId,
                                               HttpBeanCallback callback) {
        // Unlike getPerGoodOrder, no quantity is sent, only goodsId and the optional userId.
        if (UserUtils.getInstance().isLogin())
            map.put("userId", UserUtils.getInstance().getUid());
        map.put("goodsId", goodsId);

        LogUtils.i("赠送商品预下单  传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/getBsOrderView")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }



    /**
     *  我的位置
     * @param callback
     */
    public static void getMyLocation(HttpBeanCallback callback) {
        // Bare POST with no parameters and no encryption, the same shape as getHomeGoodDetail; the
        // shared map is not involved.
        try {
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/genericClass/location")
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     *  医生详情
     * @param callback
     */
    public static void getDoctorDetail(String doctorId, String doctorType,
                                       String  longitude, String  latitude,
                                       HttpBeanCallback callback) {
        // doctorId and both coordinates are optional, while doctorType must be non-null because
        // equals is called on it directly; "0" and "1" pick the two doctor-detail paths, stored in
        // the shared URL field.
        if (doctorId!=null)
            map.put("doctorId", doctorId);
        if (longitude!=null)
        map.put("hospitalLongitude",longitude);
        if (latitude!=null)
        map.put("hospitalLatitude",latitude);
        if (doctorType.equals("0")){
            URL = "/app/goods/getDoctorsDetail";
        }else if (doctorType.equals("1")){
            URL = "/app/goods/getShopDoctorsDetail";
        }

        LogUtils.i("  医生详情  + 传输的网络数据" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example"+URL)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
        // Resets the shared path after the map is cleared, which keeps URL null between calls.
        URL = null;
    }

    /**
     * 供应商商品下单
     */
    public static void FreeOrderToPay(String goodsNum, String orderPayType,
                                          String  goodsId, String  userAddressId,
                                          HttpBeanCallback callback) {
       // Each field is left out when null or empty, so a caller can pass "" to mean "not given";
       // for example goodsNum "" and orderPayType "2" send only orderPayType, plus userId when
       // logged in.
       if (UserUtils.getInstance().isLogin())
           map.put("userId", UserUtils.getInstance().getUid());


        if (goodsNum!=null && !goodsNum.equals(""))
            map.put("goodsNum", goodsNum);

        if (orderPayType!=null && !orderPayType.equals(""))
            map.put("orderPayType", orderPayType);
        if (goodsId!=null && !goodsId.equals(""))
        map.put("goodsId", goodsId);
        if (userAddressId!=null && !userAddressId.equals("")){
            map.put("userAddressId",userAddressId);
        }

        LogUtils.i("  供应商商品下单  + 传输的网络数据" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/order/lilySupplierOrder")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 商品下单
     */
    public static void PeriheryOrderToPay(String goodsNum, String orderType,
                                      String orderPayType,
                                      String  goodsId, String  userAddressId,
                                      HttpBeanCallback callback) {
       // Applies the same null-or-empty filtering as FreeOrderToPay, adds an optional orderType,
       // and posts to the general order payment endpoint.
       if (UserUtils.getInstance().isLogin())
           map.put("userId", UserUtils.getInstance().getUid());


        if (goodsNum!=null && !goodsNum.equals(""))
            map.put("goodsNum", goodsNum);
        if (orderType!=null && !orderType.equals(""))
        map.put("orderType", orderType);
        if (orderPayType!=null && !orderPayType.equals(""))
            map.put("orderPayType", orderPayType);
        if (goodsId!=null && !goodsId.equals(""))
        map.put("goodsId", goodsId);
        if (userAddressId!=null && !userAddressId.equals("")){
            map.put("userAddressId",userAddressId);
        }

        LogUtils.i(" 商品下单  + 传输的网络数据" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/order/orderPay")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }


    /**
     *  查询银联支付结果
     */
    public static void getUnionPayResult( String originalMerOrderId,
                                          HttpBeanCallback callback) {


            // originalMerOrderId is sent unchecked together with a fixed queryType of "1".
            map.put("originalMerOrderId", originalMerOrderId);
            map.put("queryType", "1");


        LogUtils.i("  供应商商品下单  + 传输的网络数据" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/order/payQuery")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }


    /**
     * 赠送商品领取记录列表
     */
    public static void doFreeOrderListData(String pageNum,
                                           HttpListBeanCallback callback) {
        // pageNum arrives as a String and is put as is, and the page size is the static "10".
        if (UserUtils.getInstance().isLogin())
            map.put("userId", UserUtils.getInstance().getUid());

        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);

        LogUtils.i("赠送商品领取记录 传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/user/getMyBsOrderList")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();

    }

    /**
     * 赠送商品领取记录详情
     */
    public static void doFreeOrderDetail(String orderId,
                                           HttpListBeanCallback callback) {

        // Sends only orderId; the callback type is the list variant even though a single record is
        // asked for.
        map.put("orderId", orderId);

        LogUtils.i("赠送商品领取记录 传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/user/getMyBsOrderDetail")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();

    }

    /**
     * 获取系统配置
     */
    public static void getSystemInfo(String systemKey,
                                            HttpListBeanCallback callback) {
        // One systemKey is sent per call, put without a null check.
        map.put("systemKey", systemKey);

        LogUtils.i("系统配置 传输的值" + URLBuilder.format(map));
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/genericClass/getSustemInfo")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();

    }


    /**
     * 搜索折扣
     */
    public static void getSearchDiscount( HttpBeanCallback callback) {



        // Another parameterless, unencrypted POST; no map, no key, nothing to clear.
        try {
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example/app/goods/searchDiscount")
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 確認下單
     */
    public static void orderPay( String userAddressId, String  remark,
                                     String isUserCash, String orderPayType,
                                 String goodsNum,String goodsId,
                                 String cartIds,String orderType,
                                 String payMode, String isUserCoupon,
                                     HttpBeanCallback callback){
        // userAddressId is always put, even when null; remark, isUserCash and orderPayType are
        // each left out when null or empty.
        map.put("userAddressId",userAddressId);
        if (remark!=null && !remark.equals("")) {
            map.put("remark", remark);
        }
        if (isUserCash!=null&& !isUserCash.equals(""))
        map.put("isUserCash",isUserCash);
        if (orderPayType!=null&& !orderPayType.equals(""))
        map.put("orderPayType",orderPayType);
        // A non-empty goodsNum means a single-item order: goodsId and goodsNum are sent and
        // cartIds is not. Otherwise the order is built from cartIds alone, for example goodsNum ""
        // with cartIds "5,9" sends only cartIds.
        if (goodsNum!=null&&!"".equals(goodsNum)){
            map.put("goodsId",goodsId);
            map.put("goodsNum",goodsNum);
        }else {
            map.put("cartIds", cartIds);
        }
        // orderType is dropped only when null, so an empty string is still sent.
        if (orderType!=null)
        map.put("orderType",orderType);

        // payMode must be non-null since equals is called on it; "general" posts to the normal
        // payment path, and any other value takes the exchange path, which also puts isUserCoupon
        // into the map.
        if (payMode.equals("general")) {
            URL = "/app/order/orderPay";
        } else {
            if (isUserCoupon != null && !"".equals(isUserCoupon)) {
                map.put("isUserCoupon", isUserCoupon);
            }else {
                map.put("isUserCoupon", isUserCoupon);
            }
            URL = "/app/order/exchangeOrderPayNew";
        }


        LogUtils.i("我传输的值" + URLBuilder.format(map) + " ===== " + URL);
        try {
            String requestKey = AESUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("http://api.shop.example"+URL)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears the map and then the shared path, after the catch, so both reset even when
        // encryption or sending fails.
        map.clear();
        URL = null;
    }
}
