// Stand-in for com.amap.api.location.AMapLocation of the AMap location SDK (a device service that
// can't be had): a platform Location together with the city found for it.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final String city;

    public AMapLocation(Location location, String city) {
        super(location);
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
