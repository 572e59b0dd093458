/*
 * Carries a goods name, image, two QR code strings, two share texts and a url as public String
 * fields.
 */
package com.quaratra.fgreedy.entity;

public class ProjectShareBean {
    public String goodsName;
    public String goodsImg;
    public String goodsQrCode;
    public String goodsQrCodeTemp;
    public String goodsShareStr;
    public String goodsShareStrFriend;
    public String url;
}
