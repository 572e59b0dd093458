// Stand-in for ShareSDK (Mob), not served: the platform's name constant.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
