// Stand-in for the Firebase Remote Config settings and their builder.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    /**
     * The flag is kept but can't be read back, since this stub has no isDeveloperModeEnabled()
     * getter, which the library's settings class provides.
     */
    private final boolean developerModeEnabled;

    private FirebaseRemoteConfigSettings(boolean developerModeEnabled) {
        this.developerModeEnabled = developerModeEnabled;
    }

    public static class Builder {

        private boolean developerModeEnabled;

        public Builder() {
        }

        public Builder setDeveloperModeEnabled(boolean enabled) {
            developerModeEnabled = enabled;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(developerModeEnabled);
        }
    }
}
