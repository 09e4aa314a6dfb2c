/* Stand-in for MPAndroidChart v3 (com.github.PhilJay:MPAndroidChart, not served here): a bar chart's data sets, with the width of a bar and the grouping of bars of the same x. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Arrays;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** The width on the x axis of one group: each set's bar and the space after it, and the group space. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return dataSets.size() * (barWidth + barSpace) + groupSpace;
    }

    /**
     * Places the bars of the same index side by side: group i starts at fromX plus i group widths,
     * and each set's bar is centred in its own slot of it.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int count = 0;
        for (IBarDataSet set : dataSets) {
            count = Math.max(count, set.getEntryCount());
        }
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int i = 0; i < count; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : dataSets) {
                x += barSpace / 2f + barWidth / 2f;
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(x);
                }
                x += barWidth / 2f + barSpace / 2f;
            }
        }
        notifyDataChanged();
    }
}
