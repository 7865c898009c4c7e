// Stand-in for the com.mohan.location.locationtrack library (not served by any registry):
// a source of location fixes that a LocationTrack starts and stops.
package com.mohan.location.locationtrack;

import android.content.Context;

public abstract class LocationProvider {

    /** How long to wait for a first fix before reporting onTimeout. */
    public static final long TIMEOUT_MS = 30000;

    protected final Context context;
    /** True: keep reporting each new fix. False: report the first fix, then stop. */
    protected boolean currentLocationUpdate;

    public LocationProvider(Context context) {
        this.context = context;
    }

    public void setCurrentLocationUpdate(boolean currentLocationUpdate) {
        this.currentLocationUpdate = currentLocationUpdate;
    }

    public abstract void start(LocationUpdateListener listener);

    public abstract void stop();
}
