package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Play services app indexing: reporting actions does nothing (no Play services).
 */
public final class AppIndex {

    public static final Object API = new Object();

    /**
     * These return nothing here; Play services returns a PendingResult.
     */
    public static final AppIndexApi AppIndexApi = new AppIndexApi() {
        @Override
        public void start(GoogleApiClient client, Action action) {
        }

        @Override
        public void end(GoogleApiClient client, Action action) {
        }
    };
}
