/*
 * Link movement method that also remembers whether the last down or up touch landed on a
 * ClickableSpan. The flag is refreshed before the superclass handles the event, so code that runs
 * after the up event reads the current result through isSpanClick().
 */
package com.quaratra.fgreedy.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 记录这次触摸是否点在了 ClickableSpan 上, 以便区分整条点击和文字链接点击
 */
public class TextMovementMethods extends LinkMovementMethod {

    private boolean isSpanClick = false;

    public boolean isSpanClick() {
        return isSpanClick;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            // Converts the touch from view coordinates to layout coordinates by removing padding
            // and adding scroll, the same mapping LinkMovementMethod uses to find spans.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // Looks for spans at the character offset nearest the touch; move events leave the
            // flag at its last value.
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            isSpanClick = links.length != 0;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
