/*
 * Plain data holder: five string fields and two lists of string pairs, importantList and resList.
 * Every field is public and also has a getter and setter, so both reach the same value. No field
 * is initialized, so each one, the lists included, is null until set. Numbers such as age are kept
 * as strings and need parsing before any arithmetic.
 */
package com.quaratra.fgreedy.entity;

import java.util.List;

public class AIFaceDataBean {
    public String age;
    public String desc;
    public String flesh;
    public String sex;
    public String skin_type;
    /**
     * Null until set, so callers check before iterating.
     */
    public List<ImportantListBean> importantList;
    /**
     * Null until set, like importantList.
     */
    public List<ResListBean> resList;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFlesh() {
        return flesh;
    }

    public void setFlesh(String flesh) {
        this.flesh = flesh;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSkin_type() {
        return skin_type;
    }

    public void setSkin_type(String skin_type) {
        this.skin_type = skin_type;
    }

    public List<ImportantListBean> getImportantList() {
        return importantList;
    }

    public void setImportantList(List<ImportantListBean> importantList) {
        this.importantList = importantList;
    }

    public List<ResListBean> getResList() {
        return resList;
    }

    public void setResList(List<ResListBean> resList) {
        this.resList = resList;
    }

    /**
     * One name and value pair, both strings.
     */
    public static class ImportantListBean {
        public String name;
        public String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Same name and value pair as ImportantListBean, plus classifyId and classifyName; all four
     * are strings.
     */
    public static class ResListBean {
        public String classifyId;
        public String classifyName;
        public String name;
        public String value;

        public String getClassifyId() {
            return classifyId;
        }

        public void setClassifyId(String classifyId) {
            this.classifyId = classifyId;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
