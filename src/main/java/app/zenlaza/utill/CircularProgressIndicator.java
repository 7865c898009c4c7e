/*
 * Draws a light grey full ring, then over it a coloured arc whose sweep is progress divided by
 * max, then the adapter's text in the centre. Ring size, arc and text size are worked out again on
 * each onDraw from the view's padded bounds. The setters only store values and call invalidate, so
 * the next draw picks them up.
 */
package app.zenlaza.utill;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress grows, with the progress as text in its
 * centre. The text comes from a ProgressTextAdapter, DefaultProgressTextAdapter unless set.
 */
public class CircularProgressIndicator extends View {

    /**
     * Called on every draw with the stored progress as given, not clamped to the max.
     */
    public interface ProgressTextAdapter {
        String formatText(double currentProgress);
    }

    private double progressValue = 0;
    private double maxProgressValue = 100;
    private ProgressTextAdapter progressTextAdapter = new DefaultProgressTextAdapter();

    private Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF circleBounds = new RectF();

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 4 dp stroke for both rings, e.g. 8 px at density 2.0. onDraw reads the width back from
        // progressPaint.
        float strokeWidth = 4 * context.getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#3F51B5"));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Changes only the max; the stored progress stays as it was.
     */
    public void setMaxProgress(double maxProgress) {
        maxProgressValue = maxProgress;
        invalidate();
    }

    /**
     * Values are stored unchecked; onDraw handles a max of zero or less and progress above the
     * max.
     */
    public void setProgress(double current, double max) {
        progressValue = current;
        maxProgressValue = max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = progressPaint.getStrokeWidth();
        // The stroke is subtracted so that a stroke centred on the bounds stays inside the view.
        // For example, 200×200 with no padding and an 8 px stroke gives a 192 px circle, drawn
        // from 4 to 196.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        // Too small to hold the stroke, so nothing is drawn, not even the text.
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        circleBounds.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        canvas.drawOval(circleBounds, backgroundPaint);
        // A max of 0 or less draws an empty ring instead of dividing by it.
        float sweep = maxProgressValue > 0 ? (float) (360 * Math.min(progressValue, maxProgressValue) / maxProgressValue) : 0;
        // -90 starts at the top, and a positive sweep runs clockwise. 25 of 100 gives 90°, and 150
        // of 100 is clamped to a full 360°.
        canvas.drawArc(circleBounds, -90, sweep, false, progressPaint);
        textPaint.setTextSize(size / 3);
        // ascent is negative, so subtracting half of descent+ascent moves the baseline down to
        // centre the glyphs on cy.
        canvas.drawText(progressTextAdapter.formatText(progressValue), cx,
                cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
