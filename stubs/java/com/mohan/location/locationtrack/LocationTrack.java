// Stand-in for the com.mohan.location.locationtrack library (not served by any registry):
// built with a LocationProvider, it reports that provider's fixes to a LocationUpdateListener.
package com.mohan.location.locationtrack;

import android.content.Context;

public class LocationTrack {

    private final LocationProvider provider;

    private LocationTrack(LocationProvider provider) {
        this.provider = provider;
    }

    /** Starts the provider; its fixes go to the listener. */
    public void getLocationUpdates(LocationUpdateListener listener) {
        provider.start(listener);
    }

    public static class Builder {

        private LocationProvider provider;

        public Builder(Context context) {
        }

        public Builder withProvider(LocationProvider provider) {
            this.provider = provider;
            return this;
        }

        public LocationTrack build() {
            return new LocationTrack(provider);
        }
    }
}
