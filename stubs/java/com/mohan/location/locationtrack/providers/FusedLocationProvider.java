// Stand-in for the com.mohan.location.locationtrack library (not served by any registry):
// fixes from Android's LocationManager, merging its GPS and network providers. It reports the
// newer last known fix at once, then the updates of both providers on the main thread.
package com.mohan.location.locationtrack.providers;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.mohan.location.locationtrack.LocationProvider;
import com.mohan.location.locationtrack.LocationUpdateListener;

import java.util.List;

public class FusedLocationProvider extends LocationProvider {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static final long MIN_TIME_MS = 5000;

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationUpdateListener listener;
    private boolean gotFix;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (listener != null && !gotFix) {
                listener.onTimeout();
            }
        }
    };

    public FusedLocationProvider(Context context) {
        super(context);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void start(LocationUpdateListener listener) {
        stop();
        this.listener = listener;
        gotFix = false;
        List<String> available = locationManager.getAllProviders();

        Location last = null;
        for (String provider : PROVIDERS) {
            if (!available.contains(provider)) {
                continue;
            }
            try {
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            } catch (SecurityException e) {
                // this provider's permission is not held
            }
        }
        if (last != null) {
            report(last);
            if (!currentLocationUpdate) {
                return;
            }
        }

        for (String provider : PROVIDERS) {
            if (!available.contains(provider)) {
                continue;
            }
            try {
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, 0, locationListener, Looper.getMainLooper());
            } catch (SecurityException e) {
                // this provider's permission is not held
            }
        }
        if (!gotFix) {
            handler.postDelayed(timeout, TIMEOUT_MS);
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacks(timeout);
        locationManager.removeUpdates(locationListener);
    }

    private void report(Location location) {
        gotFix = true;
        handler.removeCallbacks(timeout);
        LocationUpdateListener current = listener;
        if (!currentLocationUpdate) {
            stop();
            listener = null;
        }
        if (current != null) {
            current.onLocationUpdate(location);
        }
    }
}
