/*
 * Models the home screen response as an envelope of a status code, a message and one data object.
 * The data object holds five lists: banners, goods, goods categories, another category list and a
 * plain list of image path strings. All the nested types are static classes with public String
 * fields named after the JSON keys, so a binder can build them without an outer instance. Numbers
 * in the payload, such as sort orders and sales counts, are kept as text, and callers parse them
 * when needed.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class MainHomeTopDataBean {

    /**
     * code : 000000
     * data : {"banner":[{"banner_background":"1","banner_id":"1","banner_img":"/userfiles/2018/10/30/20181030114250804-5.jpg","banner_sort":1,"banner_type":"1","insert_time":"2018-08-28 00:00:00","to_id":1,"to_type":"1"},{"banner_background":null,"banner_id":"1eb05f783fe54f7aa4bc58d8c4fa6f33","banner_img":"/userfiles/2018/11/01/20181101113842481-1.png","banner_sort":1,"banner_type":"3","insert_time":"2018-11-01 11:38:42","to_id":null,"to_type":null},{"banner_background":"","banner_id":"7cb153aa23154abab65b47b847a93036","banner_img":"/userfiles/2018/11/01/20181101113856402-1.png","banner_sort":1,"banner_type":"1","insert_time":"2018-11-01 11:38:56","to_id":null,"to_type":null}],"goods":[{"goods_id":"0ea8bd6edd7d43eab22099dbecc82e05","goods_img":"/userfiles/2018/11/08/20181108170811490-1.jpg","goods_intro":"测试11月8号","goods_name":"测试11月8号","goods_price":"12.00","goods_sales":0,"goods_stock":"111","hospital_name":"测试医院","is_seckill":"1","orderNumber":"1"},{"goods_id":"1","goods_img":"/userfiles/2018/11/02/20181102133017667-1.png","goods_intro":"没办好","goods_name":"sb","goods_price":"32.00","goods_sales":1,"goods_stock":"12","hospital_name":"测试医院","is_seckill":"1","orderNumber":"1"}],"goodsclassify":[{"classify_id":"a1","classify_img":null,"classify_name":"疤痕","insert_time":"2018-10-12 14:23:54"},{"classify_id":"a12","classify_img":null,"classify_name":"疤痕21322","insert_time":"2018-10-12 14:23:54"},{"classify_id":"a11","classify_img":null,"classify_name":"疤痕","insert_time":"2018-10-12 14:23:54"}],"niceclassify":[{"insert_time":"2018-08-28 09:16:51","nice_color":"fdsa","nice_hide":"fdas","nice_id":"1","nice_img":"fdsa","nice_name":"sb","nice_sort":"6","nice_theme":"fds"}],"strings":["/userfiles/2018/07/24/20180724203451099-3.jpg","/userfiles/2018/07/24/20180724203448112-2.jpg","/userfiles/2018/07/24/20180724203447497-1.jpg"]}
     * msg : 成功
     */

    public String code;
    /**
     * The status code is text, so "000000" keeps its leading zeros. An int field would turn it
     * into 0, and a comparison against the string form would then fail. Read data only after
     * checking this code, since data may be absent when the code differs.
     */
    public DataBean data;
    public String msg;

    /**
     * Any of the five lists stays null when its key is missing, so null-check each one separately
     * before iterating.
     */
    public static class DataBean {
        public List<BannerBean> banner;
        public List<GoodsBean> goods;
        public List<GoodsclassifyBean> goodsclassify;
        public List<NiceclassifyBean> niceclassify;
        /**
         * Plain image path strings with no wrapper object, relative to the server rather than full
         * links.
         */
        public List<String> strings;

        /**
         * One banner entry. banner_type and to_type are digit strings whose meaning is set by the
         * server, so compare them with equals.
         */
        public static class BannerBean {
            /**
             * banner_background : 1
             * banner_id : 1
             * banner_img : /userfiles/2018/10/30/20181030114250804-5.jpg
             * banner_sort : 1
             * banner_type : 1
             * insert_time : 2018-08-28 00:00:00
             * to_id : 1
             * to_type : 1
             */

            public String banner_background;
            public String banner_id;
            public String banner_img;
            /**
             * The sample sends banner_sort and to_id as JSON numbers, but they are stored as text.
             * Sorting them as strings would put "10" before "9", so parse them before ordering.
             */
            public String banner_sort;
            public String banner_type;
            public String insert_time;
            public String to_id;
            public String to_type;
            /**
             * This key does not appear in the sample payload, so expect null here unless the
             * server sends it.
             */
            public String banner_url;
        }

        public static class GoodsBean {
            /**
             * goods_id : 0ea8bd6edd7d43eab22099dbecc82e05
             * goods_img : /userfiles/2018/11/08/20181108170811490-1.jpg
             * goods_intro : 测试11月8号
             * goods_name : 测试11月8号
             * goods_price : 12.00
             * goods_sales : 0
             * goods_stock : 111
             * hospital_name : 测试医院
             * is_seckill : 1
             * orderNumber : 1
             */

            public String goods_id;
            public String goods_img;
            public String goods_intro;
            public String goods_name;
            public String goods_price;
            public String goods_sales;
            public String goods_stock;
            public String hospital_name;
            /**
             * A digit-string flag such as "1". Test it with equals rather than by parsing it.
             */
            public String is_seckill;
            public String orderNumber;
        }

        /**
         * Being nested, this type is named MainHomeTopDataBean.DataBean.GoodsclassifyBean from
         * other classes. The unqualified GoodsclassifyBean used in HospSearchListBean has no
         * import pointing here, so it is not this type.
         */
        public static class GoodsclassifyBean {
            /**
             * classify_id : a1
             * classify_img : null
             * classify_name : 疤痕
             * insert_time : 2018-10-12 14:23:54
             */

            public String classify_id;
            public String classify_img;
            public String classify_name;
            public String insert_time;
        }

        public static class NiceclassifyBean {
            /**
             * insert_time : 2018-08-28 09:16:51
             * nice_color : fdsa
             * nice_hide : fdas
             * nice_id : 1
             * nice_img : fdsa
             * nice_name : sb
             * nice_sort : 6
             * nice_theme : fds
             */

            public String insert_time;
            public String nice_color;
            public String nice_hide;
            public String nice_id;
            public String nice_img;
            public String nice_name;
            public String nice_sort;
            public String nice_theme;
        }
    }
}
