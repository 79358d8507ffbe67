// Stand-in for AMap's RegeocodeAddress (com.amap.api.services.geocoder): read off a platform Address.
package com.amap.api.services.geocoder;

import android.location.Address;

public class RegeocodeAddress {
    private final Address address;

    RegeocodeAddress(Address address) {
        this.address = address;
    }

    public String getProvince() {
        return address.getAdminArea();
    }

    public String getCity() {
        return address.getLocality();
    }

    public String getDistrict() {
        return address.getSubLocality();
    }

    public String getFormatAddress() {
        return address.getAddressLine(0);
    }
}
