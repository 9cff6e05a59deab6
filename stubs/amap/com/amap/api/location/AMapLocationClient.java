// Stand-in for com.amap.api.location.AMapLocationClient of the AMap location SDK (a device service
// that can't be had). startLocation asks the platform: the newest last known fix of any
// LocationManager provider, and Geocoder for its city. The listener is then called once on the
// main thread with that city, or with a failed result when location permission is missing
// (error code 1), no provider has a fix (2) or no city could be found for it (3).
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocation location = locate();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(location);
            }
        });
    }

    /** Drops a result not yet delivered. */
    public void stopLocation() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (fix == null || last.getTime() > fix.getTime())) {
                    fix = last;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(1);
        }
        if (fix == null) {
            return new AMapLocation(2);
        }
        String city = null;
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                city = addresses.get(0).getLocality();
            }
        } catch (IOException e) {
            return new AMapLocation(3);
        }
        return city == null ? new AMapLocation(3) : new AMapLocation(fix, city);
    }
}
