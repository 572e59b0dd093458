// Stand-in for NewbieGuide (com.app.hubert:NewbieGuide), not served: one page of the guide.
package com.app.hubert.guide.model;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public final List<HighLight> highLights = new ArrayList<>();
    public int layoutResId;
    public Animation enterAnimation;
    public Animation exitAnimation;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape) {
        highLights.add(new HighLight(view, shape));
        return this;
    }

    /**
     * This takes only the layout. The library's version also accepts ids of views in that layout
     * which dismiss the page when tapped.
     */
    public GuidePage setLayoutRes(int resId) {
        this.layoutResId = resId;
        return this;
    }

    public GuidePage setEnterAnimation(Animation animation) {
        this.enterAnimation = animation;
        return this;
    }

    public GuidePage setExitAnimation(Animation animation) {
        this.exitAnimation = animation;
        return this;
    }
}
