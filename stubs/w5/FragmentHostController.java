// Stand-in for AndroidX's fragment host controller, which owns the support fragment manager.
package w5;

import androidx.fragment.app.FragmentManager;

public final class FragmentHostController {
    private final FragmentManager fragmentManager = new FragmentManager();

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }
}
