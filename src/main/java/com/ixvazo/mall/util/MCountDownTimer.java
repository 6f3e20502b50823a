/*
 * Countdown for a verification-code button: while running it disables the TextView and shows the
 * remaining seconds, and on finish restores the label and clickability.
 */
package com.ixvazo.mall.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class MCountDownTimer extends CountDownTimer {
    private TextView tv;

    public MCountDownTimer(long millisInFuture, long countDownInterval, TextView mTv) {
        super(millisInFuture, countDownInterval);
        tv = mTv;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        float time = millisUntilFinished / 1000.0F;
        // With 59,980 ms left, 59.98 rounds to 60 and minus 1 gives 59 s.
        int seconds = Math.round(time) - 1;
        tv.setClickable(false);
        tv.setText("获取验证码("+seconds+"s)");
    }

    @Override
    public void onFinish() {
        tv.setText("0s");
        tv.setText("获取验证码");
        tv.setClickable(true);
    }
}
