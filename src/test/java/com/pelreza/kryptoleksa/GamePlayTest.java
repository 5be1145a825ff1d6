/*
 * Plays whole games through the screens: a quick game from the menu, a category game from the
 * category chooser, and the game-over screen with its score table and buttons. Words are found by
 * dragging across their lines on the letter view, and the wait before the last word sets the final
 * time and so the score. Other tests check that a word load finishing after its screen closed
 * leaves no game there, that the clock stops while paused, and that the reveal toggle hides the
 * answers and halves the counted time. Language, level and scores are written to the stats
 * preferences before a screen starts.
 */
package com.pelreza.kryptoleksa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelreza.kryptoleksa.model.GridSegment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class GamePlayTest extends AppTestBase {

    /**
     * Opens the menu, presses quick start and builds the game screen from the intent it started.
     */
    private GameScreen quickGame() {
        MainScreen menu = startMenu();
        menu.findViewById(R.id.bt_quickstart).performClick();
        return follow(menu);
    }

    @Test
    public void quickGameFindsWordsByDraggingUntilGameOver() {
        // Level "0" gives an 8 by 8 grid with six words; the next test shows level "2" giving 14
        // by 14 with nine.
        saveStats("level", "0");
        GameScreen game = quickGame();
        assertFalse(game.getIntent().hasExtra("mode"));
        assertEquals(8, game.gameState.grid.letters.length);
        assertEquals(6, game.gameState.grid.remainingWords.size());

        GridSegment first = game.gameState.grid.remainingLines.get(0);
        String word = game.gameState.grid.remainingWords.get(0);
        // Dragged from its last letter back to its first.
        drag(game.letterView, game.letterView.getWidth() / 8,
                new GridSegment(first.endX, first.endY, first.startX, first.startY));
        assertFalse(game.gameState.grid.remainingWords.contains(word));
        assertTrue(game.gameState.foundLines.contains(first));
        // The preview shows the letters in the dragged direction.
        assertEquals(new StringBuilder(word).reverse().toString(),
                ((TextView) game.findViewById(R.id.selectionPreview)).getText().toString());

        // resultWords is static, so it is copied before the game ends.
        ArrayList<String> placed = new ArrayList<String>(GameScreen.resultWords);
        // The 30 s wait before the last word is why the time checked below is at least 28000 ms.
        findAllWords(game, Duration.ofSeconds(30));
        assertTrue(game.isFinishing());
        Intent over = shadowOf(game).getNextStartedActivity();
        assertEquals(GameOverScreen.class.getName(), over.getComponent().getClassName());
        // The game-over intent carries the words placed at the start and the same final time as
        // the game state.
        assertEquals(placed, over.getStringArrayListExtra("Words"));
        assertEquals(game.gameState.getFinalTime(), over.getLongExtra("time", -1));
        assertTrue(over.getLongExtra("time", -1) >= 28000);
    }

    @Test
    public void quickGameTakesWordsOfUnlockedCategoriesAndFollowsTheLevel() {
        saveStats("language", "it");
        saveStats("level", "2");
        GameScreen game = quickGame();
        assertEquals(14, game.gameState.grid.letters.length);
        assertEquals(9, game.gameState.grid.remainingWords.size());
        // wordList is static and holds the words drawn for this game.
        for (String word : GameScreen.wordList) {
            // Category 3 is locked in Italian.
            int category = categoryOf("it", word);
            assertTrue(word, category == 1 || category == 2 || category == 4);
        }
    }

    @Test
    public void categoryGameUsesOnlyTheCheckedCategories() {
        saveStats("language", "es");
        MainScreen menu = startMenu();
        menu.findViewById(R.id.bt_start).performClick();
        SelectCategoriesScreen choose = follow(menu);
        ListView list = choose.getListView();
        // Spanish names category 4 "NA", so it is left out.
        assertEquals(3, list.getAdapter().getCount());
        // Start stays disabled until a category is checked, and unchecking the only checked one
        // disables it again.
        assertFalse(choose.findViewById(R.id.start_button).isEnabled());

        // Row 1 is category 2, as the categoriesid extra checked below shows.
        CheckedTextView second = (CheckedTextView) list.getChildAt(1).findViewById(R.id.checkedTextView1);
        second.performClick();
        assertTrue(second.isChecked());
        assertTrue(choose.findViewById(R.id.start_button).isEnabled());
        second.performClick();
        assertFalse(choose.findViewById(R.id.start_button).isEnabled());
        // The third click leaves it checked for the game.
        second.performClick();

        choose.findViewById(R.id.start_button).performClick();
        GameScreen game = follow(choose);
        // mode 0 marks a category game; a quick game has no mode extra and New game after a quick
        // game uses 1.
        assertEquals(0, game.getIntent().getIntExtra("mode", -1));
        assertEquals(2, (int) game.getIntent().getIntegerArrayListExtra("categoriesid").get(0));
        // In a category game the result list is as long as the list of placed words.
        assertEquals(game.gameState.grid.remainingWords.size(), GameScreen.resultWords.size());
        for (String word : GameScreen.wordList)
            assertEquals(word, 2, categoryOf("es", word));
    }

    /** Records what a view writes. */
    private static class TextCanvas extends Canvas {
        final List<String> texts = new ArrayList<String>();

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }
    }

    @Test
    public void backOrARotationWhileTheWordsLoadLeavesNoGameOnTheClosedScreen() {
        List<Runnable> loads = new ArrayList<Runnable>();
        // AsyncTasks are queued instead of run, so every word load finishes only after its screen
        // was closed or recreated.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ActivityController<GameScreen> left = Robolectric.buildActivity(GameScreen.class,
                new Intent(app, GameScreen.class)).setup();
        // Back closes the first screen, and it is destroyed before its load runs.
        left.get().onBackPressed();
        assertTrue(left.get().isFinishing());
        left.pause().stop().destroy();
        ActivityController<GameScreen> rotated = Robolectric.buildActivity(GameScreen.class,
                new Intent(app, GameScreen.class)).setup();
        GameScreen beforeRotation = rotated.get();
        // recreate destroys beforeRotation and builds a new instance; loads are queued for the
        // closed screen, beforeRotation and the new one.
        rotated.recreate();
        // Runs a copy of the list, since running the tasks may queue more through the executor.
        for (Runnable load : new ArrayList<Runnable>(loads))
            load.run();
        settle();
        // Only the live screen gets a game state; the closed screens stay at null.
        assertNull(left.get().gameState);
        assertNull(beforeRotation.gameState);
        assertNotNull(rotated.get().gameState);
    }

    @Test
    public void theClockStopsWhileTheGameIsPausedAndGoesOnWhenItResumes() {
        ActivityController<GameScreen> game = Robolectric.buildActivity(GameScreen.class,
                new Intent(app, GameScreen.class)).setup();
        settle();
        Chronometer clock = (Chronometer) game.get().findViewById(R.id.Chronometer);
        long base = clock.getBase();
        game.pause();
        // Three seconds pass while paused, and the base moves forward by exactly that, so the
        // shown time leaves out the pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        game.resume();
        assertEquals(base + 3000, clock.getBase());
    }

    @Test
    public void revealToggleHidesTheAnswersAndHalvesTheTimeWhenOffAtStart() {
        // Greek words: the hidden answers hide letters beyond ASCII too.
        saveStats("language", "el");
        GameScreen game = quickGame();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextCanvas shown = new TextCanvas();
        game.answerView.draw(shown);
        // With reveal on, the view draws each remaining word in order.
        assertEquals(new ArrayList<String>(game.gameState.grid.remainingWords), shown.texts);

        game.findViewById(R.id.toggle).performClick();
        // The toggle stores reveal_words in the default preferences, where the next game reads it.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("reveal_words", true));
        TextCanvas hidden = new TextCanvas();
        game.answerView.draw(hidden);
        assertEquals(shown.texts.size(), hidden.texts.size());
        for (String text : hidden.texts)
            assertTrue(text, text.matches("_+"));

        // A new game starts with the answers hidden: its time counts half.
        GameScreen next = quickGame();
        assertFalse(((android.widget.ToggleButton) next.findViewById(R.id.toggle)).isChecked());
        findAllWords(next, Duration.ofSeconds(40));
        Intent over = shadowOf(next).getNextStartedActivity();
        // With the answers hidden for the whole game, the time passed on is half the measured
        // time.
        assertEquals(next.gameState.getFinalTime() / 2, over.getLongExtra("time", -1));
    }

    /**
     * Plays a quick game to the end, waiting before the last word, and opens the game-over screen
     * it starts.
     */
    private GameOverScreen playToGameOver(Duration before) {
        GameScreen game = quickGame();
        findAllWords(game, before);
        return follow(game);
    }

    @Test
    public void gameOverScoresEntersTheTableAndListsTheWords() {
        saveStats("level", "1");
        // A stored first place of 1990 named ANNA that the new score cannot reach.
        saveStats("normalscore1", 1990);
        saveStats("normalname1", "ANNA");
        GameOverScreen over = playToGameOver(Duration.ofSeconds(61));
        // Five points off 2000 for each whole second.
        long seconds = over.getIntent().getLongExtra("time", 0) / 1000;
        // The 61 s wait makes up most of the time, so it lies between 59 and 70 seconds.
        assertTrue(seconds >= 59 && seconds < 70);
        // A time of 60 s gives 2000 - 60 * 5 = 1700.
        int score = (int) (2000 - seconds * 5);
        assertEquals(score, over.score);
        assertTrue(((TextView) over.findViewById(R.id.score_tv)).getText().toString().endsWith(" " + score));

        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        ((EditText) shadowOf(ask).getView()).setText("");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        android.content.SharedPreferences stats = app.getSharedPreferences("stats", 0);
        // Even at the fastest allowed 59 s the score is 2000 - 295 = 1705, below 1990, so ANNA
        // stays first and the new score takes second place.
        assertEquals(1990, stats.getInt("normalscore1", 0));
        assertEquals(score, stats.getInt("normalscore2", 0));
        assertEquals(app.getString(R.string.noname), stats.getString("normalname2", ""));
        // The saved date is two digits, two digits and four digits, then hours and minutes.
        assertTrue(stats.getString("normaldate2", "").matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d"));

        ListView words = (ListView) over.findViewById(R.id.lv);
        assertEquals(GameScreen.resultWords.size(), words.getAdapter().getCount());
        Player first = (Player) words.getAdapter().getItem(0);
        assertTrue(GameScreen.resultWords.contains(first.getName()));
        // Clicking a row shows that word's meaning in a dialog.
        words.performItemClick(words.getChildAt(0), 0, 0);
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(first.getMeaning(), shadowOf(info).getMessage().toString());
    }

    @Test
    public void gameOverButtonsStartANewGameOpenScoresOrGoHome() {
        GameOverScreen over = playToGameOver(Duration.ofSeconds(5));
        over.findViewById(R.id.bt_newgame).performClick();
        Intent again = shadowOf(over).getNextStartedActivity();
        assertEquals(GameScreen.class.getName(), again.getComponent().getClassName());
        // New game starts a quick game in mode 1 and closes the game-over screen.
        assertEquals(1, again.getIntExtra("mode", -1));
        assertTrue(over.isFinishing());

        GameOverScreen second = playToGameOver(Duration.ofSeconds(5));
        second.findViewById(R.id.bt_score).performClick();
        assertEquals(ScoreScreen.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        GameOverScreen third = playToGameOver(Duration.ofSeconds(5));
        third.findViewById(R.id.bt_home).performClick();
        assertTrue(third.isFinishing());
        // Home finishes the screen and starts no other.
        assertEquals(null, shadowOf(third).getNextStartedActivity());
    }

    @Test
    public void newGameAfterACategoryGameKeepsTheCategoriesAndClosesTheOldGame() {
        Intent intent = new Intent(app, GameScreen.class);
        intent.putExtra("mode", 0);
        intent.putIntegerArrayListExtra("categoriesid", new ArrayList<Integer>(java.util.Arrays.asList(1, 3)));
        startMenu();
        // A category game with categories 1 and 3 started directly, with the menu open behind it.
        GameScreen game = start(GameScreen.class, intent);
        findAllWords(game, Duration.ofSeconds(5));
        GameOverScreen over = follow(game);
        // A second game screen with the same intent stays open to receive the broadcast.
        GameScreen stillOpen = start(GameScreen.class, intent);
        over.findViewById(R.id.bt_newgame).performClick();
        settle();
        Intent again = shadowOf(over).getNextStartedActivity();
        assertEquals(0, again.getIntExtra("mode", -1));
        // Compared as sets, so only which ids come back matters, not their order.
        assertEquals(new java.util.HashSet<Integer>(java.util.Arrays.asList(1, 3)),
                new java.util.HashSet<Integer>(again.getIntegerArrayListExtra("categoriesid")));
        // The finish_activity broadcast closes the game screen that is still open.
        assertTrue(stillOpen.isFinishing());
        assertNotEquals(null, again);
    }
}
