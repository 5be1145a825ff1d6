// Stand-in for the consent SDK's request parameters.
package j4;

import com.google.android.gms.internal.ads.ConsentDebugSettings;

public final class ConsentRequestParameters {
    public boolean underAgeOfConsent;
    public String adMobAppId;
    public ConsentDebugSettings debugSettings;
}
