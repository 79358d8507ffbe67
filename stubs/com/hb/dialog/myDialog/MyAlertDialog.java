// Stand-in for HbDialog's MyAlertDialog (com.hb.dialog.myDialog): hands on to android.app.AlertDialog.
package com.hb.dialog.myDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class MyAlertDialog {
    private final Context context;
    private AlertDialog.Builder builder;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    public MyAlertDialog builder() {
        builder = new AlertDialog.Builder(context);
        return this;
    }

    public MyAlertDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public MyAlertDialog setMsg(String msg) {
        builder.setMessage(msg);
        return this;
    }

    /** The button runs listener with its own view, then the dialog closes. */
    public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, (d, which) -> listener.onClick(((AlertDialog) d).getButton(which)));
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, (d, which) -> listener.onClick(((AlertDialog) d).getButton(which)));
        return this;
    }

    public void show() {
        builder.show();
    }
}
