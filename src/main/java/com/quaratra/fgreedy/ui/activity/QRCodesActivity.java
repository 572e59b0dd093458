/*
 * Scans a QR code either live from the camera through CaptureHelper or from a gallery image the
 * user picks, then routes the decoded text to another screen. Camera results arrive in
 * onResultCallback, while gallery results go through onActivityResult and parsePhoto, which
 * decodes on a background thread and returns to the UI thread. Both paths vibrate and end in
 * setResultCallBack, which chooses the target by markers in the text and usually finishes this
 * screen. The forwards in onTouchEvent, onResume, onPause and onDestroy rely on initView having
 * created mCaptureHelper.
 */
package com.quaratra.fgreedy.ui.activity;

import android.content.Intent;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import butterknife.OnClick;

import com.quaratra.fgreedy.MainActivity;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.BaseAppCompatActivity;
import com.quaratra.fgreedy.base.presenter.IPresenter;
import com.quaratra.fgreedy.utils.IntentUtils;
import com.quaratra.fgreedy.utils.UriUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.king.zxing.util.CodeUtils;

public class QRCodesActivity extends BaseAppCompatActivity  implements OnCaptureCallback {


    public static final int RC_READ_PHOTO = 2;
    /**
     * Request code for the gallery pick; onActivityResult matches on it before calling parsePhoto.
     */
    public static final int REQUEST_CODE_PHOTO = 2;

    View Ivflash;
    SurfaceView surfaceView;
    ViewfinderView viewfinderView;

    private CaptureHelper mCaptureHelper;
    public String TAG = "storeFrags";
    private boolean isFlashOn = false;
    /**
     * Created lazily by showDialog and reused on later calls.
     */
    WithdrawDocDialog withdrawDocDialog;


    @Override
    protected void initView() {
        hideTitle();
        surfaceView =findViewById(R.id.surfaceView);

        // Ivflash and viewfinderView are assigned by QRCodesActivity_ViewBinding, not in this
        // method.
        mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView, Ivflash);

        mCaptureHelper.setOnCaptureCallback(this);
        mCaptureHelper.onCreate();
        // Helper settings in one chain: no beep, vibration on, vertical codes accepted, and a
        // single scan instead of continuous scanning.
        mCaptureHelper.playBeep(false)
                .vibrate(true)
                .supportVerticalCode(true)
                .continuousScan(false);
    }

    @Override
    protected void initData() {
        // Clears any stored IPQR value on entry, so a value from an earlier scan does not carry
        // over.
        mUtils.saveIPQR(null);
    }



    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_qrcodes;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Lets the helper see each touch first; the return value still comes from the superclass.
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCaptureHelper.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCaptureHelper.onDestroy();

    }


    /**
     * title_tv_next opens the gallery picker, and iv_back closes the screen with the fade-out
     * animation.
     */
    @OnClick({ R.id.title_tv_next, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tv_next:
                startPhotoCode();
                break;
            case R.id.iv_back:
                finish();
                overridePendingTransition(0,R.anim.animation_gradient_out);
                break;
        }
    }

    private void startPhotoCode() {
        Intent innerIntent = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        innerIntent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(innerIntent, REQUEST_CODE_PHOTO);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or a null result Intent are ignored and the scanner stays open.
        if(resultCode == RESULT_OK && data != null){
            if(requestCode == REQUEST_CODE_PHOTO){
                parsePhoto(data);
            }
        }
    }

    private void parsePhoto(Intent data){
        // UriUtils resolves the picked Uri to a file path; a null or empty path shows a prompt
        // toast and skips decoding.
        final String path = UriUtils.getImagePath(this,data);
        Log.d("Scanner","path:" + path);

        if(TextUtils.isEmpty(path)){
            ToastUtils.showToast(this,getString(R.string.qrcode_prompt_text));
            return;
        }

        // Decoding the image runs off the UI thread; the result is handed back on the UI thread
        // because setResultCallBack shows toasts and starts activities, and it handles a null
        // result with a toast.
        asyncThread(new Runnable() {
            @Override
            public void run() {
                final String result = CodeUtils.parseCode(path);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        vibrate();
                        setResultCallBack(result);
                    }
                });

            }
        });

    }

    private void asyncThread(Runnable runnable){
        // Starts a new thread for each call; nothing joins or cancels it.
        new Thread(runnable).start();
    }

    /**
     * Every finish, including those in setResultCallBack, uses the fade-out exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,R.anim.animation_gradient_out);
    }

    private void vibrate(){
        // Vibrates for 200 ms.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }




    /**
     * Camera-path entry point; returns true only when setResultCallBack took the logged-in
     * invitation branch and showed the dialog, otherwise false.
     */
    @Override
    public boolean onResultCallback(String result) {
        vibrate();
        if(setResultCallBack(result)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Returns true only in the logged-in invitation case, where the screen stays open under the
     * dialog, and false on all other paths.
     */
    private boolean setResultCallBack(String result){
        Log.i(TAG, "setResultCallBack: "+result);

        if (result != null) {
            // Use the query part after "?" when present
            String resultString;
            if (result.contains("?")) {
                resultString = result.substring(result.indexOf("?") + 1, result.length());
            } else {
                resultString = result;
            }
            // Invitation codes: logged-in users get a dialog, others go to RegisterActivity
            // carrying the query string.
            if (resultString.contains("managerIdQRCode")|| resultString.contains("invitationUserIdQRCode")){
                if (mUtils.isLogin()) {
                    showDialog(getString(R.string.qrcode_prompt_text_1));
                    return true;
                } else {
                    Intent i = new Intent(this, RegisterActivity.class);
                    i.putExtra("resultString", resultString);
                    startActivity(i);
                    finish();
                }
            } else if (resultString.contains("topManagerId")) {
                 if (mUtils.isLogin()) {
                     Intent intent = new Intent(this, VipPayActivity.class);
                     intent.putExtra("resultString", resultString);
                     startActivity(intent);
                     finish();
                } else {
                    //需要跳转到登陆界面
                    IntentUtils.IntentToLogin(this);
                    finish();
                }
            }else if (resultString.contains("goodsId=")){
                // Fields are cut by position and expect the order goodsId, goodsType, IPQR; for
                // example a?goodsId=12&goodsType=5&IPQR=ab becomes goodsId=12&goodsType=5&IPQR=ab,
                // giving goodsId 12 (up to the first &), goodsType 5 (up to &IPQR=) and IPQR ab
                // (to the end).
                String goodsId = resultString.substring(resultString.indexOf("goodsId=") + 8, resultString.indexOf("&"));
                String goodsType = resultString.substring(resultString.indexOf("goodsType=") + 10, resultString.indexOf("&IPQR="));
                String IPQR = resultString.substring(resultString.indexOf("IPQR=") + 5, resultString.length());
                Log.i(TAG, "setResultCallBack: goodsId ============"+goodsId +" goodsType : "+goodsType+" IPQR : "+IPQR);
                // IPQR is stored only for users who are not logged in.
                if (!mUtils.isLogin()){
                    mUtils.saveIPQR(IPQR);
                }

                if (goodsType!=null){
                    // Type 5 opens the peri goods detail; any other type opens the other goods
                    // detail.
                    if (goodsType.equals("5") ){
                        IntentUtils.IntentToPeriGoodsDetail(QRCodesActivity.this, goodsId, goodsType,null,null);
                    } else {
                        IntentUtils.IntentToOtherGoodsDetial(QRCodesActivity.this, goodsId,goodsType,null,null);
                    }

                    finish();
                }

            }
            else{
                // Text with none of the known markers is rejected with a toast and the screen
                // closes.
                ToastUtils.showToast(this, getString(R.string.qrcode_prompt));
                finish();
            }
        }else{
            ToastUtils.showToast(this, getString(R.string.qrcode_prompt_choose));
            finish();
        }
        return false;
    }


    /**
     * Reuses one dialog instance and shows it only if hidden; literal backslash-n pairs in the
     * text become real line breaks.
     */
    private void showDialog(String text) {
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(this);
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        withdrawDocDialog.getDesc().setText(text.replace("\\n", "\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText("温馨提示");
        // Confirming dismisses the dialog, opens MainActivity with page extra 4, then leaves this
        // screen via onBackPressed.
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 withdrawDocDialog.dismiss();
                 Intent intent  = new Intent(QRCodesActivity.this, MainActivity.class);
                 intent.putExtra("page", "4");
                 startActivity(intent);

                 onBackPressed();
            }
        });


    }


}
