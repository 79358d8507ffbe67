// Stand-in for previewlibrary's GPreviewBuilder (com.previewlibrary): shows the images full screen in a
// DialogFragment (no Activity of its own), loaded through the IZoomMediaLoader set in ZoomMediaLoader.
package com.previewlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {
    public enum IndicatorType { Number }

    private final FragmentActivity activity;
    private final Bundle args = new Bundle();

    private GPreviewBuilder(Activity activity) {
        // The library accepts any Activity, but the cast here throws ClassCastException for one
        // that is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        args.putParcelableArrayList("data", new ArrayList<>(data));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        args.putInt("index", index);
        return this;
    }

    /** A tap on the image closes the preview. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        args.putBoolean("fling", singleFling);
        return this;
    }

    /** Dragging the image down by a quarter of its height closes the preview. */
    public GPreviewBuilder setDrag(boolean drag) {
        args.putBoolean("drag", drag);
        return this;
    }

    /** Number shows "n/total" above the image. */
    public GPreviewBuilder setType(IndicatorType type) {
        args.putBoolean("number", type == IndicatorType.Number);
        return this;
    }

    public void start() {
        PreviewFragment f = new PreviewFragment();
        f.setArguments(args);
        f.show(activity.getSupportFragmentManager(), "preview");
    }

    public static class PreviewFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle a = requireArguments();
            List<IThumbViewInfo> data = a.getParcelableArrayList("data");
            int index = a.getInt("index");
            Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            FrameLayout root = new FrameLayout(requireContext());
            ImageView iv = new ImageView(requireContext());
            root.addView(iv, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            ProgressBar bar = new ProgressBar(requireContext());
            root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            if (a.getBoolean("number")) {
                TextView tv = new TextView(requireContext());
                tv.setTextColor(Color.WHITE);
                tv.setText((index + 1) + "/" + data.size());
                root.addView(tv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
            }
            if (a.getBoolean("fling")) iv.setOnClickListener(v -> dismiss());
            if (a.getBoolean("drag")) {
                float[] downY = new float[1];
                iv.setOnTouchListener((v, e) -> {
                    float dy = e.getRawY() - downY[0];
                    if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY[0] = e.getRawY();
                    else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) v.setTranslationY(Math.max(0, dy));
                    else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (dy > v.getHeight() / 4f) dismiss();
                        else if (v.getTranslationY() < 10) v.performClick();
                        v.setTranslationY(0);
                    }
                    return true;
                });
            }
            // Only the image at index is shown, with no paging to the other items and no pinch
            // zoom, unlike the library's swipeable zoomable pager; the "n/total" text never
            // changes.
            ZoomMediaLoader.getInstance().loader.displayImage(this, data.get(index).getUrl(), iv, new MySimpleTarget() {
                @Override
                public void onResourceReady() {
                    bar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    bar.setVisibility(View.GONE);
                    if (errorDrawable != null) iv.setImageDrawable(errorDrawable);
                }
            });
            dialog.setContentView(root);
            return dialog;
        }

        @Override
        public void onStop() {
            super.onStop();
            ZoomMediaLoader.getInstance().loader.onStop(this);
        }
    }
}
