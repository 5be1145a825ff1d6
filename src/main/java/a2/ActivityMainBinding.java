package a2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import p1.AdViewBinding;

/**
 * View binding of activity_main_screen, filled by MainScreenActivity.onCreate. adLayout and adView
 * may be null when the layout leaves them out.
 */
public final class ActivityMainBinding {
    public RelativeLayout root;
    public LinearLayout logoLayout;
    public LinearLayout menu;
    public LinearLayout adLayout;
    public AdViewBinding adView;
    public Button buttonMoreGames;
    public Button buttonQuickGame;
    public Button buttonScore;
    public Button buttonSettings;
    public Button buttonStart;
    public ImageView logo;
    public LinearLayout moreButtons;
}
