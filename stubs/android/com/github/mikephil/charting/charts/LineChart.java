/* Stand-in for MPAndroidChart v3 (com.github.PhilJay:MPAndroidChart, not served here): a line chart: each data set a line through its entries. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set, int index) {
        paint.setColor(set.getColor());
        paint.setStrokeWidth(((ILineDataSet) set).getLineWidth() * getResources().getDisplayMetrics().density);
        // Only straight segments are drawn, with no circles, values, fill or cubic curves, which
        // the library draws as the data set asks.
        for (int i = 1; i < set.getEntryCount(); i++) {
            Entry from = set.getEntryForIndex(i - 1);
            Entry to = set.getEntryForIndex(i);
            canvas.drawLine(pixelX(from.getX()), pixelY(from.getY()), pixelX(to.getX()), pixelY(to.getY()), paint);
        }
    }
}
