/*
 * Holds grade text, a time and a percentage string, plus one list of banners and one of
 * copywriting entries. All are public fields with no accessors.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class UserGradeBean {

    public String time;
    public String equityStrDescTitle;
    public String equityStrDesc;
    public String equityStr;
    public String percentage;

    public List<UserGradeBean.EquityBannerBean> equityBanner;
    public List<EquityCopywritingsBean> equityCopywritings;

    /**
     * Static nested, so it can be created without a UserGradeBean. It has the same nine fields as
     * MineData.BannerBean but is a separate type.
     */
    public static class EquityBannerBean {

        public String banner_id;
        public String banner_type;
        public String banner_background;
        public String banner_img;
        public String banner_sort;
        public String to_id;
        public String insert_time;
        public String to_type;
        public String banner_url;
    }

}
