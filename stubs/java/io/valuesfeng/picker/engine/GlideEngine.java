// Stand-in for AndroidPicturePicker (com.github.ValuesFeng:AndroidPicturePicker), not served.
package io.valuesfeng.picker.engine;

public class GlideEngine implements LoadEngine {
    public GlideEngine() {
    }
}
