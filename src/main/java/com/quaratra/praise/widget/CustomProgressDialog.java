/*
 * Shows a centred, frame-animated loading indicator. Each constructor inflates the progress layout
 * once, and onCreate installs that same view as content and sizes the window to wrap it. The
 * animation is started, and outside taps disabled, on each window focus change.
 */
package com.quaratra.praise.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.quaratra.praise.common_util.R;

/**
 * 自定义加载动画
 */
@SuppressLint("InflateParams")
public class CustomProgressDialog extends Dialog {
    
    private View view;  
    private Context context = null;  

    public CustomProgressDialog(Context context) {
        super(context, R.style.CustomProgressDialog);

        this.context = context;
        // Inflated without a parent, so the root's layout params are dropped and setWindow decides
        // the size.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_progress, null);
    }  

    public CustomProgressDialog(Context context, int theme) {  
        super(context, theme);  

        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_progress, null);
    }  
    
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  

        setContentView(view);
        
        setWindow();
    }  

    /**
     * 设置窗口属性
     */
    private void setWindow() {  
        // Both -2 values equal ViewGroup.LayoutParams.WRAP_CONTENT.
        Window window = getWindow();

        //设置对话框页面大小
        window.setLayout(-2, -2);
        //设置对话框页面的居中位置
        window.setGravity(Gravity.CENTER);
    }
    
    @Override  
    public void setCancelable(boolean flag) {  
        super.setCancelable(flag);  
    }  

    /**
     * 返回对话框视图，标题参数未使用
     */
    public View setTitile(String strTitle){
        // strTitle is ignored; callers get the dialog's view to change directly.
        return view;  
    }  

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (view == null) {
            return;
        }
        
        //使用ImageView显示动画
        ImageView loadingImageView = (ImageView) view.findViewById(R.id.loadingImageView);
        Drawable background = loadingImageView.getBackground();
        // The layout's image background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable loadingAnim = (AnimationDrawable) background;
        // Runs on focus loss as well as gain; start has no effect while the animation is already
        // running.
        loadingAnim.start();

        setCanceledOnTouchOutside(false);
    }
}
