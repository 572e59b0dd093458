/*
 * Span that replaces its text with a pill: a rounded rectangle in bgColor, sized to the text plus
 * padding, with the text redrawn over it in textColor.
 */
package com.quaratra.fgreedy.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 圆角背景色的文字标签
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private final int bgColor;
    private final int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width reserved in the line: with 42 px text the padding is 14, so the result is the text
        // width plus 28. fm is left untouched, so the line height is unchanged.
        return (int) paint.measureText(text, start, end) + padding(paint) * 2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int oldColor = paint.getColor();
        float width = paint.measureText(text, start, end) + padding(paint) * 2;
        // Half the line height makes the short ends fully round.
        float radius = (bottom - top) / 2f;
        paint.setColor(bgColor);
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding(paint), y, paint);
        // The paint is shared with the rest of the line, so its colour is restored.
        paint.setColor(oldColor);
    }

    /**
     * One third of the text size, truncated to whole pixels.
     */
    private int padding(Paint paint) {
        return (int) (paint.getTextSize() / 3);
    }
}
