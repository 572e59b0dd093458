/*
 * Subclasses Fresco's AspectRatioMeasure and its Spec without adding anything, giving both a local
 * name.
 */
package com.quaratra.praise.widget;

import com.facebook.drawee.view.AspectRatioMeasure;

/**
 * 按宽高比计算测量值，即 Fresco 的 AspectRatioMeasure（updateMeasureSpec 继承自它）
 */
public class BannerAspectRatioMeasure extends AspectRatioMeasure {

    public static class Spec extends AspectRatioMeasure.Spec {
    }
}
