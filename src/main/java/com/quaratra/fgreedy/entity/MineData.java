/*
 * Holds one account's profile, balances, coupon and order counts, equity figures and flags, plus
 * four lists of nested records, with every scalar kept as a String. Each member is a public field,
 * and many also have a plain getter and setter over that same field, so reads and writes through
 * either route see one value. Nothing is checked, converted or copied on the way in or out. No
 * constructor sets anything, so every field, lists included, stays null until a caller assigns it.
 * The two nested banner types are inner classes, so each of their instances belongs to an
 * enclosing MineData.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class MineData {

    /**
     * Ids, counts and amounts below are all text, so code that compares or adds them must parse
     * first. Integer.parseInt or new BigDecimal throws on null or non-numeric text such as an
     * empty field.
     */
    public String user_id;
    public String user_phone;
    public String user_pass;
    /**
     * Cash and frozen amounts keep the exact text they were given, for example "12.50" stays
     * "12.50", because no arithmetic or formatting happens in this class.
     */
    public String user_cash;
    public String user_frozen;
    public String user_nickname;
    public String user_sex;
    public String user_headimg;
    public String user_role;
    public String user_loadnum;
    public String user_parentinvite;
    /**
     * Insert_time starts with a capital letter, unlike its neighbours, and its accessors
     * getInsert_time and setInsert_time use the same spelling. Renaming the field means renaming
     * both accessors with it.
     */
    public String Insert_time;
    /**
     * phone and user_phone are two separate fields, so setting one leaves the other unchanged.
     */
    public String phone;
    public String userRoleState;
    public String userRoleMsg;
    public String invitation_num;
    public String invitation_qr_code;
    /**
     * statea through stated, and statee further down, are five independent strings. This class
     * gives them no meaning or allowed values.
     */
    public String statea;
    public String stateb;
    public String statec;
    public String stated;
    public String imgs;
    public String aliStr;
    /**
     * nick_name is kept apart from user_nickname, and each has its own getter and setter.
     */
    public String nick_name;
    public String cashCouponNumber;
    public String cashCouponNotUsedNumber;
    public String cashCouponAlreadyUsedNumber;
    public String sumCoupon;
    public String sumCash;
    public String totalMoney;
    public String exOrderCount;
    public String statee;
    /**
     * userCoupon through idcart_state have no accessors, so code reads and writes them directly as
     * fields.
     */
    public String userCoupon;
    public String userCouponFrozen;
    public String dividendTotal;
    public String dividend;
    public String equityLevel;
    public String userStockRight;
    public String dayMoney;
    public String asOrderCount;
    public String sfOrderCount;
    public String equityProportion;
    public String eqTotalMoney;
    /**
     * The three equity card amounts are separate fields, not a list, so a fourth value would need
     * a new field.
     */
    public String equityCardMoney;
    public String equityCardMoneyTwo;
    public String equityCardMoneyThree;
    public String isEquity;
    public String idcart_state;
    /**
     * isAgree has a setter but no getter, so its value is read straight from the field.
     */
    public String isAgree;
    /**
     * Nothing keeps these coupon totals consistent with each other. For example, sumCouponTotal
     * "10" with sumCouponNotUsed "4" and sumCouponAlreadyUsed "5" is stored exactly as given.
     */
    public String sumCouponTotal;
    public String sumCouponNotUsed;
    public String sumCouponAlreadyUsed;
    /**
     * sumCouponConsumption has no accessors, unlike the three totals above it.
     */
    public String sumCouponConsumption;

    public void setIsAgree(String isAgree) {
        this.isAgree = isAgree;
    }

    /**
     * These lists stay null rather than empty until set, so code must check for null before
     * iterating.
     */
    public List<BannerBean> banner;
    /**
     * Only banner has accessors. equityCopywritings, equityBanner and vipList are reached as
     * fields.
     */
    public List<EquityCopywritingsBean> equityCopywritings;
    /**
     * equityBanner holds this class's inner EquityBannerBean, not UserGradeBean.EquityBannerBean,
     * so elements of one list cannot be put into the other.
     */
    public List<EquityBannerBean> equityBanner;
    public List<VipListBean> vipList;

    public String getSumCouponTotal() {
        return sumCouponTotal;
    }

    public void setSumCouponTotal(String sumCouponTotal) {
        this.sumCouponTotal = sumCouponTotal;
    }

    public String getSumCouponAlreadyUsed() {
        return sumCouponAlreadyUsed;
    }

    public void setSumCouponAlreadyUsed(String sumCouponAlreadyUsed) {
        this.sumCouponAlreadyUsed = sumCouponAlreadyUsed;
    }

    public String getSumCouponNotUsed() {
        return sumCouponNotUsed;
    }

    public void setSumCouponNotUsed(String sumCouponNotUsed) {
        this.sumCouponNotUsed = sumCouponNotUsed;
    }

    public String getExOrderCount() {
        return exOrderCount;
    }

    public void setExOrderCount(String exOrderCount) {
        this.exOrderCount = exOrderCount;
    }

    public String getStatee() {
        return statee;
    }

    public void setStatee(String statee) {
        this.statee = statee;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }


    public String getCashCouponNotUsedNumber() {
        return cashCouponNotUsedNumber;
    }

    public void setCashCouponNotUsedNumber(String cashCouponNotUsedNumber) {
        this.cashCouponNotUsedNumber = cashCouponNotUsedNumber;
    }

    public String getCashCouponAlreadyUsedNumber() {
        return cashCouponAlreadyUsedNumber;
    }

    public void setCashCouponAlreadyUsedNumber(String cashCouponAlreadyUsedNumber) {
        this.cashCouponAlreadyUsedNumber = cashCouponAlreadyUsedNumber;
    }

    public String getSumCoupon() {
        return sumCoupon;
    }

    public void setSumCoupon(String sumCoupon) {
        this.sumCoupon = sumCoupon;
    }

    public String getSumCash() {
        return sumCash;
    }

    public void setSumCash(String sumCash) {
        this.sumCash = sumCash;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    /**
     * The caller's list reference itself is stored, so later changes to that list show up through
     * getBanner.
     */
    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public String getUserRoleState() {
        return userRoleState;
    }

    public void setUserRoleState(String userRoleState) {
        this.userRoleState = userRoleState;
    }

    public String getUserRoleMsg() {
        return userRoleMsg;
    }

    public void setUserRoleMsg(String userRoleMsg) {
        this.userRoleMsg = userRoleMsg;
    }

    public String getInvitation_num() {
        return invitation_num;
    }

    public void setInvitation_num(String invitation_num) {
        this.invitation_num = invitation_num;
    }

    public String getInvitation_qr_code() {
        return invitation_qr_code;
    }

    public void setInvitation_qr_code(String invitation_qr_code) {
        this.invitation_qr_code = invitation_qr_code;
    }

    public String getCashCouponNumber() {
        return cashCouponNumber;
    }

    public void setCashCouponNumber(String cashCouponNumber) {
        this.cashCouponNumber = cashCouponNumber;
    }

    public String getStatea() {
        return statea;
    }

    public void setStatea(String statea) {
        this.statea = statea;
    }

    public String getStateb() {
        return stateb;
    }

    public void setStateb(String stateb) {
        this.stateb = stateb;
    }

    public String getStatec() {
        return statec;
    }

    public void setStatec(String statec) {
        this.statec = statec;
    }

    public String getStated() {
        return stated;
    }

    public void setStated(String stated) {
        this.stated = stated;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAliStr() {
        return aliStr;
    }

    public void setAliStr(String aliStr) {
        this.aliStr = aliStr;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getUser_role() {
        return user_role;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_parentinvite() {
        return user_parentinvite;
    }

    public void setUser_parentinvite(String user_parentinvite) {
        this.user_parentinvite = user_parentinvite;
    }

    public String getInsert_time() {
        return Insert_time;
    }

    /**
     * The parameter has the same name as the field, so this. is required. Without it the parameter
     * would be assigned to itself and the field would stay null.
     */
    public void setInsert_time(String Insert_time) {
        this.Insert_time = Insert_time;
    }

    public String getUser_cash() {
        return user_cash;
    }

    public void setUser_cash(String user_cash) {
        this.user_cash = user_cash;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_frozen() {
        return user_frozen;
    }

    public void setUser_frozen(String user_frozen) {
        this.user_frozen = user_frozen;
    }

    public String getUser_headimg() {
        return user_headimg;
    }

    public void setUser_headimg(String user_headimg) {
        this.user_headimg = user_headimg;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_loadnum() {
        return user_loadnum;
    }

    public void setUser_loadnum(String user_loadnum) {
        this.user_loadnum = user_loadnum;
    }

    public String getUser_pass() {
        return user_pass;
    }

    public void setUser_pass(String user_pass) {
        this.user_pass = user_pass;
    }

    /**
     * Non-static inner class, so instances are created with an enclosing MineData, as in mine.new
     * BannerBean(), and keep a reference to it. Each of its nine fields has a getter and setter.
     */
    public class BannerBean {

        public String banner_id;
        public String banner_type;
        public String banner_background;
        public String banner_img;
        /**
         * banner_sort is text, so sorting by plain String comparison puts "10" before "9".
         * Ordering by number needs parsing first.
         */
        public String banner_sort;
        public String to_id;
        /**
         * This lower-case insert_time belongs to each banner and is separate from the outer
         * Insert_time.
         */
        public String insert_time;
        public String to_type;
        public String banner_url;

        public String getTo_type() {
            return to_type;
        }

        public void setTo_type(String to_type) {
            this.to_type = to_type;
        }

        public String getBanner_id() {
            return banner_id;
        }

        public void setBanner_id(String banner_id) {
            this.banner_id = banner_id;
        }

        public String getBanner_type() {
            return banner_type;
        }

        public void setBanner_type(String banner_type) {
            this.banner_type = banner_type;
        }

        public String getBanner_background() {
            return banner_background;
        }

        public void setBanner_background(String banner_background) {
            this.banner_background = banner_background;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }

        public String getBanner_sort() {
            return banner_sort;
        }

        public void setBanner_sort(String banner_sort) {
            this.banner_sort = banner_sort;
        }

        public String getTo_id() {
            return to_id;
        }

        public void setTo_id(String to_id) {
            this.to_id = to_id;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(String insert_time) {
            this.insert_time = insert_time;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }
    }

    /**
     * Also an inner class that needs an enclosing MineData, but it has only fields and no
     * accessors. It lacks the to_id field that BannerBean and UserGradeBean.EquityBannerBean both
     * have.
     */
    public class EquityBannerBean {

        public String banner_id;
        public String banner_type;
        public String banner_background;
        public String banner_img;
        public String banner_sort;
        public String insert_time;
        public String to_type;
        public String banner_url;
    }
}
