/*
 * Carries a list of banners, each a BannerBean of String fields, together with a list of strings
 * and a single string whose uses are left to callers. Every field is public, so code may read or
 * assign fields directly as well as through the accessors, but the outer class offers accessors
 * for banner alone. Nothing is copied or checked, and every field starts null.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class MineBannerEntity {

    public List<BannerBean> banner;
    /**
     * strings and stringsImgs have no getters or setters, so they are reached only as public
     * fields, and both stay null until assigned.
     */
    public List<String> strings;
    public String stringsImgs;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    /**
     * As a static nested class it exists independently of MineBannerEntity. Its fields are public
     * and also have accessors, so both routes read and change the same value.
     */
    public static class BannerBean {

        /**
         * banner_background : 1
         * banner_id : 1
         * banner_img : 1
         * banner_sort : 1
         * to_id : 1
         * insert_time : 1531533688000
         */

        public String banner_background;
        public String banner_id;
        public String banner_img;
        public String banner_sort;
        /**
         * banner_type, banner_url and to_type are absent from the sample record above and stay
         * null unless a source supplies them.
         */
        public String banner_type;
        public String to_id;
        public String banner_url;
        public String insert_time;
        public String to_type;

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
}
