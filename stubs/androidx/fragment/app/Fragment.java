// Stand-in for AndroidX's Fragment: a tag and whether it is being removed.
package androidx.fragment.app;

public class Fragment {
    public String tag;
    public boolean removing;
}
