// Stand-in for the consent SDK's component that hands out the one consent information object.
package d4;

import android.content.Context;

import java.util.function.Supplier;

public final class ConsentComponent {
    private static ConsentComponent instance;

    private final ConsentInformation information = new ConsentInformation();
    public final Supplier<ConsentInformation> consentInformationProvider = () -> information;

    public static synchronized ConsentComponent get(Context context) {
        if (instance == null) {
            instance = new ConsentComponent();
        }
        return instance;
    }
}
