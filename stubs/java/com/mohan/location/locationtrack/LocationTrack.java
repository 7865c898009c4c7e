// Stand-in for the com.mohan.location.locationtrack library (not served by any registry):
// built with a LocationProvider, it reports that provider's fixes to a LocationUpdateListener.
package com.mohan.location.locationtrack;

import android.content.Context;

import com.mohan.location.locationtrack.providers.FusedLocationProvider;

public class LocationTrack {

    private final LocationProvider provider;

    private LocationTrack(LocationProvider provider) {
        this.provider = provider;
    }

    /** Starts the provider; fixes go to the listener until stop(). */
    public void getLocationUpdates(LocationUpdateListener listener) {
        provider.start(listener);
    }

    public void stop() {
        provider.stop();
    }

    public static class Builder {

        private final Context context;
        private LocationProvider provider;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder withProvider(LocationProvider provider) {
            this.provider = provider;
            return this;
        }

        public LocationTrack build() {
            return new LocationTrack(provider != null ? provider : new FusedLocationProvider(context));
        }
    }
}
