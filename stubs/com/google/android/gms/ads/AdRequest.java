// Stand-in for the Google Mobile Ads request and its builder; nothing is sent anywhere.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder() {
        }

        public Builder addTestDevice(String deviceId) {
            // Every request is a test request here, so the id changes nothing.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
