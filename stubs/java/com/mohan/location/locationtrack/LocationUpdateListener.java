// Stand-in for the com.mohan.location.locationtrack library (not served by any registry):
// receives the device's locations from a LocationTrack.
package com.mohan.location.locationtrack;

import android.location.Location;

public interface LocationUpdateListener {

    /** A location fix: the last known one at start, then each new one. */
    void onLocationUpdate(Location location);

    /** No fix arrived within LocationProvider.TIMEOUT_MS of starting. */
    void onTimeout();
}
