// Stand-in for com.amap.api.location.AMapLocationListener of the AMap location SDK (a device
// service that can't be had): told the location found, or null when there is none.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
