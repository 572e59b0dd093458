// Stand-in for NewbieGuide (com.app.hubert:NewbieGuide), not served: a view to leave uncovered by the guide mask.
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {
    public enum Shape {
        CIRCLE
    }

    public final View view;
    public final Shape shape;

    public HighLight(View view, Shape shape) {
        this.view = view;
        this.shape = shape;
    }
}
