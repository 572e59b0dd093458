/*
 * Nested data holder: a top-level record carries two text fields and three lists, with the first
 * list's groups holding entries that each carry a selection flag, the only state reached through
 * methods.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class FaceFeaturesBean {

    public String faceShape;
    public String time;
    public List<DataListBean> dataList;
    public List<RadioListBean> radioList;
    public List<String> wuguanList;

    public static class DataListBean {

        public String name;
        public List<ListBean> list;

        public static class ListBean {

            public String chooseDesc;
            public String desc;
            public String img;
            public String name;
            /**
             * Defaults to false; because the field is public, writing it directly and calling
             * setSelected change the same value, and isSelected() returns whichever was last
             * written.
             */
            public boolean isSelected;

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }
    }

    public static class RadioListBean {

        public String desc;
        public String img;
        public String name;
    }
}
