/*
 * Shows and closes the loading dialog by wrapping WeiXinDialog, and remembers the last dialog
 * shown.
 */
package com.prirovan.common.base;

import android.app.Dialog;
import android.content.Context;

import com.qsfan.qsfutils.dialog.WeiXinDialog;

public class MyDialog {


    private static Dialog dialog;

    public static Dialog ShowDialog(Context context,String text){

        dialog = WeiXinDialog.showDialog(context, text);
        return dialog;
    }

    /**
     * Same as the method above, with a fixed loading text.
     */
    public static Dialog ShowDialog(Context context){

        dialog = WeiXinDialog.showDialog(context, "正在加载...");
        return dialog;
    }

    /**
     * Closes the dialog passed in, not the remembered one, so callers must keep the instance
     * ShowDialog returned.
     */
    public static void CloseDialog(Dialog dialog){
        WeiXinDialog.closeDialog(dialog);
        // The closed dialog's activity may finish next: keep no reference to it.
        MyDialog.dialog = null;
    }


}
