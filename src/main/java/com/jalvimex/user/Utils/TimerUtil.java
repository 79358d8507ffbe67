package com.jalvimex.user.Utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts 60 seconds down on the code button, which cannot be tapped until the count ends.
 */
public class TimerUtil {
    private final TextView textView;

    public TimerUtil(TextView textView) {
        this.textView = textView;
    }

    public void timers() {
        textView.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                textView.setText("重新获取验证码");
                textView.setEnabled(true);
            }
        }.start();
    }
}
