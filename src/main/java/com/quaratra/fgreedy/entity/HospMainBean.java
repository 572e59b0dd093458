/*
 * Holds one shop and hospital detail record together with its doctors, goods categories, goods and
 * image lists. Every accessor in the file is a getter that returns the field as stored. There are
 * no setters, so values are filled by assigning the public fields directly. Each nested
 * DoctorsBean carries its own list of GoodsclassifyBeanX, which gives two levels of lists: record
 * to doctors, then each doctor to its categories. Nothing here computes, checks or links values;
 * for example, a doctor's hospital_name is not compared with the outer hospital_name.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class HospMainBean {
    /**
     * The shop coordinates are strings, while the hospital coordinates further down are doubles,
     * so callers must handle the two pairs differently.
     */
    public String shop_id;

    public String shop_latitude;
    public String shop_longitude;
    public String shop_name;
    public String shop_phone;

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_latitude() {
        return shop_latitude;
    }

    public String getShop_longitude() {
        return shop_longitude;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_phone() {
        return shop_phone;
    }

    public String address_detail;
    public String founded_time;
    public String goodstNumber;
    public String hospital_area;
    public String hospital_id;
    public String hospital_introduction;
    /**
     * As doubles, these default to 0.0 when never assigned, so an unset location reads as latitude
     * 0 and longitude 0 rather than null.
     */
    public double hospital_latitude;
    public String hospital_licence;
    public double hospital_longitude;
    public String hospital_name;
    public String hospital_phone;
    public String indoor;
    public String operation_room;
    public String orderNumber;
    public String score;
    public String section_introduction;
    /**
     * sfGoodsSize, shopSize, doctorsNumber and the other counts are strings, so the caller parses
     * them; null means the value was never set.
     */
    public String sfGoodsSize;
    public String shopSize;
    public String treatment_room;
    public String doctorsNumber;
    public String doorway;
    /**
     * The list getters below return these lists themselves, not copies, so changes a caller makes
     * reach this record; each list is null until assigned.
     */
    public List<DoctorsBean> doctors;
    public List<String> environmental_science;
    public List<GoodsclassifyBean> goodsclassify;
    /**
     * hospital_licence_Temp is a list of strings kept apart from the single hospital_licence
     * string, and nothing here keeps the two consistent.
     */
    public List<String> hospital_licence_Temp;
    /**
     * GoodsBean is not nested in this class, so it names the GoodsBean class of this package.
     */
    public List<GoodsBean> goods;

    public String getAddress_detail() {
        return address_detail;
    }

    public String getFounded_time() {
        return founded_time;
    }

    public String getGoodstNumber() {
        return goodstNumber;
    }

    public String getDoorway() {
        return doorway;
    }

    public String getHospital_area() {
        return hospital_area;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public String getHospital_introduction() {
        return hospital_introduction;
    }

    public double getHospital_latitude() {
        return hospital_latitude;
    }

    public String getHospital_licence() {
        return hospital_licence;
    }

    public double getHospital_longitude() {
        return hospital_longitude;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getHospital_phone() {
        return hospital_phone;
    }

    public String getIndoor() {
        return indoor;
    }

    public String getOperation_room() {
        return operation_room;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getScore() {
        return score;
    }

    public String getSection_introduction() {
        return section_introduction;
    }

    public String getSfGoodsSize() {
        return sfGoodsSize;
    }

    public String getShopSize() {
        return shopSize;
    }

    public String getTreatment_room() {
        return treatment_room;
    }

    public String getDoctorsNumber() {
        return doctorsNumber;
    }

    public List<DoctorsBean> getDoctors() {
        return doctors;
    }

    public List<String> getEnvironmental_science() {
        return environmental_science;
    }

    public List<GoodsclassifyBean> getGoodsclassify() {
        return goodsclassify;
    }

    public List<String> getHospital_licence_Temp() {
        return hospital_licence_Temp;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Doctor entry with its own address, hospital, shop and rating fields. Every field has a
     * getter and none has a setter, so entries are filled through the public fields.
     */
    public static class DoctorsBean {
        public String address_detail;
        public String commentNumber;
        public String doctor_account;
        public String doctor_describe;
        public String doctor_headimg;
        public String doctor_honor;
        public String doctor_id;
        public String doctor_name;
        public String doctor_num;
        public String doctor_post;
        public String doctor_project;
        public String doctor_seniority;
        public String doctor_vocation;
        public String doorway;
        public String goodsNumber;
        public String hospital_name;
        public String juli;
        public String orderNumber;
        public String score;
        public String shop_id;
        public String shop_name;
        /**
         * Each doctor's category list uses GoodsclassifyBeanX, a different type from the outer
         * GoodsclassifyBean, so entries from one list cannot be added to the other.
         */
        public List<GoodsclassifyBeanX> goodsclassify;

        public String getAddress_detail() {
            return address_detail;
        }

        public String getCommentNumber() {
            return commentNumber;
        }

        public String getDoctor_describe() {
            return doctor_describe;
        }

        public String getDoorway() {
            return doorway;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getDoctor_account() {
            return doctor_account;
        }

        public String getDoctor_honor() {
            return doctor_honor;
        }

        public String getDoctor_vocation() {
            return doctor_vocation;
        }

        public String getDoctor_seniority() {
            return doctor_seniority;
        }

        public String getDoctor_headimg() {
            return doctor_headimg;
        }

        public String getDoctor_id() {
            return doctor_id;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public String getDoctor_num() {
            return doctor_num;
        }

        public String getDoctor_post() {
            return doctor_post;
        }

        public String getDoctor_project() {
            return doctor_project;
        }

        public String getGoodsNumber() {
            return goodsNumber;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public String getJuli() {
            return juli;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getScore() {
            return score;
        }

        public List<GoodsclassifyBeanX> getGoodsclassify() {
            return goodsclassify;
        }

        /**
         * Category-plus-goods record with twenty string fields, each with a getter. Compared with
         * HomeListBean.GoodsclassifyBean it has classify_sort and lacks goods_stock, so values of
         * one cannot be assigned to the other.
         */
        public static class GoodsclassifyBeanX {
            public String classify_hide;
            public String classify_id;
            public String classify_level;
            public String classify_name;
            public String classify_parentid;
            public String doctor_id;
            public String goods_details;
            public String goods_id;
            public String goods_img;
            public String goods_intro;
            public String goods_listimg;
            public String goods_name;
            public String goods_price;
            public String goods_sales;
            public String goods_sort;
            public String goods_state;
            public String hospital_id;
            public String insert_time;
            public String is_seckill;
            /**
             * classify_sort is a string, so sorting categories by number needs the caller to parse
             * it; compared as text, "10" comes before "9".
             */
            public String classify_sort;

            public String getClassify_hide() {
                return classify_hide;
            }

            public String getClassify_id() {
                return classify_id;
            }

            public String getClassify_level() {
                return classify_level;
            }

            public String getClassify_name() {
                return classify_name;
            }

            public String getClassify_parentid() {
                return classify_parentid;
            }

            public String getDoctor_id() {
                return doctor_id;
            }

            public String getGoods_details() {
                return goods_details;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_intro() {
                return goods_intro;
            }

            public String getGoods_listimg() {
                return goods_listimg;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_sales() {
                return goods_sales;
            }

            public String getGoods_sort() {
                return goods_sort;
            }

            public String getGoods_state() {
                return goods_state;
            }

            public String getHospital_id() {
                return hospital_id;
            }

            public String getInsert_time() {
                return insert_time;
            }

            public String getIs_seckill() {
                return is_seckill;
            }

            public String getClassify_sort() {
                return classify_sort;
            }
        }
    }

    /**
     * Category record with nine string fields and a getter for each. Unlike GoodsclassifyBeanX it
     * carries no goods data, only category details such as image, sort value and update time.
     */
    public static class GoodsclassifyBean  {
        public String classify_hide;
        public String classify_id;
        public String classify_img;
        public String classify_level;
        public String classify_name;
        public String classify_sort;
        /**
         * defult_classify_name is a separate field from classify_name, and nothing here falls back
         * from one to the other when either is null.
         */
        public String defult_classify_name;
        public String insert_time;
        public String update_time;

        public String getClassify_name() {
            return classify_name;
        }

        public String getClassify_id() {
            return classify_id;
        }

        public String getClassify_hide() {
            return classify_hide;
        }

        public String getClassify_img() {
            return classify_img;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getClassify_level() {
            return classify_level;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public String getClassify_sort() {
            return classify_sort;
        }

        public String getDefult_classify_name() {
            return defult_classify_name;
        }
    }
}
