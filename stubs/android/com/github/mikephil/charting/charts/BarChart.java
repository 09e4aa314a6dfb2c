/* Stand-in for MPAndroidChart v3 (com.github.PhilJay:MPAndroidChart, not served here): a bar chart: each entry a bar of the data's bar width, from the bottom of the y axis. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class BarChart extends Chart<BarData> {
    private boolean highlightFullBar;
    private boolean highlightPerTap = true;
    private boolean highlightPerDrag = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return mData;
    }

    /** Places the bars of the same index of each data set side by side, from fromX. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    public boolean isHighlightFullBarEnabled() {
        return highlightFullBar;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDrag;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set, int index) {
        paint.setColor(set.getColor());
        float half = mData.getBarWidth() / 2f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            canvas.drawRect(pixelX(entry.getX() - half), pixelY(entry.getY()),
                    pixelX(entry.getX() + half), pixelY(getAxisLeft().getAxisMinimum()), paint);
        }
    }
}
