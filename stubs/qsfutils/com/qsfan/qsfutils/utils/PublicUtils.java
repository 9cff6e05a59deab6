// Stand-in for com.qsfan.qsfutils.utils.PublicUtils of the qsfutils utility library (served by no
// registry): network images through Glide, and the countdown of a "get code" button.
package com.qsfan.qsfutils.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class PublicUtils {

    private static final long COUNTDOWN_MILLIS = 60 * 1000;

    public static void setNetImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void setNetImage(Context context, String url, ImageView imageView, int placeholderId, int errorId) {
        Glide.with(context).load(url).placeholder(placeholderId).error(errorId).into(imageView);
    }

    /** Disables the button and shows the seconds left (60s, 59s, ...); at the end shows text again. */
    public static void downTime(final Button button, final String text) {
        button.setEnabled(false);
        button.setText(COUNTDOWN_MILLIS / 1000 + "s");
        new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setText(text);
                button.setEnabled(true);
            }
        }.start();
    }
}
