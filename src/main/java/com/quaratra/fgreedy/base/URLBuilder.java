/*
 * Holds the client's server endpoint paths as string constants, plus helpers that turn them into
 * request URLs and request bodies. A caller takes a path constant such as Login and passes it to
 * getUrl, which puts URLBaseHeader in front unless the string already contains "http". getURLs
 * only makes sure there is a leading slash and never adds the host. format turns a parameter map
 * into a JSON string. The class keeps no instance state: every member is static and the constants
 * are fixed once the class loads, so the helpers can be called in any order.
 */
package com.quaratra.fgreedy.base;

import java.util.Map;

import org.json.JSONObject;

/**
 * Every path constant below is relative to URLBaseHeader and, except GOODSID, starts with "/", so
 * plain concatenation in getUrl yields a well-formed address with no doubled or missing slash.
 */
public class URLBuilder {

    /**
     * Host prefix with no trailing slash; the appended path must supply the slash, e.g.
     * getUrl("/app/user/login") gives URLBaseHeader followed directly by "/app/user/login".
     */
    public static final String URLBaseHeader = "https://mall-api.example";
    //判断url，没有http就拼接，有就直接返回
    public static String getUrl(String url) {
        // The test is contains, not startsWith: a string with "http" anywhere, including a
        // relative path whose text holds those letters, is returned unchanged, and both http and
        // https addresses pass through. A null url throws NullPointerException here.
        if (url.contains("http")) {
            return url;
        }
        // No slash is inserted, so a path without its leading "/" would be joined straight onto
        // the host name; pass such a path through getURLs first.
        return URLBaseHeader + url;
    }

    /**
     * Makes a path start with "/" without touching the host; it does not call getUrl, so its
     * result is still relative.
     */
    public static String getURLs(String url) {
        // An already slashed path comes back as is, so calling this twice never produces "//".
        if (url.startsWith("/")) {
            return url;
        } else {
            // Inserting at index 0 of a StringBuffer copy prepends the slash, and the leading "" +
            // turns the buffer back into a String. Example: "app/goods/getCart" becomes
            // "/app/goods/getCart"; an empty string becomes "/".
            return "" + new StringBuffer(url).insert(0, "/");
        }
    }

    /*
     * 格式化json(去掉首尾空白)
     */
    public static String format(Map<String, ?> str) {
        // Builds a JSONObject from the map's entries, so each key becomes a JSON field name.
        JSONObject json = new JSONObject(str);
        // toString produces compact single-line JSON, so trim only strips whitespace at the very
        // ends; field order follows JSONObject's own internal map and is not guaranteed to match
        // the caller's map order.
        return json.toString().trim();

    }

    /**
     * Endpoint paths for getUrl; none of these first entries carries a query string.
     */
    public static final String uploadImg = "/app/genericClass/uploadImg";//图片上传
    public static final String location = "/app/genericClass/location";  //位置接口
    public static final String SendMsg = "/app/genericClass/toTel";
    public static final String SUSTEMINFO = "/app/genericClass/getSustemInfo";
    public static final String SEARCHAREA = "/app/genericClass/searchArea";       //城市列表
    public static final String PAYQUERY = "/app/order/payQuery";       //订单查询
    public static final String SEARCHUSERBANNER = "/app/genericClass/searchUserBanner"; //广告接口

    //入驻相关
    public static final String SAVESETTLED = "/app/user/saveSettled";//保存入驻信息
    public static final String CHECKCODE = "/app/user/checkCode";   //校验验证码
    public static final String HOMEINDEX = "/app/home/homeIndexAndroid";
    public static final String getHospital = "/app/goods/getHospital";
    public static final String HOMEPUSH = "/app/goods/getHomePush";

    public static final String AGREEMENT = "/app/user/agreement";

    public static final String EXGOODSCLASSIFY = "/app/goodsClassify/getExGoodsClassify";
    public static final String EXSUBORDINATEGOODSCLASSIFY = "/app/goodsClassify/getExSubordinateGoodsClassify";
    public static final String GETEXGOODSDETAIL = "/app/goods/getExGoodsDetail";  //兑换商品详情
    public static final String RECOMMENDEXGOODS = "/app/goods/getRecommendExGoods";

    public static final String EDITUSERS = "/app/user/editUsers";//用户信息修改
    public static final String USERMESSAGE = "/app/user/getUser";//获取用户信息
    public static final String SUBMITREALNAME = "/app/user/submitRealname";

    public static final String ADDCOMMENT = "/app/banner/addComment";   //新增评论

    public static final String GETBROWSERECORD = "/app/user/getBrowseRecord";//用户浏览记录列表
    public static final String SELECTDOCTORSCHEDULEPAGE = "/app/user/selectDoctorSchedulePage";   //查询疗程课表
    /**
     * Same comment as the previous constant but a different path; the New suffix selects a
     * separate server endpoint.
     */
    public static final String SELECTDOCTORSCHEDULEPAGENEW = "/app/user/selectDoctorSchedulePageNew";   //查询疗程课表
    public static final String GETSHOPDOCTORSDETAIL = "/app/goods/getShopDoctorsDetail";
    public static final String RESERVE = "/app/user/reserve";   //预约
    public static final String TEMPRESERVE = "/app/user/tempReserve";
    public static final String EXORDERCONFIRM = "/app/user/exOrderConfirm";//兑换确认订单信息
    public static final String MYEXORDERDETAIL = "/app/user/getMyExOrderDetail";   //兑换订单详情
    public static final String MYEXORDERLIST = "/app/user/getMyExOrderList";   //兑换订单列表
    public static final String INVITATIONUSERSPAGE = "/app/user/invitationUsersPage";
    public static final String CANCELORDER = "/app/order/cancelOrder";  //取消订单

    public static final String GETCOMMENT = "/app/goods/getComment";//商品评论

    //优惠券
    public static final String GETUSERCASHCOUPON = "/app/user/getUserCashCoupon";
    public static final String GETNEWCASHCOUPON = "/app/goods/getNewCashCoupon";
    public static final String GETRECOMMENDASGOODS = "/app/goods/getRecommendAsGoods";//推荐商品
    public static final String AIFACE = "/app/user/aiFace";  //检测人脸并获取人脸唯一标识
    public static final String DELBROWSERECORD = "/app/user/delBrowseRecord";  //删除用户浏览记录
    //医院视频
    public static final String VIDEOBYCID = "/app/banner/getVideoByCid";//医院视频列表
    public static final String detectFace = "/app/user/detectFace";    //人脸对比
    public static final String getDoctors = "/app/goods/getDoctors";
    public static final String getGoods = "/app/goods/getGoods";
    public static final String Login = "/app/user/login";
    public static final String getUserLevel = "/app/user/getUserLevel";  //用户级别
    public static final String MYCASHCOUPON = "/app/user/getNewMyCashCoupon";//代金券列表
    public static final String USERIDCART = "/app/user/getUserIdCart";
    public static final String ADDBROWSERECORD = "/app/user/addBrowseRecord";//新增用户浏览记录

    public static final String USERCOLLECTION = "/app/user/getUsercollections";
    public static final String USERACCOUNTSYSTEMINFO = "/app/user/getUserAccountSystemInfo";
    public static final String VIDEODETAIL = "/app/banner/videoDetail";//视频详情页
    public static final String COMMENTLIST = "/app/banner/commentList";//评论列表
    public static final String USERACCOUNT = "/app/user/getUserAccount";//用户账户信息
    public static final String GETMYORDERLIST = "/app/user/getMyOrderList"; //我的订单
    public static final String DOCTORGOODS = "/app/goods/getDoctorGoods";
    public static final String DOCTORFREE = "/app/user/getDoctorFree";
    public static final String EDITUSERADDRESS = "/app/goods/editUserAddress";        //编辑收货地址
    public static final String DELUSERADDRESS = "/app/goods/delUserAddress";      //   收货地址删除
    public static final String SAVEUSERADDRESS = "/app/goods/saveUserAddress";      //   保存收货地址
    public static final String DELETECARTBYIDS = "/app/goods/delCart";  //删除购物车商品
    public static final String GETREFUNDREASON = "/app/user/getRefundReason";  //退款原因
    /**
     * Not a path but a query-parameter fragment: the caller appends an id after the "=" and
     * attaches it to a URL itself; passing it alone to getUrl would join it to the host with no
     * slash.
     */
    public static final String GOODSID = "goodsId=";

    public static final String GETGOODSDETAILMERGE = "/app/goods/getGoodsDetailMerge"; //获取商品详情普通商品和福利商品
    public static final String GOODSSHARE = "/app/goods/goodsShare";
    /**
     * Agreement, AGREEMENT and agreement are three distinct constants, since Java names are
     * case-sensitive; this one and CompanyDes point at .jsp pages, not /app endpoints.
     */
    public static final String Agreement = "/page/serviceDesc.jsp";
    public static final String CompanyDes = "/page/desc.jsp";
    /**
     * 首页请求
     */
    public static final String HOMEDATA = "/app/home/getHomeData";
    public static final String NEWSPAGE = "/app/home/newsPage"; //获取资讯
    public static final String NEWEXHOMEDATA = "/app/home/getNewExHomeDataIos";
    public static final String GETGOODSCLASSIFY = "/app/goodsClassify/getGoodsClassify";
    public static final String GETSUBORDINATEGOODSCLASSIFY = "/app/goodsClassify/getSubordinateGoodsClassify";
    /**
     * Distinct from DELUSERCOLLECTION further down: the two paths differ by "New", so the constant
     * chosen decides which server endpoint is called.
     */
    public static final String DELNEWUSERCOLLECTION = "/app/user/delNewUsercollection";//删除收藏
    //收藏
    public static final String SAVENEWUSERCOLLECTION = "/app/user/saveNewUsercollection";

    public static final String DELUSERCOLLECTION = "/app/user/delUsercollection";  //删除收藏
    public static final String SAVECOMMENT = "/app/user/saveComment";
    public static final String ALIPAYUSER = "/app/user/getAliUser";

    public static final String GETSHOPDETAIL = "/app/goods/getShopDetail";
    public static final String GETHOSPITALSHOP = "/app/goods/getHospitalShop";
    public static final String HOSPITALDETAILINDEX = "/app/goods/getHospitalDetailIndex";
    public static final String GETSHOPGOODS = "/app/goods/getShopGoods";
    public static final String HOSPITALDOCTORS = "/app/goods/getHospitalDoctors";
    public static final String HOSPITALDETAILAPP = "/app/goods/getHospitalDetailApp";
    public static final String GETSHOPDOCTORS = "/app/goods/getShopDoctors"; //店铺医生
    public static final String GETSHOPDOCTORGOODS = "/app/goods/getShopDoctorGoods"; //店铺商品
    public static final String GETSHOPORDERVIEW = "/app/goods/getShopOrderView";
    public static final String GETUSERWALLET = "/app/user/getUserWallet";//钱包
    public static final String GETUSERDIVIDENDLIST = "/app/user/getUserDividendList";  //收入明细
    public static final String GETMYSFORDERLIST = "/app/user/getMySfOrderList";
    public static final String GETMYSFORDERDETAIL = "/app/user/getMySfOrderDetail";
    public static final String GETMYBSORDERLIST = "/app/user/getMyBsOrderList"; //报销订单列表
    public static final String GETMYBSORDERDETAIL = "/app/user/getMyBsOrderDetail"; //报销订单详情
    public static final String GETBSGOODSDETAIL = "/app/goods/getBsGoodsDetail";
    public static final String GETBSORDERVIEW = "/app/goods/getBsOrderView";
    public static final String USERINVITATION = "/app/user/userInvitation";
    /**
     * This and the next two constants end in "?userId=", so the caller must append the user id
     * directly to the path; any further parameter has to be added with "&", not a second "?".
     */
    public static final String GETMYEARNINGS = "/app/goods/getMyEarnings?userId=";
    public static final String GETMYSHARE = "/app/user/getMyShare?userId=";
    public static final String GETMYSUBSIDY = "/app/user/getMySubsidy?userId=";
    public static final String LOGISTICS = "/app/user/getLogistics";//查看物流
    public static final String NEWUSERCOLLECTIONS = "/app/user/getNewUsercollections";  //收藏列表
    public static final String SAVEUSERCASH = "/app/user/saveUsercash";  //用户提现
    public static final String APPOINTMENT = "/app/user/toAppointment";  //  预约接口
    public static final String Regist = "/app/user/saveUsers";//用户注册
    public static final String ModifyPass = "/app/user/editUsersPass"; //修改密码保存接口

    public static final String GETBANNER = "/app/banner/getBanner";  //广告
    public static final String RECOMMENDGOODS = "/app/goods/getRecommendGoods"; //显示推荐商品
    public static final String UPDATEORDER = "/app/order/updateOrder"; //修改订单
    public static final String ORDERPAY = "/app/order/orderPay"; //立即支付
    public static final String EXCHANGEORDERPAYNEW = "/app/order/exchangeOrderPayNew"; //立即支付
    public static final String LILYSUPPLIERORDER = "/app/order/lilySupplierOrder";


    public static final String AGAINORDERPAY = "/app/order/againOrderPay"; //再次支付
    public static final String NEWRESERVE = "/app/user/newReserve";
    public static final String ORDERREFUND = "/app/user/orderRefund"; //提交退款信息
    /**
     * Unlike the other user endpoints, this path has an extra segment before /user, so it resolves
     * to a different location than /app/user paths.
     */
    public static final String UpdateHeader = "/app/icon_phone_s/user/updateUserHeadimg";  //修改头像
    public static final String ADDCART = "/app/goods/saveCart";  //添加购物车
    public static final String SUBSIDY = "/app/user/getSubsidy"; //补贴
    public static final String GETUSERADDRESS = "/app/goods/getUserAddress";       //用户收货地址列表
    public static final String GETSFGOODS = "/app/goods/getSfgoods";
    public
    static final String HOSPITALTYPE = "/app/goods/getHospitalType";
    public static final String GETSFORDERVIEW = "/app/goods/getSfOrderView";
    public static final String EQUITYEXCHANGECOUPON = "/app/order/equityExchangeCoupon";
    public static final String SAVEUSERCOLLECTION = "/app/user/saveUsercollection";
    public static final String NEWSHOPCARLIST = "/app/goods/getCart";
    public static final String SEARCHDISCOUNT = "/app/goods/searchDiscount";
    public static final String SEARCHKEYWORD = "/app/goods/searchKeyWord";
    public static final String EQUITYCARDORDERPAY = "/app/order/equityCardOrderPay";
    public static final String TOEQUITYCARDORDER = "/app/order/toEquityCardOrder";
    public static final String HOSPITALGOODS = "/app/goods/getHospitalGoods";
    public static final String UPDATECARTNUM = "/app/goods/editCart";       //修改购物车商品数量

    public static final String GETASGOODS = "/app/goods/getAsGoods";  //获取售后商品
    public static final String GETASORDERVIEW = "/app/goods/getAsOrderView";    //确认售后订单
    public static final String MYORDERDETAIL = "/app/user/getMyOrderDetail"; //我的订单详情页
    public static final String GETMYASORDERLIST = "/app/user/getMyAsOrderList";   //售后订单列表
    public static final String GETMYASORDERDETAIL = "/app/user/getMyAsOrderDetail";   //售后订单详情
    public static final String INCOMEITEM = "/app/user/incomeItem";//收入明细
    public static final String GETORDERVIEW = "/app/goods/getOrderView";//确认订单信息
    public static final String DELORDER = "/app/user/delOrder";//删除订单
    public static final String DOCTORSDETAIL = "/app/goods/getDoctorsDetail";//根据医生id获取详情
    /**
     * This and EQUITYFWXYBIG are .jsp page paths rather than /app endpoints, but they get the same
     * host prefix through getUrl.
     */
    public static final String EQUITYFWXY = "/page/isEquityFwxy.jsp";


    public static final String EQUITYFWXYBIG = "/page/isEquityFwxyBig.jsp";
    public static final String SAVEUSERACCOUNT = "/app/user/saveUserAccount";   //保存账户信息
    /**
     * Sits under /weChat rather than /app, yet it still goes through the same host prefix in
     * getUrl.
     */
    public static final String SjRz = "/weChat/homePageTwo/toApply";//商家入驻
    public static final String GETSHAREHOLDERPROFITLIST = "/app/user/getNewShareholderProfitList";
    public static final String GETEQUITYPROFITLIST = "/app/user/getNewEquityProfitList";
    public static final String WECHATLOGIN = "/app/user/checkLogin";
    public static final String GETUSERCASH = "/app/user/getUsercash";
    public static final String APPOINTMENTNEW = "/app/user/toAppointmentNew";  //  预约接口new
    public static final String HOSPITALADDRESS = "/app/home/getHospitalAddress";
    /**
     * yszc and agreement are .html pages at the host root; getUrl turns them into full page
     * addresses.
     */
    public static final String yszc = "/yszc.html";
    public static final String agreement = "/agreement.html";
    public static final String GETALISTR = "/app/user/getAliStr";

    /**
     * APPOINTMENTMONTH and APPOINTMENTMONTHNEW, like APPOINTMENT and APPOINTMENTNEW, are separate
     * paths; switching between them changes which endpoint is called.
     */
    public static final String APPOINTMENTMONTH = "/app/user/appointmentMonth";  //选中年和月后的信息
    public static final String APPOINTMENTMONTHNEW = "/app/user/appointmentMonthNew";  //选中年和月后的信息
    public static final String GETEXGOODS = "/app/goods/getExGoods"; //获取兑换券用于兑换的商品列表
    public static final String GETEXORDERVIEW = "/app/goods/getExOrderView";    //兑换支付界面
    public static final String GETCASHCOUPON = "/app/goods/getCashCoupon";    //获取现金券
}
