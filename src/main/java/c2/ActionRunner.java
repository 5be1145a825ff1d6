package c2;

import android.app.Activity;

import com.pelreza.kryptoleksa.GameDatabase;

/**
 * Prepares the word database on resume, as MainScreen does: GameDatabase copies it on first run,
 * then it is opened.
 */
public final class ActionRunner implements Runnable {
    private final Activity activity;

    // The int picks the action in the merged runner; the menu only uses 0, preparing the words.
    public ActionRunner(Activity activity, int action) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GameDatabase database = new GameDatabase(activity);
        database.openDatabase();
    }
}
