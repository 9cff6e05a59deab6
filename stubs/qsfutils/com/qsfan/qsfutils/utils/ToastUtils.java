// Stand-in for com.qsfan.qsfutils.utils.ToastUtils of the qsfutils utility library (served by no
// registry): short toasts through the platform's Toast.
package com.qsfan.qsfutils.utils;

import android.widget.Toast;

public class ToastUtils {

    public static void showShortToast(String text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
