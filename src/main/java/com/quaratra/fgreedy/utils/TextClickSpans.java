/*
 * Base for clickable spans that only supply onClick; updateDrawState skips the superclass, so
 * neither the link color nor the underline is applied.
 */
package com.quaratra.fgreedy.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 可点击文字(不带下划线, 保持文字颜色)
 */
public abstract class TextClickSpans extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
