// Stand-in for AMap's AMap (com.amap.api.maps): the map controller behind MapView.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final MapView view;
    private final Projection projection;
    final List<Marker> markers = new ArrayList<>();
    OnMapClickListener clickListener;

    AMap(MapView view) {
        this.view = view;
        projection = new Projection(view);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        view.camera = update.position;
        view.invalidate();
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Projection getProjection() {
        return projection;
    }
}
