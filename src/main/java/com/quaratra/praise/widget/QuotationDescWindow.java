/*
 * A full-width popup that drops down below an anchor view and shows five text buttons, which
 * callers reach through the getters to attach their own actions. Before API 24 it fills the
 * screen. On API 24 and later its height is computed from the screen, and computed again from the
 * anchor each time it is shown. showPopupWindow works as a toggle: it opens the popup with an
 * enter animation, or closes it at once with no animation if it is already showing. dismiss()
 * instead plays an exit animation and closes the window only when that animation ends.
 */
package com.quaratra.praise.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.praise.common_util.R;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.utils.AnimUtils;

/**
 * 功    能：顶部下拉弹窗
 */
public class QuotationDescWindow extends PopupWindow {

    private Context mContext;
    private View contentView;
    private RelativeLayout rootView;
    private TextView tvIncome;
    private TextView tvExpenses;
    private TextView tvCash;
    private TextView tvCoupons;
    private TextView tvPromote;
    /**
     * Added to the computed height on API 24 and later, extending the popup by that many pixels.
     */
    private int topScrollDis = 0;
    private View rlFilterTitle;
    /**
     * Set by the exit-animation callbacks so that repeated dismiss calls during the animation are
     * ignored.
     */
    private boolean isAnimalRunning = false;

    public QuotationDescWindow(Context context, int topScrollDis) {
        super(context);
        this.mContext = context;
        this.topScrollDis = topScrollDis;

        initView();
    }

    /**
     * 功    能：初始化View
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        if (Build.VERSION.SDK_INT<24){
            setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        }else {
            // Android 7.0及以上按屏幕高度手动计算弹窗高度
            float density=mContext.getResources().getDisplayMetrics().density;

            Log.d("QuotationDescWindow","density="+density);
            int height;
            // Only this exact density subtracts the smaller margin; every other density subtracts
            // 143dp.
            if (density==2.5){
                height = ScreenUtil.getScreenHeight(mContext)-ScreenUtil.dip2px(110)+topScrollDis;

            }else {
                height = ScreenUtil.getScreenHeight(mContext)-ScreenUtil.dip2px(143)+topScrollDis;
            }
            Log.d("QuotationDescWindow","height="+height);
            setHeight(height);


        }

        contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_lists, null);
        setContentView(contentView);
        // A colour of 0 is fully transparent, so only the inflated content is drawn.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        rootView = contentView.findViewById(R.id.root_view);
        tvIncome = contentView.findViewById(R.id.tv_income_btn);
        tvExpenses = contentView.findViewById(R.id.tv_expenses_btn);
        tvCash = contentView.findViewById(R.id.tv_cash_btn);
        tvCoupons = contentView.findViewById(R.id.tv_cash_coupons_btns);
        tvPromote = contentView.findViewById(R.id.tv_cash_promote_btn);

        setOutsideTouchable(true);
        setFocusable(true);

        // Tapping the cover area runs the animated dismiss, not an instant close.
        contentView.findViewById(R.id.pop_desc_cover).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public TextView getTvIncome() {
        return tvIncome;
    }

    public TextView getTvExpenses() {
        return tvExpenses;
    }

    public TextView getTvCash() {
        return tvCash;
    }

    public TextView getTvCoupons() {
        return tvCoupons;
    }

    public TextView getTvPromote() {
        return tvPromote;
    }

    public void showPopupWindow(View parent,int offX,int offY) {
        if (!this.isShowing()) {

            voidadapterApiV24ForShowAsDropDown(parent,offY);
            AnimUtils.createAnimation(true, contentView, rootView, null);
        } else {
            // Closes without animation and without checking the animation flag.
            dismissPopup();
        }
    }

    public void voidadapterApiV24ForShowAsDropDown(View parent,int offsetY) {
        if(parent == null){
            return;
        }
        // On API 24 and later the height is reset to the space below the anchor. For example,
        // heightPixels 1920, a visible bottom of 300 and offsetY -20 give 1920 - 300 + 20 = 1640.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            parent.getGlobalVisibleRect(visibleFrame);
            setHeight(parent.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom + Math.abs(offsetY));
        }
        showAsDropDown(parent, 0, offsetY);
    }

    public void dismissPopup() {
        // Calls PopupWindow's own dismiss, which skips the overridden animated version. The
        // animation end callback relies on this to actually close the window.
        super.dismiss();
    }

    @Override
    public void dismiss() {
        if (isAnimalRunning) {
            return;
        }

        AnimUtils.AnimInterface animInterface = new AnimUtils.AnimInterface() {
            @Override
            public void animStar() {
                isAnimalRunning = true;
            }

            @Override
            public void animEnd() {
                isAnimalRunning = false;
                dismissPopup();
            }
        };
        // The window stays open until animEnd runs. animStar sets the flag first, so further calls
        // return early until the animation finishes.
        AnimUtils.createAnimation(false, rootView, rootView, animInterface);
    }
}
