/*
 * Base activity that sets the subclass layout, wires a default back handler, binds views,
 * registers itself with MyApplication, then runs the subclass hooks. onCreate does this in a fixed
 * order: getContentView, the back listener, ButterKnife binding, mContext and mUtils,
 * bindPresenter, MyApplication.push, initView, then initData. Hooks can therefore rely on bound
 * views and on these fields. onDestroy pops the activity again. The title bar helpers look up ids
 * from the shared title layout on every call and do nothing when the layout lacks them.
 */
package com.quaratra.fgreedy.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.utils.UserUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Activity 基类: 布局 + ButterKnife + 标题栏(layout_title_bar) 工具方法
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before initView, so the subclass hooks can use it.
     */
    protected Context mContext;
    protected UserUtils mUtils;
    /**
     * Holds the result of bindPresenter for the activity's life. It is null when a subclass
     * returns no presenter, as CommonWebViewActivity does.
     */
    private IPresenter mPresenter;

    /**
     * Called once in onCreate, after view binding and before initView; returning null is allowed.
     */
    protected abstract IPresenter bindPresenter();

    /**
     * Layout id set at the start of onCreate. Only views in this layout can be found by the title
     * bar helpers below.
     */
    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Wraps the base context with Calligraphy so inflated text views get its configured fonts. It
     * must happen here, before any view is inflated.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        //Calligraphy 字体
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById and ButterKnife.bind, or both find nothing.
        setContentView(getContentView());
        //默认返回键关闭页面(子类用 @OnClick 绑定时会覆盖)
        View back = findViewById(R.id.title_ll_back);
        // Not every layout includes the title bar, so a missing back view is skipped.
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Binding runs after the default listener is set, so a ButterKnife @OnClick on
        // title_ll_back replaces it; a view keeps only one click listener.
        ButterKnife.bind(this);
        mContext = this;
        mUtils = UserUtils.getInstance();
        mPresenter = bindPresenter();
        // Adds this activity to the application's stack; it is matched by MyApplication.pop in
        // onDestroy.
        MyApplication.push(this);
        // initView runs before initData, so data loading can assume views are set up.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Removes the activity from the application's stack before the framework tears it down.
        MyApplication.pop(this);
        super.onDestroy();
    }

    /**
     * 标题文字
     */
    public void setTitleText(String title) {
        // Looks up title_tv on every call, since no view is cached; does nothing when the layout
        // has no title text.
        TextView tv = findViewById(R.id.title_tv);
        if (tv != null) {
            tv.setText(title);
        }
    }

    /**
     * 标题文字颜色
     */
    public void setTitleColor(int color) {
        TextView tv = findViewById(R.id.title_tv);
        if (tv != null) {
            tv.setTextColor(color);
        }
    }

    /**
     * 标题栏背景颜色
     */
    public void setTablayoutColor(int color) {
        // Colors the whole title_layout background, not just the text area.
        View layout = findViewById(R.id.title_layout);
        if (layout != null) {
            layout.setBackgroundColor(color);
        }
    }

    /**
     * 显示黑色返回箭头
     */
    public void setBlackVisibility() {
        // Shows the back container and black arrow and hides the white arrow; each view is
        // optional and skipped when absent.
        View back = findViewById(R.id.title_ll_back);
        View black = findViewById(R.id.title_ll_black_iv);
        View white = findViewById(R.id.title_ll_white_iv);
        if (back != null) {
            back.setVisibility(View.VISIBLE);
        }
        if (black != null) {
            black.setVisibility(View.VISIBLE);
        }
        if (white != null) {
            white.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏整个标题栏
     */
    public void hideTitle() {
        View layout = findViewById(R.id.title_layout);
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * 给 view 加阴影,并去掉标题栏下的分割线
     */
    public void showShadow(View view) {
        // Elevation and outline providers need API 21. Below that nothing happens and the
        // title_view divider stays visible.
        if (Build.VERSION.SDK_INT >= 21 && view != null) {
            // Elevation comes from the dis2 dimension; the BOUNDS outline makes the shadow follow
            // the view's rectangle.
            view.setElevation(getResources().getDimension(R.dimen.dis2));
            view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
            View line = findViewById(R.id.title_view);
            if (line != null) {
                line.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 状态栏: isTrans 为 true 时透明(内容延伸到状态栏,白色图标),
     * false 时白底深色图标
     */
    public static void setToolBarColor(Activity activity, boolean isTrans) {
        // Status bar coloring needs API 21; a null activity or an older device leaves the window
        // unchanged.
        if (activity == null || Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag is cleared and system bar background drawing enabled, because
        // setStatusBarColor has no effect otherwise.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        if (isTrans) {
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw behind the transparent bar.
            // Callers must reserve the space themselves, as transTitle does with a spacer view.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 23) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.WHITE);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            window.setStatusBarColor(Color.BLACK);
        }
    }

    /**
     * 透明状态栏,head 占位 view 的高度设为状态栏高度
     */
    public void transTitle(View head) {
        // Makes the status bar transparent, then gives head the status bar's height so the content
        // below starts under the bar.
        setToolBarColor(this, true);
        if (head != null) {
            // head must already carry layout params from its parent layout, since only their
            // height is changed here.
            ViewGroup.LayoutParams params = head.getLayoutParams();
            params.height = getStatusBarHeight(this);
            head.setLayoutParams(params);
        }
    }

    /**
     * 右上角按钮文字
     */
    public void setNextText(String text) {
        // Shows both the container and its text view; either may be missing from the layout.
        View next = findViewById(R.id.title_rl_next);
        TextView tv = findViewById(R.id.title_tv_next);
        if (next != null) {
            next.setVisibility(View.VISIBLE);
        }
        if (tv != null) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        }
    }

    /**
     * 右上角按钮文字颜色
     */
    public void setNextTextColor(int color) {
        TextView tv = findViewById(R.id.title_tv_next);
        if (tv != null) {
            tv.setTextColor(color);
        }
    }

    /**
     * Reads the platform dimension named status_bar_height. getIdentifier returns 0 when it is not
     * found, so the height is 0 and a head view in transTitle collapses.
     */
    private static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
