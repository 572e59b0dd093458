/*
 * Holds one product item's name, an int image value, a float ratio and a price string, as the
 * constructor receives them. Each field is public and also has a getter and setter, so callers can
 * change it either way.
 */
package com.quaratra.fgreedy.ui.adapter.mainHomeAdapter.utils;

public class ProductItemModel {

    public String goodName;
    public int imagRes;
    public float dimensionRatio;
    /**
     * Price stays text, stored exactly as given with no numeric check here.
     */
    public String price;

    public ProductItemModel(String goodName, int imagRes, float dimensionRatio, String price) {
        this.goodName = goodName;
        this.imagRes = imagRes;
        this.dimensionRatio = dimensionRatio;
        this.price = price;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public int getImagRes() {
        return imagRes;
    }

    public void setImagRes(int imagRes) {
        this.imagRes = imagRes;
    }

    public float getDimensionRatio() {
        return dimensionRatio;
    }

    public void setDimensionRatio(float dimensionRatio) {
        this.dimensionRatio = dimensionRatio;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
