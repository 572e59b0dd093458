// Stand-in for ZXingLite 1.x (com.king.zxing:zxing-lite), not served: the viewfinder overlay; a plain view that
// draws a centred square frame (no camera preview behind it here).
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) * 0.6f;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        canvas.drawRect(left, top, left + size, top + size, framePaint);
    }
}
