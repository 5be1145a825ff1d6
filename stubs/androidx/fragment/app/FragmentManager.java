// Stand-in for AndroidX's FragmentManager: keeps the added fragments by tag.
package androidx.fragment.app;

import java.util.HashMap;
import java.util.Map;

public class FragmentManager {
    final Map<String, Fragment> fragmentsByTag = new HashMap<>();

    public Fragment findFragmentByTag(String tag) {
        return fragmentsByTag.get(tag);
    }
}
