/*
 * Shows a dialog docked at the bottom edge, reusing MyDialog's title-less, transparent setup.
 */
package com.jalvimex.user.Utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Like MyDialog, but full width at the bottom of the screen.
 */
public class ButtomDialog extends MyDialog {

    public ButtomDialog(Context context, View layout, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context, layout, cancelable, canceledOnTouchOutside);
        // These window settings come after super so they apply on top of what MyDialog configured;
        // the width spans the screen and the height follows the layout.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
