/*
 * Checks each permission in PERMISSIONS when the screen is created and asks the system, in one
 * request, for only those still missing. No callback for the user's answer is defined in this
 * class.
 */
package com.prirovan.common;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks at start for the dangerous permissions the app uses (location, camera, storage) that are
 * not granted yet.
 */
public class PermissionsActivity extends BaseActivity {

    /**
     * Missing entries are passed to the request in this order.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When every permission is already granted, the list stays empty and no request is made,
        // so the dialog does not come back on later starts.
        if (!missing.isEmpty()) {
            // Sizing the array to missing.size() lets toArray fill it in place. The system hands
            // the request code 1 back with the answer.
            ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), 1);
        }
    }
}
