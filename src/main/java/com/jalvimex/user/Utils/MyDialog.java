/*
 * Shows a caller-supplied view in a dialog with no title bar. The two flags decide whether the
 * back key or an outside touch closes it.
 */
package com.jalvimex.user.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * A centred dialog showing the given view.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, View layout, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context);
        // This must come before setContentView; the platform throws if a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // A transparent window background means only the layout's own background shows, with no
        // default dialog frame around it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
