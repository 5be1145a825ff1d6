// Stand-in for the consent SDK's request parameters.
package j4;

import com.google.android.gms.internal.ads.d1;

public final class ConsentRequestParameters {
    public boolean underAgeOfConsent;
    public String adMobAppId;
    public d1 debugSettings;
}
