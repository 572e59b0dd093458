/*
 * Collects the lists behind one listing reply: banners, two category lists, four goods lists and a
 * pair of string fields. The class holds them side by side and never links one list to another, so
 * each can be null, empty or filled on its own. Banner and category items are nested types here,
 * while goods items use a separate entity type.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class mConvertListEntity {
    public List<BannerBean> banner;
    public List<GoodsclassifyBean> goodsclassify;
    /**
     * Uses the same item type as goodsclassify, so one binder can display either list.
     */
    public List<GoodsclassifyBean> labels;
    /**
     * Four lists share one item type under separate names, and setting one leaves the others
     * untouched.
     */
    public List<GoodsBeanEntity> fxExGoods;
    public List<GoodsBeanEntity> tjExGoods;
    public List<GoodsBeanEntity> xpExGoods;
    public List<GoodsBeanEntity> zcExGoods;
    /**
     * A list of strings, stored next to stringsImgs, which is a single String rather than a list.
     * Nothing here pairs their entries.
     */
    public List<String> strings;
    public String stringsImgs;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<GoodsclassifyBean> getGoodsclassify() {
        return goodsclassify;
    }

    public void setGoodsclassify(List<GoodsclassifyBean> goodsclassify) {
        this.goodsclassify = goodsclassify;
    }

    public List<GoodsclassifyBean> getLabels() {
        return labels;
    }

    public void setLabels(List<GoodsclassifyBean> labels) {
        this.labels = labels;
    }

    public List<GoodsBeanEntity> getFxExGoods() {
        return fxExGoods;
    }

    public void setFxExGoods(List<GoodsBeanEntity> fxExGoods) {
        this.fxExGoods = fxExGoods;
    }

    public List<GoodsBeanEntity> getTjExGoods() {
        return tjExGoods;
    }

    public void setTjExGoods(List<GoodsBeanEntity> tjExGoods) {
        this.tjExGoods = tjExGoods;
    }

    public List<GoodsBeanEntity> getXpExGoods() {
        return xpExGoods;
    }

    public void setXpExGoods(List<GoodsBeanEntity> xpExGoods) {
        this.xpExGoods = xpExGoods;
    }

    public List<GoodsBeanEntity> getZcExGoods() {
        return zcExGoods;
    }

    public void setZcExGoods(List<GoodsBeanEntity> zcExGoods) {
        this.zcExGoods = zcExGoods;
    }

    public List<String> getStrings() {
        return strings;
    }

    public void setStrings(List<String> strings) {
        this.strings = strings;
    }

    public String getStringsImgs() {
        return stringsImgs;
    }

    public void setStringsImgs(String stringsImgs) {
        this.stringsImgs = stringsImgs;
    }

    /**
     * Six strings describe one banner. They are kept exactly as given.
     */
    public static class BannerBean {
        public String banner_background;
        public String banner_id;
        public String banner_img;
        public String banner_url;
        /**
         * to_id and to_type are stored independently, and nothing here checks that they agree or
         * that banner_url is present.
         */
        public String to_id;
        public String to_type;

        public String getBanner_background() {
            return banner_background;
        }

        public void setBanner_background(String banner_background) {
            this.banner_background = banner_background;
        }

        public String getBanner_id() {
            return banner_id;
        }

        public void setBanner_id(String banner_id) {
            this.banner_id = banner_id;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public String getTo_id() {
            return to_id;
        }

        public void setTo_id(String to_id) {
            this.to_id = to_id;
        }

        public String getTo_type() {
            return to_type;
        }

        public void setTo_type(String to_type) {
            this.to_type = to_type;
        }
    }

    /**
     * Id, image and name for one category entry, all strings, so ids compare with equals and "01"
     * differs from "1".
     */
    public static class GoodsclassifyBean {
        public String classify_id;
        public String classify_img;
        public String classify_name;

        public String getClassify_id() {
            return classify_id;
        }

        public void setClassify_id(String classify_id) {
            this.classify_id = classify_id;
        }

        public String getClassify_img() {
            return classify_img;
        }

        public void setClassify_img(String classify_img) {
            this.classify_img = classify_img;
        }

        public String getClassify_name() {
            return classify_name;
        }

        public void setClassify_name(String classify_name) {
            this.classify_name = classify_name;
        }
    }
}
