// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview, modified copy), not served: the indicator style numbers
// the app passes (the stand-in's header/footer are plain texts, so the style is only stored).
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int BallClipRotate = 2;
    public static final int BallSpinFadeLoader = 22;
}
