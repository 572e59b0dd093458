// Stand-in for Android-PickerView 4.1.9 (com.contrarywind:Android-PickerView), not served: collects the options
// the app sets and builds the TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int itemVisibleCount = 7;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isDialog;
    public boolean isAlphaGradient;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    /** 年、月、日、时、分、秒 是否显示 */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        this.itemVisibleCount = count;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder isAlphaGradient(boolean isAlphaGradient) {
        this.isAlphaGradient = isAlphaGradient;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
