/*
 * Runs a camera QR scanner through a ZXingView that reports back to this activity as its delegate,
 * and can also decode a code from a photo picked from the gallery. The camera and continuous
 * spotting start in initData, stop in onStop, restart in onRestart and are released in onDestroy.
 * Decoded text goes to onScanQRCodeSuccess. There, registration codes open RegisterActivity only
 * when logged out, and "topManagerId" codes open VipPayActivity only when logged in. Each forwards
 * the part after the first "?". A flash button toggles the torch, and a tip about dim light is
 * added or removed as the camera reports brightness changes.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.praise.common_util.ImageUtil;
import com.quaratra.praise.common_util.InactivityTimer;
import com.quaratra.praise.dialog.WithdrawDocDialog;

public class QRCodeActivity extends BaseAppCompatActivity implements QRCodeView.Delegate {
    public String TAG = "storeFrags";

    /**
     * Request code for the gallery pick, matched again in onActivityResult.
     */
    public final int REQUEST_IMAGE = 112;
    private final float BEEP_VOLUME = 0.10f;

    ImageButton Ivflash;

    ZXingView mZXingView;

    WithdrawDocDialog withdrawDocDialog;
    private InactivityTimer inactivityTimer;

    /**
     * Mirrors the torch state so the flash button knows which way to toggle; reset in onDestroy.
     */
    private boolean isFlashOn = false;

    public QRCodeActivity() {
    }

    @Override
    protected void initView() {
        hideTitle();
        mZXingView.setDelegate(this);
    }

    @Override
    protected void initData() {
        mZXingView.setDelegate(this);
        // Opens the preview, then starts continuous recognition with the scan box drawn; results
        // arrive in onScanQRCodeSuccess.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop released the camera, so coming back, for example from the gallery picker, must
        // reopen it and resume spotting; the first start is handled by initData instead.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Frees the camera while the screen is not visible.
        mZXingView.stopCamera();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mZXingView.onDestroy();
        isFlashOn = false;
        mZXingView.closeFlashlight();
        // The flag, torch and icon are all set back to off so no torch is left lit after the
        // screen closes.
        Ivflash.setImageResource(R.mipmap.flash_off);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_qrcode_;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_flash: {
                // The icon and flag are updated together with the torch call so all three stay in
                // step.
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
            }
            case R.id.title_ll_back: {
                finish();
                overridePendingTransition(0, R.anim.bottom_out);
                break;
            }

            case R.id.title_rl_next: {
                Intent getImageFromAlbum = new Intent();
                getImageFromAlbum.setAction(Intent.ACTION_PICK);
                getImageFromAlbum.setType("image/*");
                // The picked image comes back as a content Uri in onActivityResult.
                startActivityForResult(getImageFromAlbum, REQUEST_IMAGE);
                break;
            }
        }
    }

    @Override
    public void finish() {
        // Overriding finish gives every exit path, including the scan handlers, the same
        // bottom-out animation.
        super.finish();
        overridePendingTransition(0, R.anim.bottom_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result, including a cancelled pick, so the scan box is shown again after
        // returning.
        mZXingView.showScanRect();
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE) {
            String picturePath = ImageUtil.getImageAbsolutePath(this, data.getData());
            // The file path is decoded by the view, and the text is reported through the same
            // delegate callback as a camera scan.
            mZXingView.decodeQRCode(picturePath);
        }


    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {

        Log.i(TAG, "onScanQRCodeSuccess:" + result);
        vibrate();

        if (mZXingView != null) {
            // Stops recognition so no further results arrive while this one is handled; on a null
            // result or an unmatched code, spotting stays stopped.
            mZXingView.stopSpot();
        }

        if (result != null) {
            // Everything up to and including the first "?" is dropped: "a?managerIdQRCode=7" has
            // "?" at index 1, so "a?" (length 2) is cut and "managerIdQRCode=7" is passed on. With
            // no "?", indexOf is -1, the prefix is empty and the text is unchanged.
            if (result.contains("managerIdQRCode") || result.contains("invitationUserIdQRCode")) {


                if (mUtils.isLogin()) {
                    // A logged-in user gets a dialog instead of registration, and the return skips
                    // the topManagerId check below.
                    showDialog("登录状态下不支持扫码注册！");
                    return;
                } else {

                    String leftString = result.substring(0, result.indexOf("?") + 1);    //左边字符串(含"?", 没有"?"时为空)
                    int diffnums = 0;
                    int nums = leftString.length();
                    int selectnums = nums + diffnums;
                    result = result.substring(selectnums, result.length());
                    Intent intent = new Intent(this, RegisterActivity.class);
                    intent.putExtra("resultString", result);
                    startActivity(intent);
                    onBackPressed();
                    finish();
                }

            }

            // This check is separate from the one above, so a logged-out user's trimmed
            // registration text is also tested for "topManagerId".
            if (result.contains("topManagerId")) {
                if (mUtils.isLogin()) {
                    String leftString = result.substring(0, result.indexOf("?") + 1);    //左边字符串(含"?", 没有"?"时为空)
                    int diffnums = 0;
                    int nums = leftString.length();
                    int selectnums = nums + diffnums;
                    result = result.substring(selectnums, result.length());
                    Intent intent = new Intent(this, VipPayActivity.class);
                    intent.putExtra("resultString", result);
                    startActivity(intent);
                    onBackPressed();
                    finish();
                } else {
                    // Without a login, the user is sent to the login screen and the scan result is
                    // dropped.
                    IntentUtils.IntentToLogin(this);

                    finish();
                }

            }
        }
    }

    /**
     * Keeps one dialog instance, created on first use and shown only if it is not already visible.
     * Its texts and button listener are reset on every call, and a literal backslash-n in the
     * prompt becomes a real line break.
     */
    private void showDialog(String promt) {
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(this);
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }


        withdrawDocDialog.getDesc().setText(promt.replace("\\n", "\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText("温馨提示");
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                withdrawDocDialog.dismiss();
                Intent intent = new Intent(QRCodeActivity.this, MainActivity.class);
                // MainActivity receives "page" as the String "4", unlike the int used by other
                // screens.
                intent.putExtra("page", "4");
                startActivity(intent);
                onBackPressed();
            }
        });

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";

        if (isDark) {
            // The callback repeats, so the contains check keeps the tip from being appended more
            // than once.
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);

            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {

                // Cuts the text at the start of the tip, which removes the tip and anything after
                // it.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);

            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only logged; the user sees no message when the camera fails to open.
        Log.e(TAG, "打开相机出错");
    }


}
