/*
 * Draws a square grid of letter cells and lets the user select a line of cells by touch, passing
 * the selection to the puzzle and showing the selected text in wordView. Touches become clamped
 * cell coordinates: a down starts a GridSegment, and moves extend it through extendLine, which
 * keeps the last straight segment and projects other drags onto its direction before calling
 * puzzle.checkSelection. onMeasure sets cellSize, which drawing and touch mapping depend on, and
 * onFinishInflate loads the shared animation and cell colour. onDraw layers the grid bitmap, the
 * selection highlight and green lines over found words.
 */
package com.pelreza.kryptoleksa.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.pelreza.kryptoleksa.R;
import com.pelreza.kryptoleksa.model.GridSegment;
import com.pelreza.kryptoleksa.model.WordGame;

public class KLetterView extends View {

    /**
     * Static, so every instance shares the animation and colour most recently loaded by
     * onFinishInflate.
     */
    protected static Animation nudgeAnimation;
    protected static int cellColor;

    public WordGame puzzle;

    // rendering dimensions
    protected int boardSize = 0;
    protected int cellSize = 0;

    /**
     * currentLine follows the finger exactly; lastLine is the latest straight segment, adjusted in
     * place, and it is what gets passed to checkSelection.
     */
    protected GridSegment currentLine, lastLine;

    protected boolean dragging = false;
    public TextView wordView, titleView;
    /**
     * Grid and letters cached here on the first draw made while not animating, at that canvas
     * size, and reused afterwards.
     */
    protected Bitmap boardBitmap = null;
    protected Canvas boardCanvas = null;
    protected float textSize = 0;
    private boolean animating = false;
    protected Paint paint = null;

    public KLetterView(Context context) {
        super(context);
    }

    public KLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KLetterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void extendLine(int x, int y) {
        // new candidate line
        GridSegment candidateLine = new GridSegment(currentLine.startX, currentLine.startY, x, y);


        if (candidateLine.isStraight())
            lastLine = candidateLine;

        currentLine = candidateLine;

        // straight line
        if (currentLine.isStraight()) {
            lastLine = currentLine;
        }
        // are we vertical?
        else if (lastLine.startX == lastLine.endX) {
            lastLine.endY = y;
        }
        // we must be diagonal. validate that it's still
        // a 45-degree angle
        else {
            // A horizontal lastLine (holdY equals holdEndY) takes only the new column. Otherwise
            // endY keeps a 45-degree slope: a start of (2,2) heading down, with x now 6, gives
            // stepLength 4 and endY 6.
            int holdX = lastLine.startX;
            int holdY = lastLine.startY;
            int holdEndY = lastLine.endY;
            lastLine.endX = x;
            if (holdY != holdEndY) {
                int stepLength = Math.abs(lastLine.endX - holdX);
                if (holdEndY > holdY)
                    lastLine.endY = holdY + stepLength;
                else
                    lastLine.endY = holdY - stepLength;

                // keep the line within bounds
                if (lastLine.endY < 0) {
                    lastLine.endY = 0;
                    if (lastLine.endX > lastLine.startX)
                        lastLine.endX = lastLine.startX + (Math.abs(lastLine.endY - lastLine.startY));
                    else
                        lastLine.endX = lastLine.startX - (Math.abs(lastLine.endY - lastLine.startY));
                } else if (lastLine.endY >= puzzle.grid.letters.length) {
                    lastLine.endY = puzzle.grid.letters.length - 1;
                    if (lastLine.endX > lastLine.startX)
                        lastLine.endX = lastLine.startX + (Math.abs(lastLine.endY - lastLine.startY));
                    else
                        lastLine.endX = lastLine.startX - (Math.abs(lastLine.endY - lastLine.startY));
                }
            }

        }
        // The text and the nudge animation update only when the selected text differs from what
        // wordView shows, so moves that keep the same selection do not replay the animation.
        puzzle.checkSelection(lastLine);
        if (!wordView.getText().equals(puzzle.selectedText)) {
            wordView.setText(puzzle.selectedText);
            wordView.startAnimation(nudgeAnimation);
        }
    }

    protected void drawGrid(Canvas c, Paint p) {
        // The colour comes from the static cellColor, so onFinishInflate must have run first.
        p.setColor(cellColor);
        for (int y = 0; y < puzzle.getGridSize(); y++)
            for (int x = 0; x < puzzle.getGridSize(); x++) {
                RectF cellRect = cellRect(x, y);
                c.drawRoundRect(cellRect, 0.2f * cellSize, 0.2f * cellSize, p);
            }
    }

    protected void drawSegment(Canvas c, GridSegment l, Paint p) {
        RectF start = cellRect(l.startX, l.startY);
        RectF end = cellRect(l.endX, l.endY);
        c.drawLine(start.centerX(), start.centerY(), end.centerX(), end.centerY(), p);
    }

    public synchronized boolean isAnimating() {
        return this.animating;
    }


    /**
     * Inset by 2 pixels so neighbouring cells leave a gap: cellSize 40 and cell (1,2) give left
     * 42, top 82, right 80, bottom 120.
     */
    protected RectF cellRect(int x, int y) {
        float top = 2 + y * this.cellSize;
        float left = 2 + x * this.cellSize;
        return new RectF(
                left,
                top,
                left + this.cellSize - 2f,
                top + this.cellSize - 2f);
    }


    protected void drawLetters(Canvas c, Paint p) {
        p.setColor(Color.WHITE);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(textSize);

        String letter;
        for (int y = 0; y < puzzle.getGridSize(); y++)
            for (int x = 0; x < puzzle.getGridSize(); x++) {
                RectF cellRect = cellRect(x, y);
                // letters is indexed [x][y], column first.
                letter = puzzle.grid.letters[x][y].toString();
                c.drawText(letter,
                        cellRect.left + (cellRect.width() / 2),
                        cellRect.bottom - (cellSize * 0.2f),
                        p);
            }
    }


    /**
     * A single-cell segment at the touched cell; lastLine starts as the same object.
     */
    protected void startLine(int x, int y) {
        currentLine = new GridSegment(x, y);
        lastLine = currentLine;
        dragging = true;
    }

    protected void drawSelection(Canvas c, Paint p) {
        if (!dragging)
            return;
        p.setColor(Color.WHITE);
        // setAlpha must come after setColor, because setColor replaces the alpha as well; in the
        // other order the highlight would be opaque white.
        p.setAlpha(50);

        // Uses lastLine when the live drag is not straight, so the highlight matches what
        // checkSelection received.
        GridSegment line = currentLine.isStraight() ? currentLine : lastLine;
        int startX = line.startX;
        int startY = line.startY;
        int endX = line.endX;
        int endY = line.endY;

        int x = startX;
        int y = startY;
        boolean stop = false;
        boolean stopX = false;
        boolean stopY = false;

        // Steps x and y one cell at a time toward the end, each axis stopping once reached, so the
        // start cell is always drawn; (1,1) to (3,3) draws (1,1), (2,2) and (3,3).
        do {
            RectF cellRect = cellRect(x, y);
            c.drawRoundRect(cellRect, 0.2f * cellSize, 0.2f * cellSize, p);

            if (endX - startX >= 0) {
                if (x < endX)
                    ++x;
                else
                    stopX = true;
            } else {
                if (x > endX)
                    --x;
                else
                    stopX = true;
            }

            if (endY - startY >= 0) {
                if (y < endY)
                    ++y;
                else
                    stopY = true;
            } else {
                if (y > endY)
                    --y;
                else
                    stopY = true;
            }

            if (stopX == true && stopY == true)
                stop = true;
        } while (!stop);

    }


    protected void drawSolution(Canvas c, Paint p) {
        p.setColor(Color.GREEN);
        p.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT);
        // Half a cell by integer division: cellSize 41 gives a stroke of 20.
        p.setStrokeWidth(cellSize / 2);
        // Set after setColor so the green stays translucent.
        p.setAlpha(100);
        for (GridSegment l : puzzle.foundLines)
            drawSegment(c, l, p);
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        if (paint == null) paint = new Paint();
        // Reset on every frame because the draw helpers change colour, alpha, stroke width, shadow
        // and alignment on this shared paint.
        paint.reset();
        paint.setAntiAlias(true);

        // background grid
        if (!isAnimating()) {
            // cached background
            if (boardBitmap == null) {
                boardBitmap = Bitmap.createBitmap(c.getWidth(), c.getHeight(), Bitmap.Config.ARGB_8888);
                boardCanvas = new Canvas(boardBitmap);
                drawGrid(boardCanvas, paint);
                drawLetters(boardCanvas, paint);
            }
            c.drawBitmap(boardBitmap, 0, 0, paint);
        } else {
            // active tiles during animation
            drawGrid(c, paint);
            drawLetters(c, paint);
        }

        // drawSelection returns early unless dragging, so a finished selection is no longer
        // highlighted.
        if (currentLine != null)
            drawSelection(c, paint);

        // solution
        drawSolution(c, paint);

    }

    @Override
    protected void onFinishInflate() {
        Context context = getContext();
        Resources res = getResources();
        KLetterView.nudgeAnimation = AnimationUtils.loadAnimation(context, R.anim.nudge_anim);
        KLetterView.cellColor = res.getColor(R.color.cell_bg);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minW = View.MeasureSpec.getSize(widthMeasureSpec);
        int minH = View.MeasureSpec.getSize(heightMeasureSpec);
        // The board is square and a whole number of cells: 500 by 700 with grid 12 gives cellSize
        // 41, board 492 and text 26.65.
        int min = Math.min(minW, minH);
        this.cellSize = min / puzzle.getGridSize();
        this.boardSize = puzzle.getGridSize() * this.cellSize;
        this.textSize = cellSize * 0.65f;
        setMeasuredDimension(boardSize, boardSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        int x = (int) me.getX();
        int y = (int) me.getY();
        int action = me.getAction();

        // Pixels become cells by integer division and are then clamped to the grid, so a drag past
        // an edge selects the edge cell.
        int col = x / cellSize;
        int row = y / cellSize;

        if (col >= puzzle.getGridSize()) col = puzzle.getGridSize() - 1;
        if (col < 0) col = 0;
        if (row >= puzzle.getGridSize()) row = puzzle.getGridSize() - 1;
        if (row < 0) row = 0;

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // A down while still dragging extends the current line instead of starting a new
                // one.
                if (!dragging) startLine(col, row);
                else extendLine(col, row);
                break;
            }
            case MotionEvent.ACTION_UP: {
                dragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // No work and no redraw while the finger stays on the cell where currentLine ends.
                if (currentLine.endX == col && currentLine.endY == row)
                    return true;
                extendLine(col, row);
                break;
            }
        }
        // Every handled event redraws the view and returns true so the rest of the gesture keeps
        // arriving.
        invalidate();
        return true;
    }

    public synchronized void setAnimating(boolean animating) {
        this.animating = animating;
    }
}
