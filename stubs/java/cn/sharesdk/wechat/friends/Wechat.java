// Stand-in for ShareSDK (Mob), not served: the platform's name constant.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
