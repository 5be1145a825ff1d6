// Stand-in for AndroidX's FragmentActivity, with the host controller field the menu reads.
package androidx.fragment.app;

import android.app.Activity;

import w5.FragmentHostController;

public class FragmentActivity extends Activity {
    public final FragmentHostController mFragments = new FragmentHostController();
}
