// Stand-in for Banner 1.x BannerConfig constants.
package com.youth.banner;

import android.view.Gravity;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;
    public static final int CENTER = Gravity.CENTER_HORIZONTAL;
}
