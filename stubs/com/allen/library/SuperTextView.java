// Stand-in for SuperTextView (com.allen.library): a row with left, left-top and left-bottom texts and a right
// text. android:text from the layout fills the left text and android:textColor, if given, colours every slot; a slot
// is shown once it has text.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final TextView leftTop, left, leftBottom, right;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        column.addView(leftTop = slot(0xFF333333));
        column.addView(left = slot(0xFF333333));
        column.addView(leftBottom = slot(0xFF999999));
        addView(right = slot(0xFF999999));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.text});
        setLeftString(a.getText(1));
        if (a.hasValue(0)) for (TextView tv : new TextView[]{leftTop, left, leftBottom, right}) tv.setTextColor(a.getColor(0, 0));
        a.recycle();
    }

    private TextView slot(int color) {
        TextView tv = new TextView(getContext());
        tv.setTextColor(color);
        tv.setVisibility(GONE);
        return tv;
    }

    private static void set(TextView tv, CharSequence text) {
        tv.setText(text);
        tv.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setLeftString(CharSequence text) {
        set(left, text);
    }

    public void setLeftTopString(CharSequence text) {
        set(leftTop, text);
    }

    public void setLeftBottomString(CharSequence text) {
        set(leftBottom, text);
    }

    public void setRightString(CharSequence text) {
        set(right, text);
    }

    public void setRightTextColor(int color) {
        right.setTextColor(color);
    }
}
