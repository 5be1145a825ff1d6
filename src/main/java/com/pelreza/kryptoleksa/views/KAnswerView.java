/*
 * Draws the puzzle's remaining words as a text list and hides their letters unless answers are to
 * be revealed. onMeasure derives the width and text size from the measure spec and the puzzle's
 * grid size, and then computeHeight sizes the view either for three rows laid out in columns or
 * for one word per line. onDraw switches on anti-aliasing and calls drawWords, which masks letters
 * with "*" while animating or with "_" when revealing is off.
 */
package com.pelreza.kryptoleksa.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;

import com.pelreza.kryptoleksa.R;
import com.pelreza.kryptoleksa.model.WordGame;

import java.util.Vector;

public class KAnswerView extends View {
    public WordGame puzzle;
    private boolean animating = false;
    protected int width = 0, height = 0, columns = 3;
    protected boolean revealAnswers = true, vertical = false;
    protected float textSize = 0;
    protected Paint paint = new Paint();

    public KAnswerView(Context context) {
        super(context);
    }

    public KAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KAnswerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Horizontal mode fills columns of three rows, with word idx in column idx/3 and row idx%3;
     * vertical mode puts one word per line at x 10.
     */
    protected void drawWords(Canvas c, Paint p) {

        float x, y;
        String newWord;
        String replaceWord;

        p.setColor(Color.WHITE);
        p.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT);
        p.setTextSize(textSize);
        p.setTextAlign(Paint.Align.LEFT);
        this.columns = 3;
        int idx = 0;

        // Animation masking wins over the reveal setting; null means the words are drawn as they
        // are.
        if (this.isAnimating()) {
            replaceWord = "*";
        } else if (this.revealAnswers) {
            replaceWord = null;
        } else {
            replaceWord = "_";
        }
        Vector<String> words = puzzle.grid.remainingWords;
        if (words != null)
            for (String word : words) {
                if (!vertical) {
                    if (replaceWord != null) {
                        // (?U) makes \w match Unicode letters and digits, so non-ASCII letters are
                        // masked too, while spaces and punctuation stay visible.
                        newWord = word.replaceAll("(?U)\\w", replaceWord);
                    } else {
                        newWord = word;
                    }
                    // Each column after the second moves 10 more to the right. With width 300: idx
                    // 0 gives x 10, idx 3 gives 10 + (100 - 25) = 85, and idx 6 gives 10 + (100 -
                    // 15) * 2 = 180.
                    x = 10 + (this.width/columns - (25 - (idx/columns - 1) * 10)) * (idx / columns);
                    // Baseline of row idx%3; with textSize 12, row 1 lands at 7 + 12 + 12 = 31.
                    y = 7 + textSize + textSize * (idx % columns);
                } else {
                    if (replaceWord != null) {
                        newWord = word.replaceAll("(?U)\\w", replaceWord);
                    } else {
                        newWord = word;
                    }
                    x = 10;
                    y = 7 + textSize + (textSize * idx);
                }
                c.drawText(newWord, x, y, p);
                idx++;
            }
    }


    /**
     * Synchronized with setAnimating so a flag set on another thread is seen at the next draw.
     */
    public synchronized boolean isAnimating() {
        return this.animating;
    }

    protected int computeHeight() {
        if (this.vertical) {
            // One row per word plus 1.2 rows, so 5 words at textSize 20 give 124. This needs
            // puzzle.grid.remainingWords to be non-null, unlike drawWords.
            return (int) (textSize * (puzzle.grid.remainingWords.size() + 1.2f));
        } else {
            // Three text rows plus 10 pixels of padding above and below; textSize 20 gives 80.
            return (int) (textSize * columns + 2 * 10);
        }
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        // set up paint
        paint.setAntiAlias(true);
        drawWords(c, paint);
    }

    @Override
    protected void onFinishInflate() {
        SharedPreferences pref = PreferenceManager.
                getDefaultSharedPreferences(getContext());
        // Read once at inflation with a default of true; setRevealAnswers can change it later.
        this.revealAnswers = pref.getBoolean("reveal_words", true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // not a square!
        int minW = View.MeasureSpec.getSize(widthMeasureSpec);
        // Rounds the width down to a multiple of the grid size: 1000 with grid 12 becomes 996.
        minW = puzzle.getGridSize() * (minW / puzzle.getGridSize());
        // Vertical lists use twice the text size, so 996 wide gives 79.68 instead of 39.84.
        float aspectRatio = this.vertical ? 0.08f : 0.04f;
        this.textSize = minW * aspectRatio;
        // The height from the spec is replaced by computeHeight just below.
        this.height = View.MeasureSpec.getSize(heightMeasureSpec);
        this.width = minW;

        this.height = this.computeHeight();

        setMeasuredDimension(this.width, this.height);
    }

    public synchronized void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public void setRevealAnswers(boolean flag) {
        this.revealAnswers = flag;
    }

}
