// Stand-in for NewbieGuide (com.app.hubert:NewbieGuide), not served: shows the guide pages one after another
// over the activity's content: a dimmed mask with the highlighted views cut out, the page's layout inflated on
// top; a tap goes to the next page, after the last the mask is removed (onRemoved). Without alwaysShow a label
// is shown only once (remembered in SharedPreferences).
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {
    private final Builder builder;
    private FrameLayout parent;
    private GuideLayout current;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        SharedPreferences sp = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (!builder.alwaysShow && builder.label != null && sp.getBoolean(builder.label, false)) {
            return;
        }
        if (builder.guidePages.isEmpty()) {
            return;
        }
        parent = (FrameLayout) builder.activity.getWindow().getDecorView();
        index = 0;
        showPage();
        if (builder.label != null) {
            sp.edit().putBoolean(builder.label, true).apply();
        }
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
    }

    private void showPage() {
        GuidePage page = builder.guidePages.get(index);
        current = new GuideLayout(builder.activity, page);
        parent.addView(current, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.enterAnimation != null) {
            current.startAnimation(page.enterAnimation);
        }
        current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    private void next() {
        GuidePage page = builder.guidePages.get(index);
        View old = current;
        if (page.exitAnimation != null) {
            old.startAnimation(page.exitAnimation);
        }
        // The page is removed right after its exit animation starts, so the animation does not
        // play out; the library waits for the animation to end before removing the page.
        parent.removeView(old);
        index++;
        if (index < builder.guidePages.size()) {
            showPage();
        } else {
            remove();
        }
    }

    public void remove() {
        if (current != null && current.getParent() != null) {
            parent.removeView(current);
        }
        current = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    /** 半透明遮罩，高亮的 View 处挖空 */
    private static class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (page.layoutResId != 0) {
                LayoutInflater.from(context).inflate(page.layoutResId, this, true);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xb0000000);
            int[] self = new int[2];
            getLocationInWindow(self);
            for (HighLight h : page.highLights) {
                int[] loc = new int[2];
                h.view.getLocationInWindow(loc);
                float cx = loc[0] - self[0] + h.view.getWidth() / 2f;
                float cy = loc[1] - self[1] + h.view.getHeight() / 2f;
                float r = Math.max(h.view.getWidth(), h.view.getHeight()) / 2f;
                // Every highlight is cut out as a circle and h.shape is never read; the library
                // draws each highlight in the shape it was given.
                canvas.drawCircle(cx, cy, r, clearPaint);
            }
        }
    }
}
