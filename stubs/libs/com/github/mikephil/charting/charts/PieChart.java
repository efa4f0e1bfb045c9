/*
 * Stand-in for the unserved com.github.mikephil.charting library: a pie/ring chart view. It draws
 * the data set's slices clockwise from the top in their colours, leaves a hole of holeRadius
 * percent of the radius, and writes the centre text (one line per '\n') in the hole. It draws no
 * description or legend, so turning those off (all its callers do) changes nothing drawn.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {

    private final Description description = new Description();

    private final Legend legend = new Legend();

    private PieData data;

    private CharSequence centerText = "";

    private boolean drawCenterText = true;

    private boolean usePercentValues;

    private float holeRadius = 50f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF ring = new RectF();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        slicePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(dp(12f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTextSize(dp(12f));
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setColor(Color.BLACK);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Radius of the hole in percent of the chart's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Size of the centre text in dp. */
    public void setCenterTextSize(float size) {
        centerTextPaint.setTextSize(dp(size));
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    /** This chart draws no slice raised as highlighted; the given highlights (null: none) are not kept. */
    public void highlightValues(Object[] highs) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft(), top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0) return;
        float cx = left + width / 2f, cy = top + height / 2f;
        float hole = radius * holeRadius / 100f;
        float band = radius - hole;
        if (data != null) {
            PieDataSet set = data.getDataSet();
            List<PieEntry> entries = set.getEntries();
            float total = 0f;
            for (PieEntry e : entries) total += e.getValue();
            // The ring is one stroke along the middle of the band between hole and edge.
            float mid = hole + band / 2f;
            ring.set(cx - mid, cy - mid, cx + mid, cy + mid);
            slicePaint.setStrokeWidth(band);
            float angle = 270f;
            for (int i = 0; total > 0 && i < entries.size(); i++) {
                float sweep = 360f * entries.get(i).getValue() / total;
                slicePaint.setColor(set.getColor(i));
                canvas.drawArc(ring, angle, sweep, false, slicePaint);
                if (data.isDrawValuesEnabled()) {
                    double a = Math.toRadians(angle + sweep / 2f);
                    float value = entries.get(i).getValue();
                    String label = usePercentValues ? Math.round(value * 100f / total) + " %" : String.valueOf(value);
                    textPaint.setColor(Color.WHITE);
                    canvas.drawText(label, cx + (float) Math.cos(a) * mid,
                            cy + (float) Math.sin(a) * mid + textPaint.getTextSize() / 3f, textPaint);
                }
                angle += sweep;
            }
        }
        if (drawCenterText && centerText.length() > 0) {
            String[] lines = centerText.toString().split("\n");
            Paint.FontMetrics fm = centerTextPaint.getFontMetrics();
            float lineHeight = fm.descent - fm.ascent;
            float y = cy - lineHeight * lines.length / 2f - fm.ascent;
            for (String line : lines) {
                canvas.drawText(line, cx, y, centerTextPaint);
                y += lineHeight;
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
