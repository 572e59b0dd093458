/*
 * Holds one hospital type record as four String fields with plain getters and setters, no
 * validation or parsing, and each field null until set. The hide flag and insert time stay text,
 * so callers compare hide with "1".equals(...) and parse the time themselves.
 */
package com.quaratra.fgreedy.entity;

public class HospTypeEntity {


    /**
     * hide : 1
     * insert_time : 2018-10-11 09:24:41
     * lily_hospital_type_id : a11
     * lily_hospital_type_name : 疤痕
     */

    private String hide;
    private String insert_time;
    private String lily_hospital_type_id;
    private String lily_hospital_type_name;

    public String getHide() {
        return hide;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public String getLily_hospital_type_id() {
        return lily_hospital_type_id;
    }

    public void setLily_hospital_type_id(String lily_hospital_type_id) {
        this.lily_hospital_type_id = lily_hospital_type_id;
    }

    public String getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    public String getLily_hospital_type_name() {
        return lily_hospital_type_name;
    }

    public void setLily_hospital_type_name(String lily_hospital_type_name) {
        this.lily_hospital_type_name = lily_hospital_type_name;
    }
}
