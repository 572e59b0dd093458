// Stand-in for AndroidPicturePicker (com.github.ValuesFeng:AndroidPicturePicker), not served: the thumbnail
// loader type the picker is given (the system picker draws its own thumbnails, so nothing calls into it).
package io.valuesfeng.picker.engine;

public interface LoadEngine {
}
