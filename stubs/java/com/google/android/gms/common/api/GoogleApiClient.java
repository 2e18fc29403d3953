package com.google.android.gms.common.api;

import android.content.Context;

/**
 * Stand-in for Play services: a client that connects to nothing (no Play services here).
 */
public class GoogleApiClient {

    private boolean connected;

    GoogleApiClient() {
    }

    /**
     * Connects at once with no callbacks; Play services connects asynchronously.
     */
    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder addApi(Object api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
