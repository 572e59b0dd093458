// Stand-in for ShareSDK (Mob), not served: the platform's name constant.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
