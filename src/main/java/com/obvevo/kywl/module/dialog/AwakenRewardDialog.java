/*
 * Activity shown as a centered dialog that runs a Captcha view over a randomly chosen cat image.
 * On success it stores verify_close1 as false, sets RESULT_OK for the caller and finishes two
 * seconds later. On failure it stores true and swaps in a new image so the user can retry. Tapping
 * outside the window finishes it. Views are bound in onCreate and unbound in onDestroy.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvevo.kywl.R;
import com.luozm.captcha.Captcha;

import java.util.Random;

import unnamed.SpUtil;

/**
 * @功能: 验证码
 */

public class AwakenRewardDialog extends Activity {


    @BindView(R.id.captCha)
    Captcha captCha;
    private Unbinder unbinder;
    /**
     * Drawable ids of the candidate images; refreshCaptcha draws only from the first five entries.
     */
    private int[]catImages = new int[]{R.mipmap.cat1,R.mipmap.cat2,R.mipmap.cat3,R.mipmap.cat4,R.mipmap.cat5,
            R.mipmap.cat6,R.mipmap.cat7,R.mipmap.cat8,R.mipmap.cat10,R.mipmap.cat11,};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_awaken_reward);
        unbinder = ButterKnife.bind(this);
        setupWindow();
        setupCaptcha();

    }

    private void setupCaptcha() {
        refreshCaptcha();
        captCha.setCaptchaListener(new Captcha.CaptchaListener() {
            @Override
            public String onAccess(long time) {
                // 验证通过，稍后关闭
                SpUtil.putBoolean("verify_close1", false);
                setResult(Activity.RESULT_OK);
                Toast.makeText(AwakenRewardDialog.this, "", Toast.LENGTH_SHORT).show();
                // The Handler is created on the main thread, so finish runs there after the 2000
                // ms delay and the toast is shown first.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 2000);
                return "";
            }

            @Override
            public String onFailed(int i) {
                // 验证失败，换一张图
                SpUtil.putBoolean("verify_close1", true);
                Toast.makeText(AwakenRewardDialog.this, "", Toast.LENGTH_SHORT).show();
                refreshCaptcha();
                return "";
            }
        });
    }

    private void setupWindow() {
        setFinishOnTouchOutside(true);
        WindowManager m = getWindowManager();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 9f;
        window.setAttributes(lp);
    }

    public void refreshCaptcha() {
        // nextInt(5) yields 0 to 4, so for example 3 selects R.mipmap.cat4. A new Random is built
        // on each call.
        captCha.setBitmap(catImages[new Random().nextInt(5)]);
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super clears captCha while the activity is still being torn down.
        unbinder.unbind();
        super.onDestroy();
    }
}
