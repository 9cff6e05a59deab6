// Stand-in for com.amap.api.location.AMapLocation of the AMap location SDK (a device service that
// can't be had): a platform Location together with the city found for it, or a failed locate,
// which carries a non-zero error code and no city.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final String city;
    private final int errorCode;

    public AMapLocation(Location location, String city) {
        super(location);
        this.city = city;
        this.errorCode = 0;
    }

    public AMapLocation(int errorCode) {
        super("");
        this.city = null;
        this.errorCode = errorCode;
    }

    public String getCity() {
        return city;
    }

    /** 0 for a located city; any other value says why locating failed. */
    public int getErrorCode() {
        return errorCode;
    }
}
