// Stand-in for ShareSDK (Mob), not served: the signed-in user's data; empty, since no sign-in can happen here.
package cn.sharesdk.framework;

public class PlatformDb {
    public String exportData() {
        return null;
    }

    public String getUserGender() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }
}
