// Stand-in for AndroidX's fragment transaction: adds its fragments to the manager on commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class BackStackRecord {
    private final FragmentManager manager;
    private final List<Fragment> added = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public BackStackRecord add(Fragment fragment, String tag) {
        fragment.tag = tag;
        added.add(fragment);
        return this;
    }

    // Nothing is saved here, so losing state is no concern.
    public void commitInternal(boolean allowStateLoss) {
        for (Fragment fragment : added) {
            manager.fragmentsByTag.put(fragment.tag, fragment);
        }
    }
}
