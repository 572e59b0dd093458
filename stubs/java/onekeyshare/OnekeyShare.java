// Stand-in for OnekeyShare (the ShareSDK/Mob share module, repackaged as top-level onekeyshare), not served: keeps
// the share content; show() hands it to the chosen platform, which (no Mob service reachable here) ends through the
// callback's onError on the main thread.
package onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private String title;
    private String text;
    private String url;
    private String imageUrl;
    private String imagePath;
    private String comment;
    private String site;
    private String siteUrl;
    private String platform;
    private boolean disableSSO;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        ShareSDK.getPlatform(platform).share(callback);
    }
}
