// Stand-in for LabelsView (com.donkingliang.labels): a wrapping row of TextView labels with single selection.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class LabelsView extends ViewGroup {
    private final int gap = (int) (8 * getResources().getDisplayMetrics().density);
    private int selected = -1;
    private OnLabelSelectChangeListener listener;

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    /**
     * XML attributes for label text size, colours and margins are handed only to the super
     * constructor, so the library's styling attributes are ignored here; labels always get 14sp
     * text, 8dp gaps and a fixed blue or grey outline.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.listener = listener;
    }

    /** Replaces the labels; nothing is selected afterwards. */
    public void setLabels(List<String> labels) {
        removeAllViews();
        selected = -1;
        for (int i = 0; i < labels.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(labels.get(i));
            tv.setTag(labels.get(i));
            tv.setTextSize(14);
            tv.setPadding(gap * 3 / 2, gap / 2, gap * 3 / 2, gap / 2);
            int position = i;
            tv.setOnClickListener(v -> select(position));
            addView(tv);
            mark(tv, false);
        }
    }

    public void setSelects(int... positions) {
        if (positions.length > 0) select(positions[0]);
    }

    /** Selects one label and clears the previous one; tapping the selected label keeps it. */
    private void select(int position) {
        // Selection here is always single, and tapping the selected label never clears it; the
        // library picks this behaviour from a configurable select type, which this stub does not
        // have.
        if (position == selected || position < 0 || position >= getChildCount()) return;
        int old = selected;
        selected = position;
        if (old >= 0) changed(old, false);
        changed(position, true);
    }

    private void changed(int position, boolean on) {
        TextView tv = (TextView) getChildAt(position);
        mark(tv, on);
        if (listener != null) listener.onLabelSelectChange(tv, tv.getTag(), on, position);
    }

    private void mark(TextView tv, boolean on) {
        int color = on ? 0xFF2D7BF4 : 0xFF666666;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(gap / 2f);
        bg.setStroke(Math.max(1, gap / 8), color);
        tv.setBackground(bg);
        tv.setTextColor(color);
        tv.setSelected(on);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChildren(widthSpec, heightSpec);
        int max = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
        setMeasuredDimension(getDefaultSize(0, widthSpec), resolveSize(flow(max, false) + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Places the labels in rows no wider than max; returns the height used. */
    private int flow(int max, boolean layout) {
        int x = 0, y = 0, line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            if (x > 0 && x + w > max) {
                x = 0;
                y += line + gap;
                line = 0;
            }
            if (layout) c.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + gap;
            line = Math.max(line, h);
        }
        return y + line;
    }
}
