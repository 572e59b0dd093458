// Stand-in for AndroidPicturePicker (com.github.ValuesFeng:AndroidPicturePicker), not served: reads the picked
// images' Uris from the system picker's result (its data Uri, or its ClipData when several were picked).
package io.valuesfeng.picker.utils;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class PicturePickerUtils {
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> result = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    result.add(clip.getItemAt(i).getUri());
                }
            }
        }
        if (result.isEmpty() && data.getData() != null) {
            result.add(data.getData());
        }
        return result;
    }
}
