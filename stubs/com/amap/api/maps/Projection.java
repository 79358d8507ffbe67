// Stand-in for AMap's Projection (com.amap.api.maps): Web Mercator between LatLng and the MapView's pixels,
// centred on the camera target, 256dp per world at zoom 0 (tilt and bearing are not drawn).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {
    private final MapView view;

    Projection(MapView view) {
        this.view = view;
    }

    private double scale() {
        return 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, view.camera.zoom);
    }

    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double s = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    public Point toScreenLocation(LatLng latLng) {
        LatLng c = view.camera.target;
        return new Point((int) Math.round((x(latLng.longitude) - x(c.longitude)) * scale() + view.getWidth() / 2.0),
                (int) Math.round((y(latLng.latitude) - y(c.latitude)) * scale() + view.getHeight() / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        LatLng c = view.camera.target;
        double mx = x(c.longitude) + (point.x - view.getWidth() / 2.0) / scale();
        double my = y(c.latitude) + (point.y - view.getHeight() / 2.0) / scale();
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my)))), mx * 360 - 180);
    }
}
