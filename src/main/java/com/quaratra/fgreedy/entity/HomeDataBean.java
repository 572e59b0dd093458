/*
 * Holds the data for a home screen as plain public fields: scalar strings, lists of strings and
 * four lists of nested records for banners, goods, goods categories and "nice" categories. There
 * is no logic here. The list getters and setters only hand the stored reference in and out, and
 * callers may read or assign the public fields directly instead. Of the nested types only
 * NiceclassifyBean implements Parcelable, so it alone can be written into an Android Parcel or
 * Bundle; the outer bean and the other records cannot travel that way as written.
 */
package com.quaratra.fgreedy.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeDataBean {
    /**
     * These seven fields have no accessors, so code that fills or reads them must use the public
     * fields; each stays null until assigned.
     */
    public String checkState;
    public List<String> strings;
    public String stringsImgs;
    public List<String> faceList;
    public String bsImg1;
    public String bsImg2;
    public String bsImg3;
    /**
     * Each list getter below returns the stored list itself, not a copy, so edits made through the
     * returned list change this bean.
     */
    public List<BannerBean> banner;
    /**
     * GoodsBean is not nested in this class and has no import, so the name resolves to the
     * GoodsBean class of this same package, not to HomeGoodBean.GoodsBean.
     */
    public List<GoodsBean> goods;
    public List<GoodsclassifyBean> goodsclassify;
    public List<NiceclassifyBean> niceclassify;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public List<GoodsclassifyBean> getGoodsclassify() {
        return goodsclassify;
    }

    public void setGoodsclassify(List<GoodsclassifyBean> goodsclassify) {
        this.goodsclassify = goodsclassify;
    }

    public List<NiceclassifyBean> getNiceclassify() {
        return niceclassify;
    }

    public void setNiceclassify(List<NiceclassifyBean> niceclassify) {
        this.niceclassify = niceclassify;
    }

    /**
     * Category record that can be passed between Android components as a Parcel. Its eight string
     * fields travel in a fixed order that the Parcel constructor and writeToParcel share.
     */
    public static class NiceclassifyBean implements Parcelable {
        public String insert_time;
        public String nice_hide;
        public String nice_id;
        public String nice_img;
        public String nice_name;
        public String nice_sort;
        public String nice_color;

        public String getNice_theme() {
            return nice_theme;
        }

        public void setNice_theme(String nice_theme) {
            this.nice_theme = nice_theme;
        }

        /**
         * Declared after its accessors but still part of the parcel, as the last string written
         * and read; the order in which fields are declared has no effect on the parcel layout.
         */
        public String nice_theme;

        public String getNice_color() {
            return nice_color;
        }

        public void setNice_color(String nice_color) {
            this.nice_color = nice_color;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(String insert_time) {
            this.insert_time = insert_time;
        }

        public String getNice_hide() {
            return nice_hide;
        }

        public void setNice_hide(String nice_hide) {
            this.nice_hide = nice_hide;
        }

        public String getNice_id() {
            return nice_id;
        }

        public void setNice_id(String nice_id) {
            this.nice_id = nice_id;
        }

        public String getNice_img() {
            return nice_img;
        }

        public void setNice_img(String nice_img) {
            this.nice_img = nice_img;
        }

        public String getNice_name() {
            return nice_name;
        }

        public void setNice_name(String nice_name) {
            this.nice_name = nice_name;
        }

        public String getNice_sort() {
            return nice_sort;
        }

        public void setNice_sort(String nice_sort) {
            this.nice_sort = nice_sort;
        }

        /**
         * Reads the strings back in exactly the order writeToParcel wrote them, because a Parcel
         * carries no field names. If nice_color and nice_theme were swapped in one method only, an
         * object sent with colour "red" and theme "dark" would come back with colour "dark". A new
         * field must go at the same position in both methods. A null string written by writeString
         * comes back as null.
         */
        protected NiceclassifyBean(Parcel in) {
            insert_time = in.readString();
            nice_hide = in.readString();
            nice_id = in.readString();
            nice_img = in.readString();
            nice_name = in.readString();
            nice_sort = in.readString();
            nice_color = in.readString();
            nice_theme = in.readString();
        }

        /**
         * Android reads this public static CREATOR field to rebuild instances. createFromParcel
         * delegates to the protected constructor, and newArray only allocates an array of nulls of
         * the requested size.
         */
        public static final Creator<NiceclassifyBean> CREATOR = new Creator<NiceclassifyBean>() {
            @Override
            public NiceclassifyBean createFromParcel(Parcel in) {
                return new NiceclassifyBean(in);
            }

            @Override
            public NiceclassifyBean[] newArray(int size) {
                return new NiceclassifyBean[size];
            }
        };

        /**
         * Returns 0 because no field holds a file descriptor; the whole content is strings.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(insert_time);
            dest.writeString(nice_hide);
            dest.writeString(nice_id);
            dest.writeString(nice_img);
            dest.writeString(nice_name);
            dest.writeString(nice_sort);
            dest.writeString(nice_color);
            dest.writeString(nice_theme);
        }
    }

    /**
     * Plain goods-category record with four string fields and no parcel support.
     */
    public static class GoodsclassifyBean {
        public String classify_id;
        public String classify_img;
        public String classify_name;
        public String insert_time;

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

        public String getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(String insert_time) {
            this.insert_time = insert_time;
        }
    }

    /**
     * Every field here, including the sort value, is a string, so ordering by banner_sort needs
     * the caller to parse it; compared as text, "10" sorts before "9". This is a separate type
     * from HomeGoodBean.BannerBean, which lacks to_id, so values of one cannot be assigned to the
     * other.
     */
    public static class BannerBean  {
        public String banner_background;
        public String banner_id;
        public String banner_img;
        public String banner_sort;
        public String banner_type;
        public String banner_url;
        public String insert_time;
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

        public String getBanner_sort() {
            return banner_sort;
        }

        public void setBanner_sort(String banner_sort) {
            this.banner_sort = banner_sort;
        }

        public String getBanner_type() {
            return banner_type;
        }

        public void setBanner_type(String banner_type) {
            this.banner_type = banner_type;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(String insert_time) {
            this.insert_time = insert_time;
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
}
