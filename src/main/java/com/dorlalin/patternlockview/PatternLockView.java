/*
 * Turns a drag across a 3x3 dot grid into an ordered list of dot ids, reports each new dot to the
 * listener, and reports the whole list when the finger lifts. Touch events fill selectedIds
 * through selectDotAt and dotAt. onDraw reads that same list along with the error flag and the
 * last touch point, so every change ends in invalidate. Dot positions are computed from the
 * current size and padding on every call rather than cached, so the grid follows layout changes. A
 * rejected pattern sets error and posts resetTask; resetPattern, which every new gesture calls
 * first, cancels that task and clears the state.
 */
package com.dorlalin.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import unnamed.PatternDrawListener;
import unnamed.TaskRunnable;

/**
 * A 3x3 grid of dots, numbered 0 to 8 row by row. A finger drawn across the grid selects each dot it
 * touches once; lifting it hands the ids to the listener. A pattern the listener rejects stays on
 * screen in the error colour for a second, then the grid clears.
 */
public final class PatternLockView extends View {

    /**
     * How long a rejected pattern stays in the error colour before resetTask is due; it is posted
     * from ACTION_UP.
     */
    private static final long ERROR_DURATION_MS = 1000L;

    /**
     * Dot ids in the order they were touched; the contains() check in selectDotAt keeps each id at
     * most once, so the list never holds more than 9 entries.
     */
    private final ArrayList<Integer> selectedIds = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Posted after a rejected pattern and removed again by resetPattern, so a touch during the
     * error second stops the pending run from firing on the next pattern.
     */
    private final Runnable resetTask = new TaskRunnable(16, this);
    private PatternDrawListener listener;
    /**
     * True while a rejected pattern is shown; onDraw then uses the error colour and leaves out the
     * line to the finger.
     */
    private boolean error;
    /**
     * Last touch position, kept so onDraw can draw the trailing line from the last dot to the
     * finger.
     */
    private float touchX;
    private float touchY;

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        // The stroke width is 6 dp converted to pixels, for example 18 px on a screen with density
        // 3.
        linePaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setOnPatternListener(PatternDrawListener listener) {
        this.listener = listener;
    }

    /** Clears the drawn pattern and the error state. */
    public void resetPattern() {
        // Removing the pending task comes first; otherwise a reset queued by a rejected pattern
        // could wipe a pattern started after it.
        removeCallbacks(resetTask);
        selectedIds.clear();
        error = false;
        invalidate();
    }

    private float centerX(int id) {
        // The column is id % 3 and the centre sits half a cell into it; for id 5 with width 300
        // and no padding this gives column 2 and (2 + 0.5) * 100 = 250.
        return getPaddingLeft() + (id % 3 + 0.5f) * (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float centerY(int id) {
        // The row is id / 3 in integer division, so ids 0 to 2 form the top row; id 5 with height
        // 300 gives (1 + 0.5) * 100 = 150.
        return getPaddingTop() + (id / 3 + 0.5f) * (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float dotRadius() {
        // Uses the smaller side so the dots fit a non-square view; a 300 px side gives 12.5 px,
        // and selected dots are drawn 1.5 times larger.
        return Math.min(getWidth(), getHeight()) / 24f;
    }

    /** The dot within a third of a cell of the point, or -1. */
    private int dotAt(float x, float y) {
        // With a 300 px square and no padding the hit radius is about 33 px, a third of a 100 px
        // cell, so neighbouring hit circles cannot overlap and the first match is the only one.
        float hitRadius = Math.min(getWidth(), getHeight()) / 9f;
        for (int id = 0; id < 9; id++) {
            if (Math.hypot(x - centerX(id), y - centerY(id)) <= hitRadius) {
                return id;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false, so the gesture is not consumed and nothing is selected.
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every new gesture starts from an empty grid and cancels any pending error reset.
                resetPattern();
                if (listener != null) {
                    listener.refreshPatternMessage();
                }
                selectDotAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                selectDotAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                // A tap that touched no dot reports nothing and leaves the grid as it is.
                if (!selectedIds.isEmpty()) {
                    // With no listener every pattern counts as correct; the listener receives a
                    // copy, so changing it does not alter selectedIds.
                    boolean correct = listener == null || listener.onPatternDetected(new ArrayList<>(selectedIds));
                    if (correct) {
                        resetPattern();
                    } else {
                        error = true;
                        // The red pattern stays until resetTask runs a second later or until the
                        // next touch calls resetPattern.
                        postDelayed(resetTask, ERROR_DURATION_MS);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                resetPattern();
                break;
            default:
                // Other actions, such as extra pointers going down, are not consumed and trigger
                // no redraw.
                return false;
        }
        // Redraws after every handled event, so the trailing line follows the finger even when no
        // dot was added.
        invalidate();
        return true;
    }

    private void selectDotAt(float x, float y) {
        int id = dotAt(x, y);
        // Only dots not yet in the list are added, so sliding back over a dot does nothing and
        // fires no progress event.
        if (id != -1 && !selectedIds.contains(id)) {
            selectedIds.add(id);
            if (listener != null) {
                listener.onPatternProgress(new ArrayList<>(selectedIds));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The accent colours the lines and the selected dots: the error colour while error is set,
        // otherwise the normal colour.
        int accent = error ? Color.rgb(0xBA, 0x1A, 0x1A) : Color.rgb(0x1E, 0x5A, 0xA8);
        linePaint.setColor(accent);
        // The loop starts at 1 so that each id is joined to the one before it; a single selected
        // dot draws no segment.
        for (int i = 1; i < selectedIds.size(); i++) {
            int from = selectedIds.get(i - 1);
            int to = selectedIds.get(i);
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), linePaint);
        }
        // The line to the finger is skipped during an error, because by then the finger has
        // already lifted.
        if (!selectedIds.isEmpty() && !error) {
            int last = selectedIds.get(selectedIds.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
        float radius = dotRadius();
        for (int id = 0; id < 9; id++) {
            boolean selected = selectedIds.contains(id);
            dotPaint.setColor(selected ? accent : Color.rgb(0x74, 0x77, 0x7F));
            canvas.drawCircle(centerX(id), centerY(id), selected ? radius * 1.5f : radius, dotPaint);
        }
    }
}
