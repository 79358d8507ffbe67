// Stand-in for Banner 1.x (com.youth.banner): an auto-playing androidx ViewPager of images loaded through the
// app's ImageLoader, with a dot indicator. The style and the titles are not drawn.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout dots;
    private final float dp = getResources().getDisplayMetrics().density;
    private List<?> images = new ArrayList<>(), shown = images;
    private ImageLoader loader;
    private OnBannerListener listener;
    private int delay = 2000;
    private boolean autoPlay = true;
    /**
     * Keeps paging while the user drags, unlike Banner 1.x, which pauses auto-play on touch down.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // After the last page, this jumps back to page 0 by scrolling across every page,
            // unlike Banner 1.x, which keeps an extra page at each end so the loop looks seamless.
            if (shown.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % shown.size());
            postDelayed(this, delay);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(pager = new ViewPager(context));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dots.getChildCount(); i++) dots.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
            }
        });
    }

    public void setBannerStyle(int style) {
    }

    public void setImageLoader(ImageLoader loader) {
        this.loader = loader;
    }

    public void setImages(List<?> images) {
        this.images = new ArrayList<>(images);
    }

    public void setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            pager.setPageTransformer(true, transformer.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void setBannerTitles(List<String> titles) {
    }

    public void setDelayTime(int delay) {
        this.delay = delay;
    }

    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public Banner setIndicatorGravity(int gravity) {
        ((LayoutParams) dots.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the images set last, from the first one; can be called again with new images. */
    public Banner start() {
        removeCallbacks(next);
        dots.removeAllViews();
        List<?> list = shown = images;
        for (int i = 0; i < list.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.WHITE);
            View v = new View(getContext());
            v.setBackground(dot);
            v.setAlpha(i == 0 ? 1f : 0.4f);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (6 * dp), (int) (6 * dp));
            lp.setMargins((int) (3 * dp), (int) (8 * dp), (int) (3 * dp), (int) (8 * dp));
            dots.addView(v, lp);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setOnClickListener(v -> {
                    if (listener != null) listener.OnBannerClick(position);
                });
                container.addView(iv);
                loader.displayImage(getContext(), list.get(position), iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (autoPlay) postDelayed(next, delay);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (autoPlay) postDelayed(next, delay);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
