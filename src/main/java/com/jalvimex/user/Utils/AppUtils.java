package com.jalvimex.user.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.EditText;

public class AppUtils {

    /**
     * The app's versionName, or "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The trimmed text, "" when empty.
     */
    public static String checkEditText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
