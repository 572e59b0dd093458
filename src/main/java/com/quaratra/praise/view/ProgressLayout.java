/*
 * Switches a container between its XML content and one generated state panel: loading, network
 * error or various empty states. Showing a state hides every other child and remembers its former
 * visibility; showContent hides the panel and puts those visibilities back. The panel is created
 * on first use and then reused, with its text, optional button and click action replaced each
 * time.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面状态布局：内容 / 网络错误 / 无数据 等状态切换
 * XML中的子View为内容，各状态视图在代码中创建
 */
public class ProgressLayout extends RelativeLayout {

    private LinearLayout stateView;
    private TextView stateMessage;
    private TextView stateButton;
    /**
     * Maps each hidden child to its visibility before hiding, so showContent can restore views
     * that were meant to stay hidden.
     */
    private final Map<View, Integer> hiddenContent = new HashMap<>();

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs after XML inflation, so only containers with inflated children start in the loading
     * state; an empty container starts with no panel.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //XML中有内容时先显示加载中，数据返回后由showContent显示内容
        if (getChildCount() > 0) {
            showState("加载中...", null, null);
        }
    }

    /**
     * Builds the panel only once; later calls return at once because stateView is set.
     */
    private void ensureStateView() {
        if (stateView != null) {
            return;
        }
        Context context = getContext();
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        // A clickable panel takes touches so they do not reach content underneath.
        stateView.setClickable(true);

        stateMessage = new TextView(context);
        stateMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        stateMessage.setTextColor(0xFF999999);
        stateMessage.setGravity(Gravity.CENTER);
        stateView.addView(stateMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        stateButton = new TextView(context);
        stateButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        stateButton.setTextColor(0xFFFF5A5F);
        stateButton.setGravity(Gravity.CENTER);
        // 10 dp truncated to whole pixels, e.g. 27 px at density 2.75; used for vertical padding
        // and the button's top margin, and doubled for side padding.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        stateButton.setPadding(pad * 2, pad, pad * 2, pad);
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnLp.topMargin = pad;
        stateView.addView(stateButton, btnLp);

        stateView.setVisibility(GONE);
        // Added through super.addView with index −1, so it goes to the end of the child list.
        super.addView(stateView, -1, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Every state uses this one method, so each one hides the content, swaps the text and sets the
     * click action the same way.
     */
    private void showState(String message, String button, final OnClickListener listener) {
        ensureStateView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child already recorded keeps its first saved visibility, so showing two states in
            // a row does not replace it with GONE.
            if (child != stateView && !hiddenContent.containsKey(child)) {
                hiddenContent.put(child, child.getVisibility());
                child.setVisibility(GONE);
            }
        }
        stateMessage.setText(message);
        stateButton.setText(button);
        stateButton.setVisibility(button == null ? GONE : VISIBLE);
        // Wrapping the listener lets a null listener make clicks do nothing, and the panel and
        // button share the same action.
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        };
        stateView.setOnClickListener(click);
        stateButton.setOnClickListener(click);
        stateView.setVisibility(VISIBLE);
        // Moves the panel to the end of the child list so it draws over children added after it
        // was created.
        stateView.bringToFront();
    }

    /**
     * 显示内容
     */
    public void showContent() {
        // Safe before any state was shown, because the panel may not exist yet.
        if (stateView != null) {
            stateView.setVisibility(GONE);
        }
        // Restoring and then clearing the map means the next showState records fresh visibilities.
        for (Map.Entry<View, Integer> entry : hiddenContent.entrySet()) {
            entry.getKey().setVisibility(entry.getValue());
        }
        hiddenContent.clear();
    }

    /**
     * The only state with a button; the other states pass no button text, so their button is
     * hidden and only a tap on the panel runs the listener.
     */
    public void showNetError(OnClickListener listener) {
        showState("网络异常，请检查网络后重试", "重新加载", listener);
    }

    public void showNone(OnClickListener listener) {
        showState("暂无数据", null, listener);
    }

    public void showNoCollection(OnClickListener listener) {
        showState("暂无记录", null, listener);
    }

    public void showNoIncomeInfo(OnClickListener listener) {
        showState("暂无收益信息", null, listener);
    }

    public void showSearch(OnClickListener listener) {
        showState("暂无相关记录", null, listener);
    }
}
