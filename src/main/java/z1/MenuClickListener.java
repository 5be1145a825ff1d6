package z1;

import android.content.Intent;
import android.view.View;

import com.pelreza.kryptoleksa.GameScreen;
import com.pelreza.kryptoleksa.MainScreenActivity;
import com.pelreza.kryptoleksa.MoreGames;
import com.pelreza.kryptoleksa.ScoreScreen;
import com.pelreza.kryptoleksa.SelectCategoriesScreen;
import com.pelreza.kryptoleksa.SettingsScreen;

/**
 * A menu button: plays the click and opens its screen, in the order onCreate wires them:
 * 0 quick game, 1 more games, 2 categories, 3 settings, 4 scores.
 */
public final class MenuClickListener implements View.OnClickListener {
    private final MainScreenActivity activity;
    private final int which;

    public MenuClickListener(MainScreenActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        activity.playClickSound();
        Intent intent;
        switch (which) {
            case 0:
                // No "mode" extra, so GameScreen runs a quick game, as from MainScreen.
                intent = new Intent(activity, GameScreen.class);
                intent.putExtra("Language", activity.language);
                break;
            case 1:
                // MoreGames' own slot defaults match the remote config defaults.
                intent = new Intent(activity, MoreGames.class);
                break;
            case 2:
                intent = new Intent(activity, SelectCategoriesScreen.class);
                break;
            case 3:
                intent = new Intent(activity, SettingsScreen.class);
                break;
            default:
                intent = new Intent(activity, ScoreScreen.class);
                break;
        }
        activity.startActivity(intent);
    }
}
