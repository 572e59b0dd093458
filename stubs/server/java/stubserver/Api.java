/*
 * Maps each request path, with repeated slashes collapsed, to a handler that reads and changes the
 * in-memory lists held by Db, and answers with code 200, or with 201 and a Chinese message for the
 * app to show.
 */
package stubserver;

/*
 * 代替: 商城后台的接口实现。每个路径一个处理函数 (routes)，读写 Db 中的内存状态，
 * 应答 {"code":"200","msg":...,"data":...}; 出错时 code "201"，msg 为应用直接显示的中文提示。
 */

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import stubserver.StubServer.Req;

import static stubserver.Db.d;
import static stubserver.Db.dec;
import static stubserver.Db.find;
import static stubserver.Db.m;
import static stubserver.Db.money;
import static stubserver.Db.page;
import static stubserver.Db.s;
import static stubserver.Db.where;

@SuppressWarnings("unchecked")
final class Api {

    private static final String WEB = "https://mall-api.example";
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private final Db db;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();

    Api(Db db) {
        this.db = db;
        account();
        home();
        lists();
        details();
        cartAndAddress();
        orders();
        booking();
        wallet();
        misc();
    }

    Object call(Req r) {
        Function<Req, Object> f = routes.get(r.path.replaceAll("/{2,}", "/"));
        if (f == null) {
            return m("code", "404", "msg", "接口不存在: " + r.path, "data", null);
        }
        return f.apply(r);
    }

    private void on(String path, Function<Req, Object> f) {
        routes.put(path, f);
    }

    // ---------------------------------------------------------------- 应答

    static Map<String, Object> ok(Object data) {
        return m("code", "200", "msg", "成功", "data", data);
    }

    static Map<String, Object> done(String msg) {
        return m("code", "200", "msg", msg, "data", "");
    }

    static Map<String, Object> err(String msg) {
        return m("code", "201", "msg", msg, "data", null);
    }

    private Map<String, Object> me(Req r) {
        return db.user(r.s("userId"));
    }

    private static List<String> ids(String csv) {
        return Arrays.stream(csv.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    private static boolean like(String text, String kw) {
        return kw.isEmpty() || text.toLowerCase().contains(kw.toLowerCase());
    }

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    // ---------------------------------------------------------------- 视图 (实体 -> 应用读取的字段)

    /** 请求里的定位 (hospitalLatitude / hospitalLongitude), 没有或无效时 null */
    private static double[] loc(Req r) {
        try {
            return r.has("hospitalLatitude") && r.has("hospitalLongitude")
                    ? new double[]{Double.parseDouble(r.s("hospitalLatitude")), Double.parseDouble(r.s("hospitalLongitude"))} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private String juli(Req r, double lat, double lon) {
        double[] here = loc(r);
        if (here == null) {
            return "";
        }
        double km = km(here[0], here[1], lat, lon);
        return km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km);
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private double distance(Req r, Map<String, Object> g) {
        Map<String, Object> h = db.hospital(s(g, "hospital_id"));
        double[] here = loc(r);
        return h == null || here == null ? 0 : km(here[0], here[1], d(h, "hospital_latitude"), d(h, "hospital_longitude"));
    }

    private String classifyName(String id) {
        Map<String, Object> c = find(db.classifies, "classify_id", id);
        if (c == null) {
            c = find(db.exClassifies, "classify_id", id);
        }
        return s(c, "classify_name");
    }

    /** 列表里的一件商品 (HomeListBean / GoodsBean / RecomGoodBean / HospSearchListBean / ShopGoodsBean 等都从这里取字段) */
    private Map<String, Object> goodsItem(Map<String, Object> g, Req r) {
        Map<String, Object> h = db.hospital(s(g, "hospital_id"));
        Map<String, Object> sh = db.shop(s(g, "shop_id"));
        String hospName = sh != null ? s(sh, "shop_name") : s(h, "hospital_name");
        Map<String, Object> x = m("goods_id", s(g, "goods_id"), "goodsType", s(g, "goodsType"), "goods_type", s(g, "goodsType"),
                "goods_name", s(g, "goods_name"), "goods_img", s(g, "goods_img"), "goods_price", s(g, "goods_price"),
                "goods_original_price", s(g, "goods_original_price"), "goods_sales", s(g, "goods_sales"), "goods_stock", s(g, "goods_stock"),
                "goods_intro", s(g, "goods_intro"), "classify_id", s(g, "classify_id"), "hospital_id", s(g, "hospital_id"),
                "hospital_name", hospName, "shop_id", s(g, "shop_id"), "shop_name", s(sh, "shop_name"), "is_seckill", s(g, "is_seckill"),
                "is_push", s(g, "is_push"), "cashCouponMoney", s(g, "cashCouponMoney"), "cashCouponOriginalMoney", s(g, "cashCouponOriginalMoney"),
                "juli", h == null || r == null ? "" : juli(r, d(h, "hospital_latitude"), d(h, "hospital_longitude")),
                "lily_hospital_type_name", s(h, "lily_hospital_type_name"));
        // 驼峰写法 (HospSearchListBean / ShopGoodsBean / HomeGoodBean 读这些)
        x.put("goodsId", s(g, "goods_id"));
        x.put("goodsName", s(g, "goods_name"));
        x.put("goodsImg", s(g, "goods_img"));
        x.put("goodsPrice", s(g, "goods_price"));
        x.put("goodsOriginalPrice", s(g, "goods_original_price"));
        x.put("goodsSales", s(g, "goods_sales"));
        x.put("goodsStock", s(g, "goods_stock"));
        x.put("goodsIntro", s(g, "goods_intro"));
        x.put("orderNumber", s(g, "goods_sales"));   // 活动专区 "N人购买"
        x.put("shopId", s(g, "shop_id"));
        x.put("shopName", s(sh, "shop_name"));
        x.put("classifyId", s(g, "classify_id"));
        x.put("classifyName", classifyName(s(g, "classify_id")));
        return x;
    }

    private List<Map<String, Object>> goodsItems(List<Map<String, Object>> l, Req r) {
        return l.stream().map(g -> goodsItem(g, r)).collect(Collectors.toList());
    }

    private List<Map<String, Object>> goodsOf(String type) {
        return where(db.goods, g -> s(g, "goodsType").equals(type));
    }

    private List<Map<String, Object>> classifyList(List<Map<String, Object>> goods) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : goods) {
            Map<String, Object> c = find(db.classifies, "classify_id", s(g, "classify_id"));
            if (c != null && find(out, "classify_id", s(c, "classify_id")) == null) {
                out.add(new LinkedHashMap<>(c));
            }
        }
        return out;
    }

    private Map<String, Object> doctorItem(Map<String, Object> dr) {
        List<Map<String, Object>> gs = doctorGoods(s(dr, "doctor_id"));
        Map<String, Object> h = db.hospital(s(dr, "hospital_id"));
        Map<String, Object> sh = db.shop(s(dr, "shop_id"));
        long orders = db.orders.stream().filter(o -> s(o, "doctor_id").equals(s(dr, "doctor_id"))).count();
        Map<String, Object> x = m("doctor_id", s(dr, "doctor_id"), "doctor_name", s(dr, "doctor_name"), "doctor_headimg", s(dr, "doctor_headimg"),
                "doctor_post", s(dr, "doctor_post"), "doctor_describe", s(dr, "doctor_describe"), "doctor_project", s(dr, "doctor_project"),
                "doctor_seniority", s(dr, "doctor_seniority"), "doctor_num", String.valueOf(orders), "score", s(dr, "score"),
                "commentNumber", String.valueOf(db.comments.stream().filter(c -> gs.stream().anyMatch(g -> s(g, "goods_id").equals(s(c, "goods_id")))).count()),
                "goodstNumber", String.valueOf(gs.size()), "ordertNumber", String.valueOf(orders), "hospital_id", s(dr, "hospital_id"),
                "hospital_name", s(h, "hospital_name"), "shop_id", s(dr, "shop_id"), "shop_name", s(sh, "shop_name"),
                "goodsclassify", classifyList(gs));
        x.put("doctorId", s(dr, "doctor_id"));
        x.put("doctorName", s(dr, "doctor_name"));
        x.put("doctorHeadimg", s(dr, "doctor_headimg"));
        x.put("doctorPost", s(dr, "doctor_post"));
        x.put("orderNumber", String.valueOf(orders));   // 医生列表 "N人预约"
        return x;
    }

    private List<Map<String, Object>> doctorGoods(String doctorId) {
        return where(db.goods, g -> g.get("doctor_ids") instanceof List && ((List<Object>) g.get("doctor_ids")).contains(doctorId));
    }

    private Map<String, Object> hospItem(Map<String, Object> h, Req r) {
        String id = s(h, "hospital_id");
        List<Map<String, Object>> gs = where(db.goods, g -> s(g, "hospital_id").equals(id) && "0".equals(s(g, "goodsType")));
        Map<String, Object> x = new LinkedHashMap<>(h);
        x.put("juli", juli(r, d(h, "hospital_latitude"), d(h, "hospital_longitude")));
        x.put("orderNumber", String.valueOf(db.orders.stream().filter(o -> s(o, "hospital_id").equals(id)).count()));
        x.put("projuctNumber", String.valueOf(gs.size()));
        x.put("goodstNumber", String.valueOf(gs.size()));
        x.put("goodsclassify", classifyList(gs));
        x.put("goods", goodsItems(gs, r));
        x.remove("environmental_science");
        return x;
    }

    private Map<String, Object> shopItem(Map<String, Object> sh, Req r) {
        String id = s(sh, "shop_id");
        List<Map<String, Object>> gs = where(db.goods, g -> s(g, "shop_id").equals(id) && "2".equals(s(g, "goodsType")));
        return m("shopId", id, "shopName", s(sh, "shop_name"), "shop_id", id, "shop_name", s(sh, "shop_name"),
                "juli", juli(r, d(sh, "shop_latitude"), d(sh, "shop_longitude")), "score", s(sh, "score"), "doorway", s(sh, "doorway"),
                "addressDetail", s(sh, "address_detail"), "hospital_name", s(db.hospital(s(sh, "hospital_id")), "hospital_name"),
                "orderNumber", String.valueOf(db.orders.stream().filter(o -> s(o, "shop_id").equals(id)).count()),
                "projuctNumber", String.valueOf(gs.size()), "shopGoods", goodsItems(gs, r), "goodsclassify", classifyList(gs));
    }

    private List<Map<String, Object>> banners(String place) {
        return where(db.banners, b -> s(b, "place").equals(place));
    }

    private List<Map<String, Object>> system(String key) {
        return db.sys(key).stream().map(x -> {
            Map<String, Object> y = new LinkedHashMap<>(x);
            y.put("systemKey", key);
            return y;
        }).collect(Collectors.toList());
    }

    private static int[] countdown() {
        Calendar c = Calendar.getInstance();
        int left = 24 * 3600 - (c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND));
        return new int[]{left / 3600, left % 3600 / 60, left % 60, left};
    }

    // ---------------------------------------------------------------- 账号

    private void account() {
        on("/app/genericClass/toTel", r -> {
            String phone = r.s("userPhone");
            if (!phone.matches("1\\d{10}")) {
                return err("请输入正确的手机号码");
            }
            String code = String.format("%06d", db.random.nextInt(1000000));
            db.smsCodes.put(phone, code);
            StubServer.log("SMS to " + phone + ": 验证码 " + code);
            return done("验证码已发送");
        });
        on("/app/user/checkCode", r -> codeOk(r) ? done("验证成功") : err("验证码错误"));
        on("/app/user/login", r -> {
            Map<String, Object> u = find(db.users, "user_phone", r.s("userPhone"));
            if (u == null) {
                return err("该手机号尚未注册");
            }
            if (!s(u, "user_pass").equals(r.s("userPass"))) {
                return err("密码错误");
            }
            return m("code", "200", "msg", "登录成功", "data", m("userId", s(u, "user_id")));
        });
        on("/app/user/checkLogin", r -> {
            Map<String, Object> u = r.has("userWechat") ? find(db.users, "user_wechat", r.s("userWechat"))
                    : r.has("userQq") ? find(db.users, "user_qq", r.s("userQq")) : null;
            return u == null ? m("code", "201", "msg", "请绑定手机号", "data", "") : m("code", "200", "msg", "登录成功", "data", m("userId", s(u, "user_id")));
        });
        on("/app/user/saveUsers", r -> {
            String phone = r.s("userPhone");
            if (!phone.matches("1\\d{10}")) {
                return err("请输入正确的手机号码");
            }
            if (!codeOk(r)) {
                return err("验证码错误");
            }
            Map<String, Object> u = find(db.users, "user_phone", phone);
            boolean third = r.has("userWechat") || r.has("userQq");
            if (u != null && !third) {
                return err("该手机号已注册");
            }
            db.smsCodes.remove(phone);
            if (u == null) {
                String id = db.nextId("user");
                Map<String, Object> parent = db.user(r.s("invitationUserId"));
                u = m("user_id", id, "user_phone", phone, "user_pass", r.s("userPass"),
                        "user_nickname", r.has("userNickname") ? r.s("userNickname") : "用户" + phone.substring(7),
                        "user_sex", r.has("userSex") ? r.s("userSex") : "0", "user_headimg", r.s("userHeadimg"),
                        "user_cash", "0.00", "user_frozen", "0.00", "user_coupon", "0.00", "user_coupon_frozen", "0.00",
                        "dividend", "0.00", "dividendTotal", "0.00", "dayMoney", "0.00", "isEquity", "0", "equityLevel", "0", "user_role", "0",
                        "user_wechat", "", "user_qq", "", "parentId", parent == null ? "" : s(parent, "user_id"), "managerId", r.s("managerId"),
                        "isAgree", "0", "insert_time", Db.now());
                db.users.add(u);
                if (parent != null) {
                    BigDecimal reward = dec(s(db.sys("inviteRewardCoupon").isEmpty() ? null : db.sys("inviteRewardCoupon").get(0), "systemValue"));
                    Db.add(parent, "user_coupon", reward);
                    db.bill(s(parent, "user_id"), "邀请好友奖励", reward, "2", "0", "", "");
                }
            }
            if (r.has("userWechat")) {
                u.put("user_wechat", r.s("userWechat"));
            }
            if (r.has("userQq")) {
                u.put("user_qq", r.s("userQq"));
            }
            return m("code", "200", "msg", "注册成功", "data", m("userId", s(u, "user_id")));
        });
        on("/app/user/editUsersPass", r -> {
            Map<String, Object> u = me(r);
            if (u != null && r.has("oldPass")) {
                if (!s(u, "user_pass").equals(r.s("oldPass"))) {
                    return err("原密码错误");
                }
            } else {
                u = find(db.users, "user_phone", r.s("userPhone"));
                if (u == null) {
                    return err("该手机号尚未注册");
                }
                if (!codeOk(r)) {
                    return err("验证码错误");
                }
                db.smsCodes.remove(r.s("userPhone"));
            }
            if (r.s("userPass").length() < 6) {
                return err("密码不小于6位");
            }
            u.put("user_pass", r.s("userPass"));
            return done("密码修改成功");
        });
        on("/app/user/getUser", r -> {
            Map<String, Object> u = me(r);
            return u == null ? err("用户不存在") : ok(mineData(u));
        });
        Function<Req, Object> editUsers = r -> {
            Map<String, Object> u = me(r);
            if (u == null) {
                return err("用户不存在");
            }
            if (r.file != null) {
                String path = "/upload/head/" + s(u, "user_id") + "_" + db.nextId("upload") + ".jpg";
                db.uploads.put(path, r.file);
                u.put("user_headimg", path);
                return done("头像上传成功");
            }
            if (r.has("userPhone") && !r.s("userPhone").equals(s(u, "user_phone"))) {
                if (!codeOk(r)) {
                    return err("验证码错误");
                }
                if (find(db.users, "user_phone", r.s("userPhone")) != null) {
                    return err("该手机号已注册");
                }
                db.smsCodes.remove(r.s("userPhone"));
                u.put("user_phone", r.s("userPhone"));
            }
            if (r.has("userNickname")) {
                u.put("user_nickname", r.s("userNickname"));
            }
            if (r.has("userSex")) {
                u.put("user_sex", r.s("userSex"));
            }
            return done("个人信息已修改");
        };
        on("/app/user/editUsers", editUsers);
        on("/app/icon_phone_s/user/updateUserHeadimg", editUsers);
        on("/app/user/submitRealname", r -> {
            Map<String, Object> u = me(r);
            if (u == null) {
                return err("用户不存在");
            }
            String name = r.has("userName") ? r.s("userName") : r.s("realName");
            String idNo = r.has("idNumber") ? r.s("idNumber") : r.s("id_number");
            if (name.isEmpty() || !idNo.matches("\\d{17}[\\dXx]")) {
                return err("请填写正确的姓名和身份证号");
            }
            u.put("real_name", name);
            u.put("id_number", idNo);
            u.put("idcart_state", "1");
            return done("实名认证已提交");
        });
        on("/app/user/getUserIdCart", r -> {
            Map<String, Object> u = me(r);
            return u == null ? err("用户不存在") : ok(m("user_name", s(u, "real_name"), "id_number", s(u, "id_number"),
                    "idcart_state", u.containsKey("idcart_state") ? 1 : 0));
        });
    }

    private boolean codeOk(Req r) {
        String c = db.smsCodes.get(r.s("userPhone"));
        return c != null && c.equals(r.s("code"));
    }

    private Map<String, Object> mineData(Map<String, Object> u) {
        String uid = s(u, "user_id");
        List<Map<String, Object>> mine = where(db.orders, o -> s(o, "user_id").equals(uid) && !o.containsKey("deleted"));
        Function<String, String> mall = st -> String.valueOf(mine.stream().filter(o -> ("0".equals(s(o, "order_type")) || "2".equals(s(o, "order_type")))
                && s(o, "order_state").equals(st)).count());
        Function<String, String> typed = t -> String.valueOf(mine.stream().filter(o -> s(o, "order_type").equals(t)).count());
        BigDecimal used = sumBills(uid, "2", "1");
        BigDecimal got = sumBills(uid, "2", "0");
        Map<String, Object> x = new LinkedHashMap<>(u);
        x.remove("user_pass");
        x.put("totalMoney", money(sumBills(uid, "3", "0"))); // 推广收益, 佣金卡片打开的收益列表
        x.put("statea", mall.apply("0"));
        x.put("stateb", mall.apply("1"));
        x.put("statec", mall.apply("2"));
        x.put("stated", mall.apply("3"));
        x.put("statee", mall.apply("4"));
        x.put("exOrderCount", typed.apply("1"));
        x.put("sfOrderCount", typed.apply("3"));
        x.put("asOrderCount", typed.apply("5"));
        x.put("phone", s(db.config, "phone"));
        x.put("userCoupon", s(u, "user_coupon"));
        x.put("userCouponFrozen", s(u, "user_coupon_frozen"));
        x.put("sumCoupon", s(u, "user_coupon"));
        x.put("sumCash", s(u, "user_cash"));
        x.put("sumCouponNotUsed", s(u, "user_coupon"));
        x.put("sumCouponAlreadyUsed", money(got));
        x.put("sumCouponConsumption", money(used));
        x.put("sumCouponTotal", money(got));
        x.put("userRoleState", s(u, "isEquity"));
        x.put("userRoleMsg", "1".equals(s(u, "isEquity")) ? "权益会员" : "普通用户");
        List<String> names = (List<String>) db.config.get("vipEquityLevelNames");
        int lv = (int) d(u, "equityLevel");
        x.put("equityLevel", names != null && lv < names.size() ? names.get(lv) : s(u, "equityLevel"));
        x.put("invitation_num", String.valueOf(db.users.stream().filter(o -> s(o, "parentId").equals(uid)).count()));
        x.put("invitation_qr_code", "/img/qr/invite_" + uid + ".png");
        x.put("Insert_time", s(u, "insert_time"));
        x.put("idcart_state", u.containsKey("idcart_state") ? "1" : "0");
        x.put("equityBanner", banners("vip"));
        x.put("equityCopywritings", system("equityCopywritings"));
        x.put("eqTotalMoney", money(db.profits.stream().filter(p -> s(p, "user_id").equals(uid) && "equity".equals(s(p, "kind")))
                .map(p -> dec(s(p, "profitMoney"))).reduce(BigDecimal.ZERO, BigDecimal::add)));
        x.put("userStockRight", money(db.profits.stream().filter(p -> s(p, "user_id").equals(uid) && "shareholder".equals(s(p, "kind")))
                .map(p -> dec(s(p, "profitMoney"))).reduce(BigDecimal.ZERO, BigDecimal::add)));
        x.put("cashCouponNumber", String.valueOf(db.bills.stream().filter(b -> s(b, "user_id").equals(uid) && "2".equals(s(b, "cash_coupon_type"))).count()));
        return x;
    }

    private BigDecimal sumBills(String uid, String type, String io) {
        return db.bills.stream().filter(b -> s(b, "user_id").equals(uid) && s(b, "cash_coupon_type").equals(type) && s(b, "io").equals(io))
                .map(b -> dec(s(b, "cash_coupon_money"))).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    // ---------------------------------------------------------------- 首页 / 分类 / 系统配置

    private void home() {
        on("/app/genericClass/location", r -> {
            Map<String, Object> c = r.has("firstCity") ? find(db.cities, "city", r.s("firstCity")) : null;
            Map<String, Object> loc = c != null ? c : (Map<String, Object>) db.config.get("location");
            return ok(m("city", s(loc, "city"), "latitude", d(loc, "latitude"), "longitude", d(loc, "longitude")));
        });
        on("/app/home/getHospitalAddress", r -> {
            List<String> names = new ArrayList<>();
            db.cities.forEach(c -> names.add(s(c, "city")));
            db.hospitals.forEach(h -> {
                if (!names.contains(s(h, "city"))) {
                    names.add(s(h, "city"));
                }
            });
            return ok(names.stream().map(n -> m("address_names", n)).collect(Collectors.toList()));
        });
        on("/app/home/getHomeData", r -> {
            List<Map<String, Object>> hot = new ArrayList<>(goodsOf("0"));
            hot.sort(Comparator.comparing((Map<String, Object> g) -> s(g, "is_push")).reversed()
                    .thenComparing(g -> -d(g, "goods_sales")));
            return ok(m("banner", banners("home"), "goodsclassify", where(db.classifies, c -> "0".equals(s(c, "classify_parentid"))),
                    "goods", goodsItems(hot.subList(0, Math.min(6, hot.size())), r), "niceclassify", db.niceclassify,
                    "strings", db.config.get("strings"), "stringsImgs", s(db.config, "stringsImgs"), "faceList", db.config.get("faceList"),
                    "checkState", s(db.config, "checkState"), "bsImg1", s(db.config, "bsImg1"), "bsImg2", s(db.config, "bsImg2"),
                    "bsImg3", s(db.config, "bsImg3")));
        });
        on("/app/goods/getHomePush", r -> {
            int[] cd = countdown();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Object id : (List<Object>) db.config.get("homePushGoods")) {
                Map<String, Object> g = db.goods(String.valueOf(id));
                if (g != null) {
                    Map<String, Object> x = goodsItem(g, r);
                    x.put("hours", cd[0]);
                    x.put("min", cd[1]);
                    x.put("sec", cd[2]);
                    l.add(x);
                }
            }
            return ok(m("homeBackImg", s(db.config, "homeBackImg"), "buttonImg", s(db.config, "buttonImg"), "list", l));
        });
        on("/app/home/homeIndexAndroid", r -> {
            Map<String, Object> g = db.goods(s(db.config, "homeIndexGoods"));
            List<Map<String, Object>> idx = ((List<Map<String, Object>>) db.config.get("homeIndexImgs")).stream().map(i -> {
                Map<String, Object> x = new LinkedHashMap<>(i);
                x.put("imgs", Collections.singletonList(s(i, "homeImg")));
                return x;
            }).collect(Collectors.toList());
            Map<String, Object> gi = g == null ? null : goodsItem(g, r);
            if (gi != null) {
                gi.put("goodsListimg", String.join(",", (List<String>) g.get("goods_listimg")));
                gi.put("goodsState", "1");
            }
            return ok(m("phone", s(db.config, "phone"), "goods", gi, "banner", banners("homeGood"), "indexList", idx));
        });
        on("/app/home/newsPage", r -> ok(page(db.news, r)));
        Function<Req, Object> exHome = r -> {
            List<Map<String, Object>> ex = goodsOf("1");
            Function<String, List<Map<String, Object>>> byHome = t -> goodsItems(where(ex, g -> s(g, "homeType").equals(t)), r);
            List<Map<String, Object>> xp = new ArrayList<>(ex);
            Collections.reverse(xp);
            return ok(m("banner", banners("ex"), "goodsclassify", where(db.exClassifies, c -> "0".equals(s(c, "classify_parentid"))),
                    "labels", db.labels.stream().map(l -> m("classify_id", s(l, "labelId"), "classify_name", s(l, "labelName"), "classify_img", "",
                            "labelId", s(l, "labelId"), "labelName", s(l, "labelName"))).collect(Collectors.toList()),
                    "zcExGoods", byHome.apply("1"), "fxExGoods", byHome.apply("4"), "xpExGoods", goodsItems(xp.subList(0, Math.min(4, xp.size())), r),
                    "tjExGoods", goodsItems(page(ex, r), r), "strings", db.config.get("strings"), "stringsImgs", s(db.config, "stringsImgs")));
        };
        on("/app/home/getExHomeData", exHome);
        on("/app/home/getNewExHomeDataIos", exHome);
        on("/app/genericClass/searchUserBanner", r -> ok(m("banner", banners("mine"), "strings", db.config.get("strings"),
                "stringsImgs", s(db.config, "stringsImgs"))));
        on("/app/genericClass/getSustemInfo", r -> ok(system(r.s("systemKey"))));
        on("/app/goods/searchDiscount", r -> ok(db.searchDiscounts));
        on("/app/goods/searchKeyWord", r -> ok(db.keywords));
        on("/app/genericClass/searchArea", r -> {
            String parent = r.has("addressId") && !"0".equals(r.s("addressId")) ? r.s("addressId") : "0";
            return ok(where(db.areas, a -> s(a, "parentId").equals(parent)));
        });
        on("/app/goodsClassify/getGoodsClassify", r -> ok(where(db.classifies, c -> "0".equals(s(c, "classify_parentid")))));
        on("/app/goodsClassify/getSubordinateGoodsClassify", r -> ok(where(db.classifies, c -> s(c, "classify_parentid").equals(r.s("classifyId")))));
        on("/app/goodsClassify/getExGoodsClassify", r -> ok(where(db.exClassifies, c -> "0".equals(s(c, "classify_parentid")))));
        on("/app/goodsClassify/getExSubordinateGoodsClassify", r -> ok(where(db.exClassifies, c -> s(c, "classify_parentid").equals(r.s("classifyId")))));
        on("/app/goods/getHospitalType", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> h : db.hospitals) {
                if (find(out, "lily_hospital_type_name", s(h, "lily_hospital_type_name")) == null) {
                    out.add(m("lily_hospital_type_id", String.valueOf(out.size() + 1), "lily_hospital_type_name", s(h, "lily_hospital_type_name"), "hide", "0"));
                }
            }
            return ok(out);
        });
    }

    // ---------------------------------------------------------------- 列表 (商品 / 医院 / 店铺 / 医生)

    private boolean inClassify(Map<String, Object> g, String classifyCsv, List<Map<String, Object>> tree) {
        if (classifyCsv.isEmpty()) {
            return true;
        }
        String c = s(g, "classify_id");
        Map<String, Object> node = find(tree, "classify_id", c);
        return ids(classifyCsv).stream().anyMatch(id -> id.equals(c) || (node != null && s(node, "classify_parentid").equals(id)));
    }

    /** 价格区间 / 价格排序 (0 升 1 降) / 销量排序 (0 升 1 降) */
    private List<Map<String, Object>> filterSort(List<Map<String, Object>> l, Req r) {
        double lo = dec(r.s("startPrice")).doubleValue(), hi = r.has("endPrice") ? dec(r.s("endPrice")).doubleValue() : Double.MAX_VALUE;
        List<Map<String, Object>> out = where(l, g -> d(g, "goods_price") >= lo && d(g, "goods_price") <= hi);
        if (r.has("sortPrice")) {
            out.sort(Comparator.comparingDouble(g -> ("1".equals(r.s("sortPrice")) ? -1 : 1) * d(g, "goods_price")));
        } else if (r.has("sortSalesVolume")) {
            out.sort(Comparator.comparingDouble(g -> ("1".equals(r.s("sortSalesVolume")) ? -1 : 1) * d(g, "goods_sales")));
        } else if (loc(r) != null) {
            out.sort(Comparator.comparingDouble(g -> distance(r, g)));
        }
        return out;
    }

    private void lists() {
        on("/app/goods/getGoods", r -> ok(goodsItems(page(filterSort(where(goodsOf("0"), g -> like(s(g, "goods_name"), r.s("goodsName"))
                && (!"1".equals(r.s("isSeckill")) || "1".equals(s(g, "is_seckill"))) && inClassify(g, r.s("classifyId"), db.classifies)), r), r), r)));
        on("/app/goods/getAsGoods", r -> ok(goodsItems(page(filterSort(where(goodsOf("5"), g -> like(s(g, "goods_name"), r.s("goodsName"))), r), r), r)));
        on("/app/goods/getSfgoods", r -> ok(goodsItems(page(where(goodsOf("3"), g -> like(s(g, "goods_name"), r.s("goodsName"))
                && (!r.has("hospitalId") || s(g, "hospital_id").equals(r.s("hospitalId")))), r), r)));
        on("/app/goods/getExGoods", r -> ok(goodsItems(page(filterSort(where(goodsOf("1"), g -> like(s(g, "goods_name"), r.s("goodsName"))
                && inClassify(g, r.s("classifyId"), db.exClassifies)
                && (!r.has("classifyParentid") || s(g, "classify_parentid").equals(r.s("classifyParentid")))
                && (!r.has("homeType") || s(g, "homeType").equals(r.s("homeType")))
                && (!r.has("labelId") || s(g, "labelId").equals(r.s("labelId")))
                && (!r.has("discountId") || s(g, "discountId").equals(r.s("discountId")))), r), r), r)));
        on("/app/goods/getRecommendGoods", r -> ok(goodsItems(page(sales(goodsOf("0")), r), r)));
        on("/app/goods/getRecommendAsGoods", r -> ok(goodsItems(page(sales(goodsOf("5")), r), r)));
        on("/app/goods/getRecommendExGoods", r -> ok(goodsItems(page(sales(goodsOf("1")), r), r)));
        on("/app/goods/getHospital", r -> {
            List<Map<String, Object>> l = where(db.hospitals, h -> like(s(h, "hospital_name"), r.s("hospitalName")));
            double[] here = loc(r);
            if (here != null) {
                l.sort(Comparator.comparingDouble(h -> km(here[0], here[1], d(h, "hospital_latitude"), d(h, "hospital_longitude"))));
            }
            return ok(page(l, r).stream().map(h -> hospItem(h, r)).collect(Collectors.toList()));
        });
        on("/app/goods/getHospitalShop", r -> ok(page(where(db.shops, sh -> like(s(sh, "shop_name"), r.s("shopName"))
                && (!r.has("hospitalId") || s(sh, "hospital_id").equals(r.s("hospitalId")))), r).stream().map(sh -> shopItem(sh, r)).collect(Collectors.toList())));
        on("/app/goods/getDoctors", r -> ok(page(where(db.doctors, dr -> s(dr, "shop_id").isEmpty()), r).stream().map(this::doctorItem).collect(Collectors.toList())));
        on("/app/goods/getHospitalGoods", r -> ok(goodsItems(page(where(goodsOf("0"), g -> s(g, "hospital_id").equals(r.s("hospitalId"))
                && like(s(g, "goods_name"), r.s("goodsName")) && inClassify(g, r.s("classifyId"), db.classifies)), r), r)));
        on("/app/goods/getHospitalDoctors", r -> ok(page(where(db.doctors, dr -> s(dr, "hospital_id").equals(r.s("hospitalId")) && s(dr, "shop_id").isEmpty()
                && like(s(dr, "doctor_name"), r.s("doctorName"))), r).stream().map(this::doctorItem).collect(Collectors.toList())));
        on("/app/goods/getShopGoods", r -> ok(goodsItems(page(where(goodsOf("2"), g -> (!r.has("shopId") || s(g, "shop_id").equals(r.s("shopId")))
                && like(s(g, "goods_name"), r.s("goodsName")) && inClassify(g, r.s("classifyId"), db.classifies)), r), r)));
        on("/app/goods/getShopDoctors", r -> ok(page(where(db.doctors, dr -> !s(dr, "shop_id").isEmpty() && (!r.has("shopId") || s(dr, "shop_id").equals(r.s("shopId")))
                && like(s(dr, "doctor_name"), r.s("doctorName"))), r).stream().map(this::doctorItem).collect(Collectors.toList())));
        Function<Req, Object> doctorGoods = r -> ok(goodsItems(page(where(doctorGoods(r.s("doctorId")),
                g -> inClassify(g, r.s("classifyId"), db.classifies)), r), r).stream().peek(x -> x.put("order_number", // "n人预约"
                String.valueOf(db.orders.stream().filter(o -> s(o, "goods_id").equals(s(x, "goods_id"))).count()))).collect(Collectors.toList()));
        on("/app/goods/getDoctorGoods", doctorGoods);
        on("/app/goods/getShopDoctorGoods", doctorGoods);
    }

    private static List<Map<String, Object>> sales(List<Map<String, Object>> l) {
        l.sort(Comparator.comparingDouble(g -> -d(g, "goods_sales")));
        return l;
    }

    // ---------------------------------------------------------------- 详情 (商品 / 医院 / 店铺 / 医生) 与收藏、浏览

    /** 收藏类型: 0 商品 1 兑换 6 店中店 7 自营 8 周边 */
    private static String collectionTypeOf(String goodsType) {
        switch (goodsType) {
            case "1":
                return "1";
            case "2":
                return "6";
            case "3":
                return "7";
            case "5":
                return "8";
            default:
                return "0";
        }
    }

    private Map<String, Object> goodsDetail(Map<String, Object> g, Req r) {
        Map<String, Object> x = goodsItem(g, r);
        String id = s(g, "goods_id");
        String uid = r.s("userId");
        Map<String, Object> h = db.hospital(s(g, "hospital_id"));
        Map<String, Object> sh = db.shop(s(g, "shop_id"));
        List<Map<String, Object>> cs = where(db.comments, c -> s(c, "goods_id").equals(id));
        int[] cd = countdown();
        x.put("goods_listimg", g.get("goods_listimg"));
        x.put("goodsListimg", g.get("goods_listimg"));
        x.put("goods_sales", (int) d(g, "goods_sales"));
        x.put("goods_stock", (int) d(g, "goods_stock"));
        x.put("goods_price_temp", s(g, "goods_price"));
        x.put("hours", cd[0]);
        x.put("min", cd[1]);
        x.put("sec", cd[2]);
        x.put("seconds", (long) cd[3]);
        x.put("isCollection", db.collections.stream().anyMatch(c -> s(c, "user_id").equals(uid) && s(c, "goods_id").equals(id)) ? 1 : 0);
        x.put("hospital_phone", sh != null ? s(sh, "shop_phone") : s(h, "hospital_phone"));
        x.put("phone", s(db.config, "phone"));
        x.put("address_detail", sh != null ? s(sh, "address_detail") : s(h, "address_detail"));
        x.put("doorway", sh != null ? s(sh, "doorway") : s(h, "doorway"));
        x.put("score", sh != null ? s(sh, "score") : s(h, "score"));
        x.put("hospitalsImg", s(h, "doorway"));
        x.put("commentNumber", String.valueOf(cs.size()));
        x.put("comments", cs.subList(0, Math.min(2, cs.size())));
        x.put("url", WEB + "/page/goodsDetail.html?goodsId=" + id);
        x.put("goodes_text_img", "/img/goods_text.png");
        x.put("delivery_cycle", s(g, "delivery_cycle"));
        x.put("subsidy_postage", s(g, "subsidy_postage"));
        x.put("is_prohibit", s(g, "is_prohibit"));
        x.put("prohibit_str", s(g, "prohibit_str"));
        x.put("discountMsg", "可使用现金券抵扣¥" + s(g, "cashCouponMoney"));
        for (String k : new String[]{"EXGOODES_EXPLANIN", "EXPENSESDESC", "ASGOODES_EXPLANIN"}) {
            List<Map<String, Object>> v = db.sys(k);
            x.put(k, v.isEmpty() ? "" : s(v.get(0), "systemValue"));
        }
        x.put("hospitals", where(db.goods, o -> s(o, "classify_id").equals(s(g, "classify_id")) && !s(o, "goods_id").equals(id)
                && s(o, "goodsType").equals(s(g, "goodsType"))).stream().map(o -> m("goods_id", s(o, "goods_id"), "goodsType", s(o, "goodsType"),
                "hospital_id", s(o, "hospital_id"), "hospital_name", s(db.hospital(s(o, "hospital_id")), "hospital_name"))).collect(Collectors.toList()));
        return x;
    }

    private void details() {
        on("/app/goods/getGoodsDetailMerge", r -> {
            Map<String, Object> g = db.goods(r.s("goodsId"));
            return g == null ? err("该商品已下架") : ok(goodsDetail(g, r));
        });
        on("/app/goods/getExGoodsDetail", r -> {
            Map<String, Object> g = db.goods(r.s("goodsId"));
            return g == null || !"1".equals(s(g, "goodsType")) ? err("该商品已下架") : ok(goodsDetail(g, r));
        });
        on("/app/goods/getBsGoodsDetail", r -> {
            String type = r.has("type") ? r.s("type") : "1";
            Map<String, Object> g = find(goodsOf("4"), "bsType", type);
            if (g == null) {
                return err("活动已结束");
            }
            Map<String, Object> x = goodsDetail(g, r);
            boolean claimed = db.orders.stream().anyMatch(o -> s(o, "user_id").equals(r.s("userId")) && s(o, "goods_id").equals(s(g, "goods_id"))
                    && !"7".equals(s(o, "order_state")));
            x.put("checkState", claimed ? "0" : s(db.config, "checkState"));
            x.put("checkStr", claimed ? "您已领取过该商品" : s(db.config, "checkStr"));
            return ok(x);
        });
        on("/app/goods/goodsShare", r -> {
            Map<String, Object> g = db.goods(r.s("goodsId"));
            if (g == null) {
                return err("该商品已下架");
            }
            String url = WEB + "/share/goods?goodsId=" + s(g, "goods_id") + "&goodsType=" + s(g, "goodsType") + "&IPQR=" + r.s("userId");
            return ok(m("goodsName", s(g, "goods_name"), "goodsImg", s(g, "goods_img"), "goodsQrCode", WEB + "/img/qr/goods_" + s(g, "goods_id") + ".png",
                    "goodsQrCodeTemp", WEB + "/img/qr/goods_" + s(g, "goods_id") + "_preview.png",
                    "goodsShareStr", s(g, "goods_name") + " 仅需¥" + s(g, "goods_price"), "goodsShareStrFriend", "我在泛美发现了好项目：" + s(g, "goods_name"), "url", url));
        });
        Function<Req, Object> hospDetail = r -> {
            Map<String, Object> h = db.hospital(r.s("hospitalId"));
            if (h == null) {
                return err("该医院已下线");
            }
            Map<String, Object> x = hospItem(h, r);
            String id = s(h, "hospital_id");
            x.put("environmental_science", h.get("environmental_science"));
            x.put("hospital_licence_Temp", Collections.singletonList(s(h, "hospital_licence")));
            x.put("doctors", where(db.doctors, dr -> s(dr, "hospital_id").equals(id) && s(dr, "shop_id").isEmpty()).stream().map(this::doctorItem).collect(Collectors.toList()));
            x.put("doctorsNumber", String.valueOf(((List<?>) x.get("doctors")).size()));
            x.put("sfGoodsSize", String.valueOf(where(goodsOf("3"), g -> s(g, "hospital_id").equals(id)).size()));
            x.put("shopSize", String.valueOf(where(db.shops, sh -> s(sh, "hospital_id").equals(id)).size()));
            return ok(x);
        };
        on("/app/goods/getHospitalDetailIndex", hospDetail);
        on("/app/goods/getHospitalDetailApp", hospDetail);
        on("/app/goods/getShopDetail", r -> {
            Map<String, Object> sh = db.shop(r.s("shopId"));
            if (sh == null) {
                return err("该店铺已关闭");
            }
            Map<String, Object> x = new LinkedHashMap<>(sh);
            x.putAll(shopItem(sh, r));
            x.put("goods", x.remove("shopGoods"));
            x.put("doctors", where(db.doctors, dr -> s(dr, "shop_id").equals(s(sh, "shop_id"))).stream().map(this::doctorItem).collect(Collectors.toList()));
            x.put("goodstNumber", String.valueOf(((List<?>) x.get("goods")).size()));
            x.put("doctorsNumber", String.valueOf(((List<?>) x.get("doctors")).size()));
            return ok(x);
        });
        Function<Req, Object> doctorDetail = r -> {
            Map<String, Object> dr = db.doctor(r.s("doctorId"));
            if (dr == null) {
                return err("该医生不存在");
            }
            Map<String, Object> x = doctorItem(dr);
            List<Map<String, Object>> cl = (List<Map<String, Object>>) x.get("goodsclassify");
            x.put("goodsclassify", cl.stream().map(c -> s(c, "classify_name")).collect(Collectors.joining(",")));
            x.put("goodsclassifyId", cl.stream().map(c -> s(c, "classify_id")).collect(Collectors.joining(",")));
            x.put("goods", goodsItems(doctorGoods(s(dr, "doctor_id")), r));
            Map<String, Object> h = db.hospital(s(dr, "hospital_id"));
            Map<String, Object> sh = db.shop(s(dr, "shop_id"));
            x.put("address_detail", sh != null ? s(sh, "address_detail") : s(h, "address_detail"));
            x.put("doorway", sh != null ? s(sh, "doorway") : s(h, "doorway"));
            x.put("hospital_score", s(h, "score"));
            x.put("shop_score", s(sh, "score"));
            return ok(x);
        };
        on("/app/goods/getDoctorsDetail", doctorDetail);
        on("/app/goods/getShopDoctorsDetail", doctorDetail);
        Function<Req, Object> comments = r -> ok(page(where(db.comments, c -> !r.has("goodsId") || s(c, "goods_id").equals(r.s("goodsId"))), r).stream()
                .map(c -> {
                    Map<String, Object> x = new LinkedHashMap<>(c);
                    x.put("commentContent", s(c, "comment_content"));
                    x.put("insertTime", s(c, "insert_time"));
                    x.put("userHeadimg", s(c, "user_headimg"));
                    x.put("userNickname", s(c, "user_nickname"));
                    x.put("subordinate", new ArrayList<>());
                    return x;
                }).collect(Collectors.toList()));
        on("/app/goods/getComment", comments);
        // GoodsCommentData 是对象: 评论列表放在 data.list
        on("/icon_phone_s/homePage/commentTwo", r -> ok(m("list", ((Map<String, Object>) comments.apply(r)).get("data"))));
        // 收藏
        Function<Req, Object> collect = r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> g = db.goods(r.s("collectionNum"));
            if (u == null) {
                return err("请先登录");
            }
            if (g == null) {
                return err("该商品已下架");
            }
            if (db.collections.stream().noneMatch(c -> s(c, "user_id").equals(s(u, "user_id")) && s(c, "goods_id").equals(s(g, "goods_id")))) {
                db.collections.add(0, m("collectionId", db.nextId("collection"), "user_id", s(u, "user_id"), "goods_id", s(g, "goods_id"),
                        "collectionType", r.has("collectionType") ? r.s("collectionType") : collectionTypeOf(s(g, "goodsType")), "time", Db.now()));
            }
            return done("收藏成功");
        };
        on("/app/user/saveUsercollection", collect);
        on("/app/user/saveNewUsercollection", collect);
        on("/app/user/delUsercollection", r -> {
            List<String> nums = ids(r.s("collectionNum"));
            db.collections.removeIf(c -> s(c, "user_id").equals(r.s("userId")) && nums.contains(s(c, "goods_id")));
            return done("已取消收藏");
        });
        on("/app/user/delNewUsercollection", r -> {
            List<String> cids = ids(r.s("collectionId"));
            db.collections.removeIf(c -> s(c, "user_id").equals(r.s("userId"))
                    && (cids.isEmpty() ? collectionFilter(c, r.s("collectionType")) : cids.contains(s(c, "collectionId"))));
            return done("删除成功");
        });
        on("/app/user/getUsercollections", r -> ok(m("dataInfo", page(where(db.collections, c -> s(c, "user_id").equals(r.s("userId"))
                && (!r.has("collectionType") || s(c, "collectionType").equals(r.s("collectionType")))), r).stream().map(c -> {
            Map<String, Object> g = db.goods(s(c, "goods_id"));
            Map<String, Object> x = g == null ? new LinkedHashMap<>() : goodsItem(g, r);
            x.put("collection_id", s(c, "collectionId"));
            x.put("collection_type", s(c, "collectionType"));
            x.put("order_number", String.valueOf(db.orders.stream().filter(o -> s(o, "goods_id").equals(s(c, "goods_id"))).count()));
            return x;
        }).collect(Collectors.toList()))));
        on("/app/user/getNewUsercollections", r -> {
            List<Map<String, Object>> mine = where(db.collections, c -> s(c, "user_id").equals(r.s("userId")));
            List<Map<String, Object>> recs = page(where(mine, c -> collectionFilter(c, r.s("collectionType"))), r).stream()
                    .map(c -> record(s(c, "goods_id"), m("collectionId", s(c, "collectionId"), "collectionType", s(c, "collectionType")), r))
                    .collect(Collectors.toList());
            return ok(m("records", recs, "goodsCount", String.valueOf(where(mine, c -> !"4".equals(s(c, "collectionType"))).size()),
                    "videoCount", String.valueOf(where(mine, c -> "4".equals(s(c, "collectionType"))).size())));
        });
        // 浏览记录 toType: 1 商品 2 兑换 3 店中店 4 自营
        on("/app/user/addBrowseRecord", r -> {
            if (me(r) == null) {
                return err("请先登录");
            }
            db.browses.removeIf(b -> s(b, "user_id").equals(r.s("userId")) && s(b, "toType").equals(r.s("toType")) && s(b, "toId").equals(r.s("toId")));
            db.browses.add(0, m("browseRecordId", db.nextId("browse"), "user_id", r.s("userId"), "toType", r.s("toType"), "toId", r.s("toId"), "time", Db.now()));
            return done("成功");
        });
        on("/app/user/getBrowseRecord", r -> {
            List<Map<String, Object>> mine = where(db.browses, b -> s(b, "user_id").equals(r.s("userId")));
            List<Map<String, Object>> recs = page(where(mine, b -> !r.has("toType") || s(b, "toType").equals(r.s("toType"))), r).stream()
                    .map(b -> record(s(b, "toId"), m("browseRecordId", s(b, "browseRecordId"), "toType", s(b, "toType")), r)).collect(Collectors.toList());
            return ok(m("records", recs, "goodsCount", String.valueOf(mine.size()), "videoCount", "0"));
        });
        on("/app/user/delBrowseRecord", r -> {
            List<String> bids = ids(r.s("browseRecordId"));
            db.browses.removeIf(b -> s(b, "user_id").equals(r.s("userId"))
                    && (bids.isEmpty() ? !r.has("toType") || s(b, "toType").equals(r.s("toType")) : bids.contains(s(b, "browseRecordId"))));
            return done("删除成功");
        });
    }

    /** 收藏列表筛选: "" 全部, "1" 项目(非视频), "0" 视频, 其它按 collectionType 精确匹配 */
    private static boolean collectionFilter(Map<String, Object> c, String type) {
        String t = s(c, "collectionType");
        return type.isEmpty() || ("1".equals(type) ? !"4".equals(t) : "0".equals(type) ? "4".equals(t) : t.equals(type));
    }

    private Map<String, Object> record(String goodsId, Map<String, Object> head, Req r) {
        Map<String, Object> g = db.goods(goodsId);
        Map<String, Object> x = new LinkedHashMap<>(head);
        if (g != null) {
            Map<String, Object> gi = goodsItem(g, r);
            x.put("goodsId", goodsId);
            x.put("goodsName", gi.get("goods_name"));
            x.put("goodsImg", gi.get("goods_img"));
            x.put("goodsPrice", gi.get("goods_price"));
            x.put("goodsType", gi.get("goodsType"));
            x.put("hospitalName", gi.get("hospital_name"));
            x.put("cashCouponMoney", gi.get("cashCouponMoney"));
        }
        x.put("videoId", "");
        x.put("videoImg", "");
        x.put("videoName", "");
        return x;
    }

    // ---------------------------------------------------------------- 购物车与收货地址

    private void cartAndAddress() {
        on("/app/goods/saveCart", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> g = db.goods(r.s("goodsId"));
            if (u == null) {
                return err("请先登录");
            }
            if (g == null) {
                return err("该商品已下架");
            }
            int n = Math.max(1, r.i("goodsNum", 1));
            Map<String, Object> c = db.carts.stream().filter(x -> s(x, "user_id").equals(s(u, "user_id")) && s(x, "goods_id").equals(s(g, "goods_id")))
                    .findFirst().orElse(null);
            int total = n + (c == null ? 0 : (int) d(c, "goods_num"));
            if (total > d(g, "goods_stock")) {
                return err("库存不足");
            }
            if (c == null) {
                db.carts.add(m("cart_id", db.nextId("cart"), "user_id", s(u, "user_id"), "goods_id", s(g, "goods_id"), "goods_num", String.valueOf(total)));
            } else {
                c.put("goods_num", String.valueOf(total));
            }
            return done("加入购物车成功");
        });
        on("/app/goods/getCart", r -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> c : where(db.carts, x -> s(x, "user_id").equals(r.s("userId")))) {
                Map<String, Object> g = db.goods(s(c, "goods_id"));
                Map<String, Object> gi = goodsItem(g, r);
                Map<String, Object> grp = groups.computeIfAbsent(s(g, "hospital_id"), k -> m("hospital_id", k, "hospital_name", gi.get("hospital_name"), "carts", new ArrayList<>()));
                ((List<Object>) grp.get("carts")).add(m("cart_id", s(c, "cart_id"), "goods_id", s(g, "goods_id"), "goods_img", s(g, "goods_img"),
                        "goods_name", s(g, "goods_name"), "goods_num", s(c, "goods_num"), "goods_price", s(g, "goods_price"),
                        "goods_state", d(g, "goods_stock") > 0 ? 0 : 1, "goodsType", s(g, "goodsType")));
            }
            return ok(new ArrayList<>(groups.values()));
        });
        on("/app/goods/editCart", r -> {
            Map<String, Object> c = find(db.carts, "cart_id", r.s("cartId"));
            if (c == null) {
                return err("购物车商品不存在");
            }
            int n = r.i("goodsNum", 1);
            if (n < 1) {
                return err("不能再减咯");
            }
            if (n > d(db.goods(s(c, "goods_id")), "goods_stock")) {
                return err("库存不足");
            }
            c.put("goods_num", String.valueOf(n));
            return done("修改成功");
        });
        on("/app/goods/delCart", r -> {
            List<String> l = ids(r.has("cartIds") ? r.s("cartIds") : r.s("cartId"));
            db.carts.removeIf(c -> l.contains(s(c, "cart_id")) && (!r.has("userId") || s(c, "user_id").equals(r.s("userId"))));
            return done("删除成功");
        });
        on("/app/goods/getUserAddress", r -> {
            List<Map<String, Object>> l = where(db.addresses, a -> s(a, "user_id").equals(r.s("userId")));
            l.sort(Comparator.comparing((Map<String, Object> a) -> s(a, "defaultType")).reversed());
            return ok(l);
        });
        Function<Req, Object> saveAddress = r -> {
            if (me(r) == null) {
                return err("请先登录");
            }
            if (r.s("userName").isEmpty()) {
                return err("请填写您的真实姓名");
            }
            if (r.s("userPhone").isEmpty()) {
                return err("请填写您的手机号");
            }
            if (r.s("addressArea").isEmpty()) {
                return err("请选择地区");
            }
            if (r.s("addressDetail").isEmpty()) {
                return err("请输入详细地址");
            }
            Map<String, Object> a;
            if (r.path.endsWith("editUserAddress")) {
                a = find(db.addresses, "user_address_id", r.s("userAddressId"));
                if (a == null || !s(a, "user_id").equals(r.s("userId"))) {
                    return err("地址不存在");
                }
            } else {
                a = m("user_address_id", db.nextId("address"), "user_id", r.s("userId"));
                db.addresses.add(a);
            }
            boolean first = where(db.addresses, x -> s(x, "user_id").equals(r.s("userId"))).size() == 1;
            boolean def = "1".equals(r.s("defaultType")) || first;
            if (def) {
                db.addresses.stream().filter(x -> s(x, "user_id").equals(r.s("userId"))).forEach(x -> x.put("defaultType", "0"));
            }
            a.put("user_name", r.s("userName"));
            a.put("user_phone", r.s("userPhone"));
            a.put("address_ids", r.s("addressIds"));
            a.put("address_area", r.s("addressArea"));
            a.put("address_detail", r.s("addressDetail"));
            a.put("defaultType", def ? "1" : "0");
            return done("地址保存成功");
        };
        on("/app/goods/saveUserAddress", saveAddress);
        on("/app/goods/editUserAddress", saveAddress);
        on("/app/goods/delUserAddress", r -> {
            boolean removed = db.addresses.removeIf(a -> s(a, "user_address_id").equals(r.s("userAddressId"))
                    && (!r.has("userId") || s(a, "user_id").equals(r.s("userId"))));
            return removed ? done("删除成功") : err("地址不存在");
        });
    }

    private Map<String, Object> address(String userId, String addressId) {
        Map<String, Object> a = find(db.addresses, "user_address_id", addressId);
        if (a != null && (userId.isEmpty() || s(a, "user_id").equals(userId))) {
            return a;
        }
        List<Map<String, Object>> l = where(db.addresses, x -> s(x, "user_id").equals(userId));
        return l.stream().filter(x -> "1".equals(s(x, "defaultType"))).findFirst().orElse(l.isEmpty() ? null : l.get(0));
    }

    // ---------------------------------------------------------------- 结算与订单
    // 订单类型 order_type = goodsType: 0 商城项目 1 兑换 2 店中店 3 自营 4 免费领 5 周边; 9 会员卡
    // 订单状态 order_state: 0 待付款 1 待发货/待预约 2 待收货/待核销 3 待评价 4 已完成 5 退款中 6 已退款 7 已取消

    /** 本次结算的商品行: {g: 商品, n: 数量, cart_id} */
    private List<Map<String, Object>> lines(Req r, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (r.has("cartIds")) {
            for (String cid : ids(r.s("cartIds"))) {
                Map<String, Object> c = find(db.carts, "cart_id", cid);
                if (c != null && (userId.isEmpty() || s(c, "user_id").equals(userId))) {
                    out.add(m("g", db.goods(s(c, "goods_id")), "n", (int) d(c, "goods_num"), "cart_id", cid));
                }
            }
            return out;
        }
        for (String gid : ids(r.has("goodsIds") ? r.s("goodsIds") : r.s("goodsId"))) {
            out.add(m("g", db.goods(gid), "n", Math.max(1, r.i("goodsNum", 1)), "cart_id", ""));
        }
        return out;
    }

    /** 检查商品行; 出错返回提示 */
    private String check(List<Map<String, Object>> lines, String userId) {
        if (lines.isEmpty()) {
            return "请选择商品";
        }
        for (Map<String, Object> l : lines) {
            Map<String, Object> g = (Map<String, Object>) l.get("g");
            int n = (int) l.get("n");
            if (g == null) {
                return "该商品已下架";
            }
            if (n > d(g, "goods_stock")) {
                return "库存不足";
            }
            if ("1".equals(s(g, "is_prohibit"))) {
                String digits = s(g, "prohibit_str").replaceAll("\\D", "");
                int limit = digits.isEmpty() ? 1 : Integer.parseInt(digits);
                int bought = db.orders.stream().filter(o -> s(o, "user_id").equals(userId) && !"7".equals(s(o, "order_state")))
                        .flatMap(o -> ((List<Map<String, Object>>) o.get("items")).stream())
                        .filter(it -> s(it, "goods_id").equals(s(g, "goods_id"))).mapToInt(it -> (int) d(it, "goods_num")).sum();
                if (bought + n > limit) {
                    return s(g, "prohibit_str");
                }
            }
            if ("4".equals(s(g, "goodsType")) && db.orders.stream().anyMatch(o -> s(o, "user_id").equals(userId)
                    && s(o, "goods_id").equals(s(g, "goods_id")) && !"7".equals(s(o, "order_state")))) {
                return "您已领取过该商品";
            }
        }
        return null;
    }

    /** 金额: 商品总价、邮费、税费、合计、现金券可抵、余额可抵、应付 */
    private Map<String, BigDecimal> totals(List<Map<String, Object>> lines, Map<String, Object> u, boolean useCoupon, boolean useCash) {
        BigDecimal goods = BigDecimal.ZERO, postage = BigDecimal.ZERO, tariff = BigDecimal.ZERO, couponCap = BigDecimal.ZERO;
        for (Map<String, Object> l : lines) {
            Map<String, Object> g = (Map<String, Object>) l.get("g");
            BigDecimal n = new BigDecimal((int) l.get("n"));
            goods = goods.add(dec(s(g, "goods_price")).multiply(n));
            if (!"4".equals(s(g, "goodsType"))) { // 免费领: 只付邮费, 价格即邮费
                postage = postage.add(dec(s(g, "postage")));
            }
            tariff = tariff.add(dec(s(g, "goods_tariff")).multiply(n));
            if ("1".equals(s(g, "goodsType"))) {
                couponCap = couponCap.add(dec(s(g, "cashCouponMoney")).multiply(n));
            }
        }
        BigDecimal total = goods.add(postage).add(tariff);
        BigDecimal couponAvail = couponCap.min(dec(s(u, "user_coupon"))).min(total);
        // 与 App (ConfirmOrderActivity.getEndPic) 一致: 先扣余额, 再以现金券抵扣余下的部分
        BigDecimal cash = useCash ? dec(s(u, "user_cash")).min(total) : BigDecimal.ZERO;
        BigDecimal coupon = useCoupon ? couponAvail.min(total.subtract(cash)) : BigDecimal.ZERO;
        Map<String, BigDecimal> t = new LinkedHashMap<>();
        t.put("goods", goods);
        t.put("postage", postage);
        t.put("tariff", tariff);
        t.put("total", total);
        t.put("couponAvail", couponAvail);
        t.put("coupon", coupon);
        t.put("cash", cash);
        t.put("pay", total.subtract(coupon).subtract(cash));
        return t;
    }

    private Map<String, Object> addressView(Map<String, Object> a) {
        return a == null ? null : m("user_address_id", s(a, "user_address_id"), "user_name", s(a, "user_name"), "user_phone", s(a, "user_phone"),
                "address_area", s(a, "address_area"), "address_detail", s(a, "address_detail"), "address_ids", s(a, "address_ids"));
    }

    private Object cartOrderView(Req r) {
        Map<String, Object> u = me(r);
        if (u == null) {
            return err("请先登录");
        }
        List<Map<String, Object>> lines = lines(r, s(u, "user_id"));
        String e = check(lines, s(u, "user_id"));
        if (e != null) {
            return err(e);
        }
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        int size = 0;
        for (Map<String, Object> l : lines) {
            Map<String, Object> gi = goodsItem((Map<String, Object>) l.get("g"), r);
            Map<String, Object> grp = groups.computeIfAbsent(s(gi, "hospital_id") + s(gi, "shop_id"), k -> m("hospital_name", gi.get("hospital_name"), "carts", new ArrayList<>()));
            gi.put("goods_num", String.valueOf(l.get("n")));
            gi.put("cart_id", l.get("cart_id"));
            ((List<Object>) grp.get("carts")).add(gi);
            size += (int) l.get("n");
        }
        Map<String, BigDecimal> t = totals(lines, u, false, false);
        return ok(m("goods", new ArrayList<>(groups.values()), "goodsSize", String.valueOf(size), "goodsTotalPrice", money(t.get("total")),
                // 没有地址时给空对象 (App 读 userAddress 的各字段判断是否已有地址)
                "userAddress", address(s(u, "user_id"), r.s("userAddressId")) == null ? m() : addressView(address(s(u, "user_id"), r.s("userAddressId")))));
    }

    private Object singleOrderView(Req r) {
        Map<String, Object> u = me(r);
        if (u == null) {
            return err("请先登录");
        }
        List<Map<String, Object>> lines = lines(r, s(u, "user_id"));
        String e = check(lines, s(u, "user_id"));
        if (e != null) {
            return err(e);
        }
        Map<String, Object> g = (Map<String, Object>) lines.get(0).get("g");
        int n = (int) lines.get(0).get("n");
        Map<String, BigDecimal> t = totals(lines, u, false, false);
        Map<String, Object> x = goodsItem(g, r);
        x.putAll(m("goods_num", String.valueOf(n), "goods_tariff", money(t.get("tariff")), "postage", money(t.get("postage")),
                "goods_postage", s(g, "postage"), "subsidy_postage", s(g, "subsidy_postage"), "user_cash", s(u, "user_cash"),
                // user_coupon: 本单可用的现金券; discount: 抵扣倍率 (几元现金券抵 1 元), App 按 user_coupon / discount 计算抵扣
                "user_coupon", money(t.get("couponAvail")), "discount", "1",
                "discountMsg", "本单可使用现金券抵扣¥" + money(t.get("couponAvail")),
                "couponMoneyMsg", "现金券余额¥" + s(u, "user_coupon"), "goodsTotalPrice", money(t.get("total")),
                "goodsSize", String.valueOf(n)));
        List<Map<String, Object>> info = system("1".equals(s(g, "goodsType")) ? "EXGOODES_TEXT" : "GOODES_TEXT");
        x.put("info", info.isEmpty() ? null : info.get(0));
        Map<String, Object> a = addressView(address(s(u, "user_id"), r.s("userAddressId")));
        x.putAll(a == null ? m("user_address_id", "", "user_name", "", "user_phone", "", "address_area", "", "address_detail", "") : a);
        return ok(x);
    }

    /** 下单 (扣库存、现金券、余额); 应付为 0 时直接完成支付 */
    private Object createOrder(Req r, String type) {
        String addrId = r.s("userAddressId");
        Map<String, Object> u = me(r);
        if (u == null && !addrId.isEmpty() && find(db.addresses, "user_address_id", addrId) != null) {
            u = db.user(s(find(db.addresses, "user_address_id", addrId), "user_id"));
        }
        if (u == null && r.has("cartIds")) {
            Map<String, Object> c = find(db.carts, "cart_id", ids(r.s("cartIds")).get(0));
            u = c == null ? null : db.user(s(c, "user_id"));
        }
        if (u == null) {
            return err("请先登录");
        }
        String uid = s(u, "user_id");
        List<Map<String, Object>> lines = lines(r, uid);
        String e = check(lines, uid);
        if (e != null) {
            return err(e);
        }
        Map<String, Object> a = address(uid, addrId);
        if (a == null && ("1".equals(type) || "3".equals(type) || "4".equals(type))) {
            return err("您还没有地址，请先去添加地址！");
        }
        Map<String, BigDecimal> t = totals(lines, u, "1".equals(r.s("isUserCoupon")), "1".equals(r.s("isUserCash")));
        Map<String, Object> g0 = (Map<String, Object>) lines.get(0).get("g");
        Map<String, Object> gi0 = goodsItem(g0, r);
        String id = db.nextId("order");
        String num = "FG" + Db.fmt("yyyyMMddHHmmss", new Date()) + id;
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> l : lines) {
            Map<String, Object> g = (Map<String, Object>) l.get("g");
            items.add(m("goods_id", s(g, "goods_id"), "goods_name", s(g, "goods_name"), "goods_img", s(g, "goods_img"),
                    "goods_price", s(g, "goods_price"), "goods_num", String.valueOf(l.get("n")), "postage", s(g, "postage")));
            g.put("goods_stock", String.valueOf((int) d(g, "goods_stock") - (int) l.get("n")));
            if (!s(l, "cart_id").isEmpty()) {
                db.carts.removeIf(c -> s(c, "cart_id").equals(s(l, "cart_id")));
            }
        }
        Map<String, Object> o = m("order_id", id, "order_num", num, "user_id", uid, "order_type", type, "order_state", "0",
                "items", items, "goods_id", s(g0, "goods_id"), "goods_name", s(g0, "goods_name"), "hospital_id", s(g0, "hospital_id"),
                "hospital_name", gi0.get("hospital_name"), "shop_id", s(g0, "shop_id"), "order_should_pay", money(t.get("total")),
                "order_payment", money(t.get("pay")), "balanceDeduction", money(t.get("cash")), "couponDeduction", money(t.get("coupon")),
                "goods_tariff", money(t.get("tariff")), "postage", money(t.get("postage")), "order_pay_type", r.s("orderPayType"),
                "receiverName", s(a, "user_name"), "receiverTel", s(a, "user_phone"), "addressArea", s(a, "address_area"),
                "addressDetail", s(a, "address_detail"), "remark", r.s("remark"), "insert_time", Db.now(), "pay_time", "",
                "is_stock_right", s(g0, "is_stock_right"), "order_arelt", "确定将该订单转换为现金券吗？可获得¥" + money(t.get("total")) + "现金券");
        db.orders.add(o);
        Db.add(u, "user_coupon", t.get("coupon").negate());
        Db.add(u, "user_cash", t.get("cash").negate());
        db.bill(uid, "订单抵扣", t.get("coupon"), "2", "1", s(g0, "goods_name"), num);
        db.bill(uid, "余额支付", t.get("cash"), "1", "1", s(g0, "goods_name"), num);
        if (t.get("pay").signum() <= 0) {
            db.payOrder(num);
        }
        return payInfo(o, r.has("orderPayType") ? r.s("orderPayType") : r.s("payType"));
    }

    /** 支付参数 (PayInfoBean 平铺): payChannel 0 直连 (orderString / appPayJson), 1 银联商务 (payCode) */
    private Map<String, Object> payInfo(Map<String, Object> o, String payType) {
        int ch = (int) d(db.config, "payChannel");
        BigDecimal pay = dec(s(o, "order_payment"));
        o.put("order_pay_type", payType);
        Map<String, Object> x = m("code", "200", "msg", "下单成功", "payChannel", ch, "orderNum", s(o, "order_num"),
                "orderId", s(o, "order_id"), "orderPaymentAll", pay.doubleValue());
        if (pay.signum() > 0) {
            String nonce = Long.toHexString(db.random.nextLong());
            x.put("payCode", StubServer.GSON.toJson(m("merOrderId", s(o, "order_num"), "totalAmount", pay.movePointRight(2).intValue(),
                    "payChannel", "1".equals(payType) ? "01" : "02", "nonce", nonce)));
            if (ch == 0 && !"1".equals(payType)) {
                // An Alipay app-payment order string carries biz_content, timestamp, version,
                // sign_type and sign; this one has none of them and is never signed.
                x.put("orderString", "app_id=" + s(db.config, "aliAppId") + "&method=alipay.trade.app.pay&charset=utf-8&out_trade_no="
                        + s(o, "order_num") + "&total_amount=" + money(pay) + "&subject=" + s(o, "goods_name") + "&nonce=" + nonce);
            } else if (ch == 0) {
                // WeChat Pay expects sign to be an MD5 or HMAC-SHA256 digest of the other fields
                // made with the merchant key, and prepayid to be issued by WeChat. Here sign is
                // the hex Java hashCode of the order number plus nonce, and prepayid is just "wx"
                // plus the order number.
                x.put("appPayJson", m("appid", s(db.config, "wxAppId"), "partnerid", s(db.config, "wxPartnerId"), "prepayid", "wx" + s(o, "order_num"),
                        "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay",
                        "sign", Integer.toHexString((s(o, "order_num") + nonce).hashCode())));
            }
        }
        return x;
    }

    private Map<String, Object> orderItem(Map<String, Object> o) {
        List<Map<String, Object>> items = (List<Map<String, Object>>) o.get("items");
        Map<String, Object> x = m("order_id", s(o, "order_id"), "order_num", s(o, "order_num"), "order_state", s(o, "order_state"),
                "order_type", s(o, "order_type"), "order_payment", s(o, "order_payment"), "hospital_name", s(o, "hospital_name"),
                "hospital_id", s(o, "hospital_id"), "shop_id", s(o, "shop_id"), "goods", items,
                "goodsSize", String.valueOf(items.stream().mapToInt(it -> (int) d(it, "goods_num")).sum()), "goods_tariff", s(o, "goods_tariff"),
                "is_stock_right", s(o, "is_stock_right"), "order_arelt", s(o, "order_arelt"), "insert_time", s(o, "insert_time"));
        return x;
    }

    private Object orderList(Req r, List<String> types) {
        String st = r.s("orderState");
        List<Map<String, Object>> l = where(db.orders, o -> s(o, "user_id").equals(r.s("userId")) && !o.containsKey("deleted")
                && types.contains(s(o, "order_type")) && (st.isEmpty() || s(o, "order_state").equals(st) || ("5".equals(st) && "6".equals(s(o, "order_state")))));
        Collections.reverse(l);
        return ok(page(l, r).stream().map(this::orderItem).collect(Collectors.toList()));
    }

    private Object orderDetail(Req r) {
        Map<String, Object> o = db.order(r.s("orderId"));
        if (o == null || o.containsKey("deleted")) {
            return err("订单不存在");
        }
        Map<String, Object> x = orderItem(o);
        Map<String, Object> h = db.hospital(s(o, "hospital_id"));
        Map<String, Object> sh = db.shop(s(o, "shop_id"));
        for (String k : new String[]{"order_pay_type", "insert_time", "pay_time", "receiverName", "receiverTel", "addressArea", "addressDetail",
                "balanceDeduction", "couponDeduction", "order_should_pay", "doctor_id", "doctor_name", "doctor_headimg", "remark", "book_date"}) {
            x.put(k, s(o, k));
        }
        x.put("address_detail", sh != null ? s(sh, "address_detail") : s(h, "address_detail"));
        x.put("hospital_name", sh != null ? s(sh, "shop_name") : s(o, "hospital_name"));
        List<Map<String, Object>> trace = (List<Map<String, Object>>) o.get("logistics");
        x.put("logistics", trace == null || trace.isEmpty() ? null : trace.get(0));
        x.put("refundInstruction", "1".equals(s(o, "order_state")) ? s(db.config, "refundInstruction") : "");
        return ok(x);
    }

    private Map<String, Object> owned(Req r) {
        Map<String, Object> o = db.order(r.s("orderId"));
        return o == null || o.containsKey("deleted") || (r.has("userId") && !s(o, "user_id").equals(r.s("userId"))) ? null : o;
    }

    private void orders() {
        on("/app/goods/getOrderView", this::cartOrderView);
        on("/app/goods/getShopOrderView", this::cartOrderView);
        on("/app/goods/getExOrderView", this::singleOrderView);
        on("/app/goods/getSfOrderView", this::singleOrderView);
        on("/app/goods/getAsOrderView", this::singleOrderView);
        on("/app/goods/getBsOrderView", this::singleOrderView);
        on("/app/order/orderPay", r -> createOrder(r, r.has("orderType") ? r.s("orderType") : "0"));
        on("/app/order/exchangeOrderPayNew", r -> createOrder(r, r.has("orderType") ? r.s("orderType") : "1"));
        on("/app/order/lilySupplierOrder", r -> createOrder(r, "4"));
        on("/app/order/againOrderPay", r -> {
            Map<String, Object> o = owned(r);
            if (o == null) {
                return err("订单不存在");
            }
            return "0".equals(s(o, "order_state")) ? payInfo(o, r.s("orderPayType")) : err("订单状态已变更，无需支付");
        });
        on("/app/order/payQuery", r -> {
            Map<String, Object> o = db.order(r.s("originalMerOrderId"));
            boolean paid = o != null && "1".equals(s(o, "paid"));
            return m("code", "200", "msg", paid ? "支付成功" : "未支付", "status", paid ? 0 : 1, "data", "");
        });
        on("/app/order/cancelOrder", r -> {
            Map<String, Object> o = owned(r);
            if (o == null || !"0".equals(s(o, "order_state"))) {
                return err("该订单无法取消");
            }
            o.put("order_state", "7");
            Map<String, Object> u = db.user(s(o, "user_id"));
            Db.add(u, "user_coupon", dec(s(o, "couponDeduction")));
            Db.add(u, "user_cash", dec(s(o, "balanceDeduction")));
            db.bill(s(u, "user_id"), "取消订单退回", dec(s(o, "couponDeduction")), "2", "0", s(o, "goods_name"), s(o, "order_num"));
            db.bill(s(u, "user_id"), "取消订单退回", dec(s(o, "balanceDeduction")), "1", "0", s(o, "goods_name"), s(o, "order_num"));
            for (Map<String, Object> it : (List<Map<String, Object>>) o.get("items")) {
                Map<String, Object> g = db.goods(s(it, "goods_id"));
                if (g != null) {
                    g.put("goods_stock", String.valueOf((int) d(g, "goods_stock") + (int) d(it, "goods_num")));
                }
            }
            return done("订单已取消");
        });
        on("/app/user/delOrder", r -> {
            Map<String, Object> o = owned(r);
            if (o == null || !Arrays.asList("4", "6", "7").contains(s(o, "order_state"))) {
                return err("该订单无法删除");
            }
            o.put("deleted", "1");
            return done("订单已删除");
        });
        Function<Req, Object> confirm = r -> {
            Map<String, Object> o = owned(r);
            if (o == null || !"2".equals(s(o, "order_state"))) {
                return err("该订单无法确认收货");
            }
            o.put("order_state", "3");
            return done("确认收货成功");
        };
        on("/app/order/updateOrder", confirm);
        on("/app/user/exOrderConfirm", confirm);
        on("/app/order/equityExchangeCoupon", r -> {
            Map<String, Object> o = owned(r);
            if (o == null || !"1".equals(s(o, "order_state")) || !"1".equals(s(o, "is_stock_right"))) {
                return err("该订单不支持转换现金券");
            }
            o.put("order_state", "6");
            BigDecimal v = dec(s(o, "order_should_pay"));
            Map<String, Object> u = db.user(s(o, "user_id"));
            Db.add(u, "user_coupon", v);
            db.bill(s(u, "user_id"), "订单转换现金券", v, "2", "0", s(o, "goods_name"), s(o, "order_num"));
            return done("已转换为现金券");
        });
        on("/app/user/getMyOrderList", r -> orderList(r, Arrays.asList("0", "2")));
        on("/app/user/getMyExOrderList", r -> orderList(r, Collections.singletonList("1")));
        on("/app/user/getMySfOrderList", r -> orderList(r, Collections.singletonList("3")));
        on("/app/user/getMyBsOrderList", r -> orderList(r, Collections.singletonList("4")));
        on("/app/user/getMyAsOrderList", r -> orderList(r, Collections.singletonList("5")));
        for (String p : new String[]{"getMyOrderDetail", "getMyExOrderDetail", "getMySfOrderDetail", "getMyBsOrderDetail", "getMyAsOrderDetail"}) {
            on("/app/user/" + p, this::orderDetail);
        }
        on("/app/user/getLogistics", r -> {
            Map<String, Object> o = db.order(r.s("orderId"));
            List<Map<String, Object>> trace = o == null ? null : (List<Map<String, Object>>) o.get("logistics");
            if (trace == null || trace.isEmpty()) {
                return err("暂无物流信息");
            }
            return ok(m("state", "3".equals(s(o, "order_state")) || "4".equals(s(o, "order_state")) ? "已签收" : "运输中", "com", "顺丰速运",
                    "nu", s(o, "express_no"), "phone", "95338", "img", "/img/express/sf.png",
                    "address", s(o, "addressArea") + s(o, "addressDetail"), "data", trace));
        });
        on("/app/user/getRefundReason", r -> ok(m("refundInstruction", s(db.config, "refundInstruction"),
                "refundReason", db.refundReasons, "refundReasonDt", db.refundReasonsDt)));
        on("/app/user/orderRefund", r -> {
            Map<String, Object> o = owned(r);
            if (o == null) {
                return err("订单不存在");
            }
            String st = s(o, "order_state");
            boolean service = Arrays.asList("0", "2", "5").contains(s(o, "order_type"));
            if (!("1".equals(st) || ("2".equals(st) && service))) {
                return err("该订单当前状态不能申请退款");
            }
            if (find(db.refundReasons, "refundReasonId", r.s("refundReasonType")) == null && find(db.refundReasons, "refundReasonId", r.s("refundReasonId")) == null
                    && find(db.refundReasonsDt, "refundReasonId", r.s("refundReasonId")) == null) {
                return err("请选择退款原因");
            }
            o.put("order_state", "5");
            o.put("refund_reason", r.s("refundReasonType") + "," + r.s("refundReasonId"));
            return done("退款申请已提交，请耐心等待审核");
        });
        on("/app/user/saveComment", r -> {
            Map<String, Object> o = owned(r);
            Map<String, Object> u = me(r);
            if (o == null || u == null) {
                return err("订单不存在");
            }
            if (!"3".equals(s(o, "order_state"))) {
                return err("该订单不能评价");
            }
            if (r.s("commentContent").isEmpty()) {
                return err("请输入评价内容");
            }
            db.comments.add(0, m("goods_id", r.has("goodsId") ? r.s("goodsId") : s(o, "goods_id"), "user_nickname", s(u, "user_nickname"),
                    "user_headimg", s(u, "user_headimg"), "comment_content", r.s("commentContent"), "comment_score", r.s("commentScore"),
                    "insert_time", Db.now()));
            o.put("order_state", "4");
            return done("评价成功");
        });
    }

    // ---------------------------------------------------------------- 预约医生档期

    private List<Map<String, Object>> bookDoctors(Map<String, Object> g) {
        List<Object> ids = g.get("doctor_ids") instanceof List ? (List<Object>) g.get("doctor_ids") : Collections.emptyList();
        List<Map<String, Object>> l = where(db.doctors, dr -> ids.contains(s(dr, "doctor_id")));
        return !l.isEmpty() ? l : where(db.doctors, dr -> !s(g, "shop_id").isEmpty() ? s(dr, "shop_id").equals(s(g, "shop_id"))
                : s(dr, "hospital_id").equals(s(g, "hospital_id")) && s(dr, "shop_id").isEmpty());
    }

    private int left(Map<String, Object> dr, java.time.LocalDate day, String typeId) {
        boolean works = ((List<Object>) dr.get("workDays")).stream().anyMatch(w -> ((Number) w).intValue() == day.getDayOfWeek().getValue());
        if (!works || !day.isAfter(java.time.LocalDate.now())) {
            return 0;
        }
        return (int) d(dr, "slots") - db.booked.getOrDefault(s(dr, "doctor_id") + "|" + day + "|" + typeId, 0);
    }

    private boolean bookable(List<Map<String, Object>> drs, java.time.LocalDate day) {
        return drs.stream().anyMatch(dr -> db.scheduleTypes.stream().anyMatch(t -> left(dr, day, s(t, "doctorDateTypeId")) > 0));
    }

    private List<Map<String, Object>> dateMap(List<Map<String, Object>> drs, java.time.YearMonth ym) {
        List<Map<String, Object>> out = new ArrayList<>();
        java.time.LocalDate today = java.time.LocalDate.now();
        for (int i = 1; i <= ym.lengthOfMonth(); i++) {
            java.time.LocalDate day = ym.atDay(i);
            if (day.isBefore(today)) {
                continue;
            }
            boolean ok = bookable(drs, day);
            out.add(m("date", day.toString(), "monthDay", String.format("%02d-%02d", day.getMonthValue(), i),
                    "week", WEEK[day.getDayOfWeek().getValue() % 7], "typeName", ok ? "可预约" : day.isAfter(today) ? "约满" : "不可约",
                    "typeBoolean", ok, "cheak", false));
        }
        return out;
    }

    private List<Map<String, Object>> doctorsOn(List<Map<String, Object>> drs, String date) {
        java.time.LocalDate day = java.time.LocalDate.parse(date.substring(0, Math.min(10, date.length())));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> dr : drs) {
            List<Map<String, Object>> slots = new ArrayList<>();
            int total = 0;
            for (Map<String, Object> t : db.scheduleTypes) {
                int n = Math.max(0, left(dr, day, s(t, "doctorDateTypeId")));
                total += n;
                Map<String, Object> x = new LinkedHashMap<>(t);
                x.put("doctorDateType", s(t, "doctorDateTypeId"));
                x.put("doctorDateStateName", n > 0 ? "余" + n : "约满");
                x.put("isSelected", n > 0);
                x.put("cheaked", false);
                slots.add(x);
            }
            if (((List<Object>) dr.get("workDays")).stream().anyMatch(w -> ((Number) w).intValue() == day.getDayOfWeek().getValue())) {
                Map<String, Object> x = doctorItem(dr);
                x.putAll(m("hospitalId", s(dr, "hospital_id"), "doctorDescribe", s(dr, "doctor_describe"), "doctorProject", s(dr, "doctor_project"),
                        "appointmentDate", day.toString(), "trueNumber", String.valueOf(total), "doctorScheduleMapList", slots));
                x.remove("goodsclassify");
                out.add(x);
            }
        }
        return out;
    }

    private Object reserve(Map<String, Object> o, String doctorId, String date, String typeId) {
        if (o == null) {
            return err("订单不存在");
        }
        if (!"1".equals(s(o, "order_state"))) {
            return err("该订单不能预约");
        }
        Map<String, Object> dr = db.doctor(doctorId);
        Map<String, Object> type = find(db.scheduleTypes, "doctorDateTypeId", typeId);
        if (dr == null || type == null || date.isEmpty()) {
            return err("请选择医生档期");
        }
        java.time.LocalDate day = java.time.LocalDate.parse(date.substring(0, Math.min(10, date.length())));
        if (left(dr, day, typeId) <= 0) {
            return err("该时段已约满，请选择其他时段");
        }
        db.booked.merge(doctorId + "|" + day + "|" + typeId, 1, Integer::sum);
        o.putAll(m("order_state", "2", "doctor_id", doctorId, "doctor_name", s(dr, "doctor_name"), "doctor_headimg", s(dr, "doctor_headimg"),
                "book_date", day + " " + s(type, "doctorDateTypeName") + " " + s(type, "doctorDateTypeTime")));
        return m("code", "200", "msg", "预约成功", "data", m("date", day + " " + WEEK[day.getDayOfWeek().getValue() % 7] + " " + s(type, "doctorDateTypeName"),
                "time", s(type, "doctorDateTypeTime")));
    }

    private void booking() {
        Function<Req, Object> init = r -> {
            Map<String, Object> g = db.goods(r.s("goodsId"));
            if (g == null) {
                return err("该商品已下架");
            }
            List<Map<String, Object>> drs = bookDoctors(g);
            java.time.YearMonth ym = java.time.YearMonth.now();
            if (!bookable(drs, ym.atEndOfMonth()) && dateMap(drs, ym).stream().noneMatch(x -> (Boolean) x.get("typeBoolean"))) {
                ym = ym.plusMonths(1);
            }
            List<Map<String, Object>> days = dateMap(drs, ym);
            String newDate = days.stream().filter(x -> (Boolean) x.get("typeBoolean")).map(x -> s(x, "date")).findFirst().orElse(s(days.get(0), "date"));
            List<String> months = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                months.add(java.time.YearMonth.now().plusMonths(i).toString());
            }
            Map<String, Object> sh = db.shop(s(g, "shop_id"));
            return ok(m("goodsName", s(g, "goods_name"), "hospitalName", sh != null ? s(sh, "shop_name") : s(db.hospital(s(g, "hospital_id")), "hospital_name"),
                    "hospitalId", s(g, "hospital_id"), "appointmentMsg", s(db.config, "appointmentMsg"), "monthList", months,
                    "startDate", ym.toString(), "newDate", newDate, "dateMapList", days, "doctorsList", doctorsOn(drs, newDate)));
        };
        on("/app/user/toAppointmentNew", init);
        on("/app/user/toAppointment", init);
        Function<Req, Object> month = r -> {
            Map<String, Object> g = db.goods(r.s("goodsId"));
            if (g == null) {
                return err("该商品已下架");
            }
            String key = r.s("dateKey").replaceAll("[年/.]", "-").replace("月", "");
            return ok(m("dateMapList", dateMap(bookDoctors(g), java.time.YearMonth.parse(key.substring(0, 7)))));
        };
        on("/app/user/appointmentMonthNew", month);
        on("/app/user/appointmentMonth", month);
        Function<Req, Object> schedule = r -> {
            Map<String, Object> g = db.goods(r.s("goodsId"));
            return g == null ? err("该商品已下架") : ok(m("doctorsList", doctorsOn(bookDoctors(g), r.s("startTime"))));
        };
        on("/app/user/selectDoctorSchedulePageNew", schedule);
        on("/app/user/selectDoctorSchedulePage", schedule);
        Function<Req, Object> temp = r -> reserve(db.order(r.s("orderId")), r.s("doctorId"), r.s("doctorDate"), r.s("doctorDateTypeId"));
        on("/app/user/tempReserve", temp);
        on("/app/user/newReserve", temp);
        on("/app/user/getDoctorFree", r -> {
            Map<String, Object> dr = db.doctor(r.s("doctorId"));
            if (dr == null || !r.has("doctorFree")) {
                return ok(new ArrayList<>());
            }
            java.time.LocalDate day = java.time.LocalDate.parse(r.s("doctorFree").substring(0, 10));
            return ok(db.scheduleTypes.stream().filter(t -> left(dr, day, s(t, "doctorDateTypeId")) > 0)
                    .map(t -> m("free_id", s(dr, "doctor_id") + "|" + day + "|" + s(t, "doctorDateTypeId"),
                            "doctor_free", s(t, "doctorDateTypeName") + " " + s(t, "doctorDateTypeTime"), "chick", false)).collect(Collectors.toList()));
        });
        on("/app/user/reserve", r -> {
            String[] f = r.s("freeId").split("\\|");
            if (f.length != 3) {
                return err("请选择日期及时间段");
            }
            Object res = reserve(db.order(r.s("orderId")), f[0], f[1], f[2]);
            return "200".equals(((Map<String, Object>) res).get("code")) ? done("预约成功") : res;
        });
    }

    // ---------------------------------------------------------------- 钱包、账单、会员、邀请

    private Map<String, Object> accountView(Map<String, Object> a) {
        String no = s(a, "userAccount");
        String shown = "3".equals(s(a, "bankType")) && no.length() > 4 ? "**** **** **** " + no.substring(no.length() - 4) : no;
        return m("accountId", s(a, "accountId"), "userName", s(a, "userName"), "userAccount", shown, "bank", s(a, "bank"), "bankOpen", s(a, "bankOpen"));
    }

    private Object profitList(Req r, String kind) {
        List<Map<String, Object>> l = where(db.profits, p -> s(p, "user_id").equals(r.s("userId")) && s(p, "kind").equals(kind)
                && (!r.has("type") || s(p, "type").equals(r.s("type"))));
        l.sort(Comparator.comparing((Map<String, Object> p) -> s(p, "insertTime")).reversed());
        return ok(page(l, r));
    }

    private List<Map<String, Object>> userBills(Req r, String type, String io) {
        List<Map<String, Object>> l = where(db.bills, b -> s(b, "user_id").equals(r.s("userId"))
                && (type.isEmpty() || "0".equals(type) || s(b, "cash_coupon_type").equals(type)) && (io.isEmpty() || s(b, "io").equals(io))
                && (!r.has("cashTime") || s(b, "time").startsWith(r.s("cashTime"))));
        l.sort(Comparator.comparing((Map<String, Object> b) -> s(b, "time")).reversed());
        return l;
    }

    private Map<String, Object> billItem(Map<String, Object> b) {
        Map<String, Object> x = new LinkedHashMap<>(b);
        String t = s(b, "time");
        x.put("cash_coupon_money", ("1".equals(s(b, "io")) ? "-" : "+") + s(b, "cash_coupon_money"));
        x.put("cash_coupon_state", s(b, "io"));
        x.put("date", t.length() >= 16 ? t.substring(5, 16) : t);
        x.put("day", t.length() >= 10 ? t.substring(8, 10) : t);
        x.put("insert_time", t);
        return x;
    }

    private void wallet() {
        on("/app/user/getUserWallet", r -> {
            Map<String, Object> u = me(r);
            if (u == null) {
                return err("用户不存在");
            }
            Map<String, Object> x = mineData(u);
            x.put("moneyExplains", system("cashExplanins"));
            return ok(x);
        });
        on("/app/user/getUserAccountSystemInfo", r -> ok(m("cashAmounts", system("cashAmounts"), "cashExplanins", system("cashExplanins"))));
        on("/app/user/getUserAccount", r -> {
            Map<String, Object> a = db.accounts.stream().filter(x -> s(x, "user_id").equals(r.s("userId")) && s(x, "bankType").equals(r.s("bankType")))
                    .findFirst().orElse(null);
            return ok(a == null ? m("accountId", "", "userName", "", "userAccount", "", "bank", "", "bankOpen", "") : accountView(a));
        });
        on("/app/user/saveUserAccount", r -> {
            if (me(r) == null) {
                return err("用户不存在");
            }
            if (r.s("userName").isEmpty()) {
                return err("请输入持卡人姓名");
            }
            if (r.s("userAccount").isEmpty()) {
                return err("请输入银行卡卡号");
            }
            if ("3".equals(r.s("bankType")) && r.s("bank").isEmpty()) {
                return err("请输入银行卡名称");
            }
            if ("3".equals(r.s("bankType")) && r.s("bankOpen").isEmpty()) {
                return err("请输入开户行支行名称");
            }
            Map<String, Object> a = db.accounts.stream().filter(x -> s(x, "user_id").equals(r.s("userId")) && s(x, "bankType").equals(r.s("bankType")))
                    .findFirst().orElse(null);
            if (a == null) {
                a = m("accountId", db.nextId("account"), "user_id", r.s("userId"), "bankType", r.s("bankType"));
                db.accounts.add(a);
            }
            a.putAll(m("userName", r.s("userName"), "userAccount", r.s("userAccount"), "bank", r.s("bank"), "bankOpen", r.s("bankOpen")));
            // 银行卡 (AddUnionBankActivity) 按 NormalEntity 解析: data 为空串; 支付宝按 BaseEntity<UserAccountBean>
            return "3".equals(r.s("bankType")) ? done("银行卡绑定成功") : m("code", "200", "msg", "支付宝授权成功", "data", accountView(a));
        });
        on("/app/user/saveUsercash", r -> {
            Map<String, Object> u = me(r);
            if (u == null) {
                return err("用户不存在");
            }
            Map<String, Object> a = find(db.accounts, "accountId", r.s("accountId"));
            if (a == null || !s(a, "user_id").equals(s(u, "user_id"))) {
                return err("1".equals(r.s("cashType")) ? "未授权支付宝" : "未绑定银行卡");
            }
            BigDecimal amt = dec(r.s("cashMoney"));
            if (amt.signum() <= 0) {
                return err("请输入提现金额");
            }
            String field = "1".equals(r.s("type")) ? "dividend" : "user_cash";
            if (amt.compareTo(dec(s(u, field))) > 0) {
                return err("可提现金额不足");
            }
            Db.add(u, field, amt.negate());
            Db.add(u, "user_frozen", amt);
            db.cashes.add(0, m("cash_id", db.nextId("cash"), "user_id", s(u, "user_id"), "user_name", s(a, "userName"), "cash_money", money(amt),
                    "cash_type", r.s("cashType"), "type", r.s("type"), "cash_state", "0", "cash_dealnum", "", "cash_fallreason", "", "insert_time", Db.now()));
            db.bill(s(u, "user_id"), "1".equals(r.s("type")) ? "分红提现" : "余额提现", amt, "1", "1", "", "");
            return done("提现申请已提交");
        });
        on("/app/user/getUsercash", r -> ok(page(where(db.cashes, c -> s(c, "user_id").equals(r.s("userId"))
                && (!r.has("type") || s(c, "type").equals(r.s("type")))), r)));
        on("/app/user/getAliStr", r -> me(r) == null ? err("用户不存在") : ok(m("aliStr", "apiname=com.alipay.account.auth&app_id=" + s(db.config, "aliAppId")
                + "&biz_type=openservice&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + r.s("userId") + Db.fmt("yyyyMMddHHmmss", new Date())
                + "&auth_type=AUTHACCOUNT&sign_type=RSA2")));
        on("/app/user/getAliUser", r -> r.has("authCode") ? ok(m("user_id", "2088" + String.format("%012d", Math.abs((long) r.s("authCode").hashCode())),
                "nick_name", "支付宝用户" + r.s("authCode").substring(Math.max(0, r.s("authCode").length() - 4)))) : err("授权失败"));
        on("/app/user/getNewMyCashCoupon", r -> {
            String type = r.s("cashCouponType");
            List<Map<String, Object>> all = userBills(r, type, r.s("type"));
            Map<String, Map<String, Object>> months = new LinkedHashMap<>();
            if (r.has("cashTime")) { // 按月查询时该月总有一组(可为空)
                months.put(r.s("cashTime"), m("time", r.s("cashTime"), "incomeTotal", "0.00", "expenditureTotal", "0.00", "newCashCouponItem", new ArrayList<>()));
            }
            for (Map<String, Object> b : page(all, r)) {
                String mon = s(b, "time").substring(0, 7);
                Map<String, Object> g = months.computeIfAbsent(mon, k -> m("time", k, "incomeTotal", "0.00", "expenditureTotal", "0.00", "newCashCouponItem", new ArrayList<>()));
                ((List<Object>) g.get("newCashCouponItem")).add(billItem(b));
            }
            for (Map<String, Object> g : months.values()) {
                List<Map<String, Object>> inMonth = where(all, b -> s(b, "time").startsWith(s(g, "time")));
                g.put("incomeTotal", money(inMonth.stream().filter(b -> "0".equals(s(b, "io"))).map(b -> dec(s(b, "cash_coupon_money"))).reduce(BigDecimal.ZERO, BigDecimal::add)));
                g.put("expenditureTotal", money(inMonth.stream().filter(b -> "1".equals(s(b, "io"))).map(b -> dec(s(b, "cash_coupon_money"))).reduce(BigDecimal.ZERO, BigDecimal::add)));
            }
            return ok(m("incomeTotal", money(all.stream().filter(b -> "0".equals(s(b, "io"))).map(b -> dec(s(b, "cash_coupon_money"))).reduce(BigDecimal.ZERO, BigDecimal::add)),
                    "expenditureTotal", money(all.stream().filter(b -> "1".equals(s(b, "io"))).map(b -> dec(s(b, "cash_coupon_money"))).reduce(BigDecimal.ZERO, BigDecimal::add)),
                    "CashCoupons", new ArrayList<>(months.values())));
        });
        on("/app/user/getUserCashCoupon", r -> {
            Map<String, Object> u = me(r);
            if (u == null) {
                return err("用户不存在");
            }
            BigDecimal used = sumBills(s(u, "user_id"), "2", "1");
            BigDecimal got = sumBills(s(u, "user_id"), "2", "0");
            return ok(m("userCoupon", s(u, "user_coupon"), "userCouponFrozen", s(u, "user_coupon_frozen"), "sumCouponAlreadyUsed", money(got),
                    "sumCouponConsumption", money(used), "Effect", system("couponEffect"), "ObtainSubsidies", system("couponObtain")));
        });
        // 现金券 / 补贴明细: type 0 获得 1 使用, 其它全部
        Function<Req, Object> coupons = r -> ok(page(userBills(r, "2", Arrays.asList("0", "1").contains(r.s("type")) ? r.s("type") : ""), r)
                .stream().map(b -> { // 列表按收支自己加正负号, 金额不带符号
                    Map<String, Object> x = billItem(b);
                    x.put("cash_coupon_money", s(b, "cash_coupon_money"));
                    return x;
                }).collect(Collectors.toList()));
        on("/app/goods/getCashCoupon", coupons);
        on("/app/goods/getNewCashCoupon", coupons);
        // 补贴明细: type 0 现金(余额类), 1 现金券; 只列获得的
        on("/app/user/getSubsidy", r -> ok(page(userBills(r, "1".equals(r.s("type")) ? "2" : "1", "0"), r).stream().map(b -> {
            Map<String, Object> x = billItem(b);
            x.put("cash_coupon_money", s(b, "cash_coupon_money"));
            return x;
        }).collect(Collectors.toList())));
        on("/app/user/incomeItem", r -> {
            List<String> types = ids(r.s("type"));
            List<Map<String, Object>> l = where(db.incomes, i -> s(i, "user_id").equals(r.s("userId")) && (types.isEmpty() || types.contains(s(i, "type"))));
            l.sort(Comparator.comparing((Map<String, Object> i) -> s(i, "insertTimeTemp")).reversed());
            return ok(m("list", page(l, r)));
        });
        on("/app/user/getUserLevel", r -> {
            Map<String, Object> u = me(r);
            if (u == null) {
                return err("用户不存在");
            }
            List<String> names = (List<String>) db.config.get("vipEquityLevelNames");
            int lv = Math.min(names.size() - 1, (int) d(u, "equityLevel"));
            BigDecimal spent = db.orders.stream().filter(o -> s(o, "user_id").equals(s(u, "user_id")) && "1".equals(s(o, "paid")))
                    .map(o -> dec(s(o, "order_should_pay"))).reduce(BigDecimal.ZERO, BigDecimal::add);
            int pct = Math.min(100, spent.multiply(new BigDecimal(100)).divide(new BigDecimal(10000), 0, BigDecimal.ROUND_DOWN).intValue());
            return ok(m("time", s(u, "insert_time").length() >= 10 ? s(u, "insert_time").substring(0, 10) : "", "equityStr", names.get(lv),
                    "equityStrDescTitle", lv + 1 < names.size() ? "距离" + names.get(lv + 1) : "已是最高等级",
                    "equityStrDesc", "累计消费¥" + money(spent), "percentage", String.valueOf(pct), "equityBanner", banners("vip"),
                    "equityCopywritings", system("equityCopywritings")));
        });
        on("/app/user/agreement", r -> {
            Map<String, Object> u = me(r);
            if (u == null) {
                return err("用户不存在");
            }
            u.put("isAgree", "1");
            return done("已同意协议");
        });
        on("/app/user/getNewEquityProfitList", r -> profitList(r, "equity"));
        on("/app/user/getNewShareholderProfitList", r -> profitList(r, "shareholder"));
        on("/app/user/getUserDividendList", r -> profitList(r, "dividend"));
        on("/app/order/toEquityCardOrder", r -> ok(m("vipList", db.vipList)));
        on("/app/order/equityCardOrderPay", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> vip = find(db.vipList, "vipId", r.s("vipId"));
            if (u == null) {
                return err("请先登录");
            }
            if (vip == null) {
                return err("请选择会员卡");
            }
            String id = db.nextId("order");
            Map<String, Object> o = m("order_id", id, "order_num", "VIP" + Db.fmt("yyyyMMddHHmmss", new Date()) + id, "user_id", s(u, "user_id"),
                    "order_type", "9", "order_state", "0", "items", new ArrayList<>(), "goods_name", s(vip, "vipName"), "vipId", s(vip, "vipId"),
                    "topManagerId", r.s("topManagerId"), "order_should_pay", s(vip, "vipMoney"), "order_payment", s(vip, "vipMoney"),
                    "insert_time", Db.now(), "deleted", "1");
            db.orders.add(o);
            return payInfo(o, r.s("payType"));
        });
        on("/app/user/invitationUsersPage", r -> ok(page(where(db.users, u -> s(u, "parentId").equals(r.s("userId"))), r).stream()
                .map(u -> m("user_headimg", s(u, "user_headimg"), "user_nickname", s(u, "user_nickname"), "user_phone", mask(s(u, "user_phone"))))
                .collect(Collectors.toList())));
        on("/app/user/userInvitation", r -> ok(m("invitations", where(db.users, u -> s(u, "parentId").equals(r.s("userId"))).stream()
                        .map(u -> mask(s(u, "user_phone")) + " 已通过您的邀请注册").collect(Collectors.toList()),
                "rules", system("inviteRules"), "antics", system("inviteAntics"))));
    }

    // ---------------------------------------------------------------- 其它: 视频、上传、入驻、人脸

    private void misc() {
        Function<Req, Object> videos = r -> ok(page(where(db.videos, v -> !r.has("goodsId") || s(v, "goods_id").equals(r.s("goodsId"))), r));
        on("/app/banner/getBanner", r -> ok(banners(r.has("type") ? r.s("type") : "home")));
        on("/app/banner/getVideoByCid", videos);
        on("/app/banner/videoDetail", r -> {
            Map<String, Object> v = find(db.videos, "video_id", r.s("videoId"));
            return v == null ? err("视频不存在") : ok(v);
        });
        on("/app/banner/commentList", r -> ok(page(where(db.videoComments, c -> s(c, "videoId").equals(r.s("videoId"))), r)));
        on("/app/banner/addComment", r -> {
            Map<String, Object> u = me(r);
            if (u == null) {
                return err("请先登录");
            }
            if (r.s("commentContent").isEmpty()) {
                return err("请输入评论内容");
            }
            db.videoComments.add(0, m("videoId", r.s("videoId"), "commentContent", r.s("commentContent"), "insertTime", Db.now(),
                    "userHeadimg", s(u, "user_headimg"), "userNickname", s(u, "user_nickname"), "itemType", 1, "isColl", 0, "collectionCount", 0,
                    "subordinate", new ArrayList<>()));
            return done("评论成功");
        });
        on("/app/genericClass/uploadImg", r -> {
            if (r.file == null) {
                return err("请选择图片");
            }
            String path = "/upload/img/" + db.nextId("upload") + ".jpg";
            db.uploads.put(path, r.file);
            return m("code", "200", "msg", "上传成功", "data", path);
        });
        on("/app/user/saveSettled", r -> {
            if (me(r) == null) {
                return err("请先登录");
            }
            return done("入驻申请已提交，我们会尽快与您联系");
        });
    }
}
