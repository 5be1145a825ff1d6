// Stand-in for the support library's ContextCompat: loads a drawable with the context's theme.
package b.g.d;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {

    private a_2() {
    }

    public static Drawable c(Context context, int resId) {
        return context.getResources().getDrawable(resId, context.getTheme());
    }
}
