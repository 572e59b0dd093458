/*
 * Hosts a QR-code scanner view that runs the camera only while the fragment is visible and
 * started, and lets the user toggle the flashlight or pick a gallery image to decode. Camera and
 * image scan results both come back through the QRCodeView.Delegate callbacks, which are
 * registered in init and registered again when the fragment is shown. A successful scan either
 * shows a notice dialog, when logged in, or hands the text after "?" to RegisterActivity for codes
 * that carry an invitation marker. isFlashOn mirrors the torch state and the button icon, and the
 * dialog is created once and reused.
 */
package com.quaratra.fgreedy.ui.mainHomeFrag;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseFragment;
import com.quaratra.fgreedy.ui.activity.RegisterActivity;
import com.quaratra.praise.common_util.ImageUtil;
import com.quaratra.praise.common_util.InactivityTimer;
import com.quaratra.praise.dialog.WithdrawDocDialog;

public class StoreFrags extends BaseFragment implements QRCodeView.Delegate {
    public String TAG = "storeFrags";
    @BindView(R.id.btn_flash)
    ImageButton Ivflash;

    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    private static final float BEEP_VOLUME = 0.10f;
    public static final int REQUEST_IMAGE = 112;
    private InactivityTimer inactivityTimer;

    /**
     * Tracks the torch so the flash button knows which way to toggle; it is reset to false when
     * the fragment is hidden, because the flashlight is closed there.
     */
    private boolean isFlashOn = false;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_stores;
    }

    @Override
    public void init() {
        super.init();
        // Registers this fragment to receive success, brightness and camera-error callbacks from
        // the scanner view.
        mZXingView.setDelegate(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding tears the scanner down with onDestroy, so showing sets the delegate again and
        // restarts the camera and the scan.
        if(!hidden){
            mZXingView.setDelegate(this);
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();
        }else{
            //取消掉之前开启的扫码，关闭掉灯光
            isFlashOn=false;
            mZXingView.closeFlashlight();
            mZXingView.onDestroy();
            Ivflash.setImageResource(R.mipmap.flash_off);

        }

        Log.i(TAG,"storeFrags"+" ==== onHiddenChanged: " + hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A hidden fragment leaves the camera off here; onHiddenChanged(false) starts it later.
        if (!isHidden()) {
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the camera whether or not the fragment is visible, pairing with onStart.
        mZXingView.stopCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mZXingView.onDestroy();
    }

    @OnClick({R.id.btn_flash, R.id.title_rl_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_flash:
                if (isFlashOn) {
                    Ivflash.setImageResource(R.mipmap.flash_off);
                    isFlashOn = false;
                    mZXingView.closeFlashlight();

                } else {
                    Ivflash.setImageResource(R.mipmap.flash_on);
                    isFlashOn = true;
                    mZXingView.openFlashlight();
                }
                break;
            case R.id.title_rl_next:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The scan box is restored before the result code is checked, so a cancelled picker
        // restores it too.
        mZXingView.showScanRect();
        // Only a successful pick with REQUEST_IMAGE is decoded; decodeQRCode reports through
        // onScanQRCodeSuccess, the same as camera scans.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE) {
            Uri selectedImage = data.getData();
            // 获取选中图片的路径
            String photoPath = ImageUtil.getImageAbsolutePath(getContext(), selectedImage);
            // 根据图片的路径解码
            mZXingView.decodeQRCode(photoPath);

        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {

        Log.i(TAG, "result:" + result);
        vibrate();
        if (mZXingView != null) {
            // Halts detection so a single code is handled once.
            mZXingView.stopSpot();
        }

        if (mUtils.isLogin()){
            showDialog("登录状态下不支持扫码注册！");
        }else {
            //解析字符串，取出"?"之后的参数交给注册页
            if(result.contains("managerIdQRCode")||result.contains("invitationUserIdQRCode")){
                String param= result.substring(result.indexOf("?")+1,result.length());
                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                intent.putExtra("resultString",param);
                startActivity(intent);
            }
        }


    }

    private void showDialog(String msg){
        // The dialog is created lazily, reused, shown only if not already showing, and its texts
        // are overwritten on each call; a literal backslash-n in msg becomes a line break.
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(getContext());
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        withdrawDocDialog.getDesc().setText(msg.replace("\\n", "\n"));

        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText("温馨提示");
        // Confirming dismisses the dialog and opens MainActivity with the extra page set to "4".
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDocDialog.dismiss();
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("page","4");
                getContext().startActivity(intent);
            }
        });

    }

    WithdrawDocDialog withdrawDocDialog;



    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态
        String tipText=mZXingView.getScanBoxView().getTipText();
        if (isDark) {

            // The contains check appends the darkness hint only once, however often the callback
            // fires.
            if (!tipText.contains("\n环境过暗，请打开闪光灯")) {
                mZXingView.getScanBoxView().setTipText(tipText+"\n环境过暗，请打开闪光灯");
            }
        } else {

            if (tipText.contains("\n环境过暗，请打开闪光灯")) {
                // Cuts the tip text at the start of the hint, restoring the text that was there
                // before it was added.
                String newStr = tipText.substring(0,tipText.indexOf("\n环境过暗，请打开闪光灯"));
                mZXingView.getScanBoxView().setTipText(newStr);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera open failure is only logged.
        Log.e(TAG, "打开相机出错");
    }



}
