// Stand-in for AMap's Marker (com.amap.api.maps.model): draws its icon on the MapView, moved by its animation
// while that runs.
package com.amap.api.maps.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

import com.amap.api.maps.Projection;
import com.amap.api.maps.model.animation.Animation;

public class Marker {
    private final MarkerOptions options;
    private final View view;
    private Animation animation;
    private long animationStart = -1;

    /** Made by AMap.addMarker; view is the MapView it is drawn on. */
    public Marker(MarkerOptions options, View view) {
        this.options = options;
        this.view = view;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void startAnimation() {
        animationStart = SystemClock.uptimeMillis();
        view.invalidate();
    }

    /** Called by MapView.onDraw. */
    public void draw(Canvas canvas, Projection projection) {
        LatLng at = options.position;
        if (animation != null && animationStart >= 0) {
            LatLng moved = animation.positionAt(at, SystemClock.uptimeMillis() - animationStart);
            if (moved == null) {
                animationStart = -1;
            } else {
                at = moved;
                view.postInvalidateOnAnimation();
            }
        }
        Point p = projection.toScreenLocation(at);
        if (options.icon.resId != 0) {
            Drawable d = view.getContext().getDrawable(options.icon.resId);
            int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 96, h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 96;
            int left = p.x - (int) (w * options.anchorU), top = p.y - (int) (h * options.anchorV);
            d.setBounds(left, top, left + w, top + h);
            d.draw(canvas);
        } else {
            // A default icon becomes a circle of radius 12dp in the hue, where AMap draws its
            // tinted pin image.
            float r = 12 * view.getResources().getDisplayMetrics().density;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.HSVToColor(new float[]{options.icon.hue, 1, 1}));
            canvas.drawCircle(p.x + r - 2 * r * options.anchorU, p.y + r - 2 * r * options.anchorV, r, paint);
        }
    }
}
