// Stand-in for the view-binding helper that finds a descendant of a view by id.
package h1;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {

    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
