// Stand-in for ShareSDK (Mob), not served: the platform's name constant.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
