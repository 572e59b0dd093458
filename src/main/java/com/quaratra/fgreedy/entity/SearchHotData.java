/*
 * Holds one hot-search keyword with its id, sort value and insert time, plus discount fields, all
 * stored as public Strings.
 */
package com.quaratra.fgreedy.entity;

public class SearchHotData {
    public String insertTime;
    public String keyWord;
    public String keyWordId;
    public String keyWordSort;
    /**
     * discount and discountId have no accessors, unlike the four fields above, so code reaches
     * them directly as fields.
     */
    public String discount;
    public String discountId;

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWordId() {
        return keyWordId;
    }

    public void setKeyWordId(String keyWordId) {
        this.keyWordId = keyWordId;
    }

    public String getKeyWordSort() {
        return keyWordSort;
    }

    public void setKeyWordSort(String keyWordSort) {
        this.keyWordSort = keyWordSort;
    }
}
