/* Stand-in for MPAndroidChart v3 (com.github.PhilJay:MPAndroidChart, not served here): 
 * a chart view. It keeps the data it is given, works out its axes' ranges from it, and draws each
 * visible data set plainly in the content area (the text for no data when it has none). Gestures,
 * zoom and animation are not rebuilt: the values are always shown whole.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    /**
     * The content area is bounded by this fixed inset, whereas the library works its offsets out
     * from the axis labels, legend and description that it draws.
     */
    private static final float OFFSET = 16f;

    protected T mData;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private String noDataText = "No chart data available.";
    private MarkerView marker;
    private boolean drawMarkers = true;
    private Highlight highlighted;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    /**
     * The grid background and borders are only kept and never painted here, unlike the library,
     * which draws them when they are enabled.
     */
    private boolean drawGridBackground;
    private boolean drawBorders;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    /** Takes the data, works out the axes' ranges from it and draws it. */
    public void setData(T data) {
        mData = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
            // Both y axes take the whole data's y range, whereas the library gives each axis the
            // range of the data sets bound to it.
            xAxis.calculate(mData.getXMin(), mData.getXMax());
            axisLeft.calculate(mData.getYMin(), mData.getYMax());
            axisRight.calculate(mData.getYMin(), mData.getYMax());
        }
        invalidate();
    }

    public void clear() {
        mData = null;
        highlighted = null;
        invalidate();
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** Animations are not rebuilt: the values show at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public Highlight getHighlighted() {
        return highlighted;
    }

    /** Marks a value (null clears it); the marker shows over it. */
    public void highlightValue(Highlight highlight) {
        highlighted = highlight;
        invalidate();
    }

    public float getLowestVisibleX() {
        return xAxis.getAxisMinimum();
    }

    public float getHighestVisibleX() {
        return xAxis.getAxisMaximum();
    }

    /** The values at a point of the view, by the axes' ranges over the content area. */
    public MPPointD getValuesByTouchPoint(float x, float y, YAxis.AxisDependency axis) {
        YAxis yAxis = axis == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
        float width = Math.max(1f, viewPortHandler.contentWidth());
        float height = Math.max(1f, viewPortHandler.contentHeight());
        double xValue = xAxis.getAxisMinimum()
                + (x - viewPortHandler.contentLeft()) / width * (xAxis.getAxisMaximum() - xAxis.getAxisMinimum());
        double yValue = yAxis.getAxisMaximum()
                - (y - viewPortHandler.contentTop()) / height * (yAxis.getAxisMaximum() - yAxis.getAxisMinimum());
        return new MPPointD(xValue, yValue);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.setChartDimens(w, h, OFFSET);
    }

    protected float pixelX(float x) {
        float range = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        float share = range == 0f ? 0f : (x - xAxis.getAxisMinimum()) / range;
        return viewPortHandler.contentLeft() + share * viewPortHandler.contentWidth();
    }

    /**
     * Every set is placed on the left axis's range, even one bound to the right axis, which the
     * library maps by that axis's own range.
     */
    protected float pixelY(float y) {
        float range = axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum();
        float share = range == 0f ? 0f : (y - axisLeft.getAxisMinimum()) / range;
        return viewPortHandler.contentBottom() - share * viewPortHandler.contentHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean empty = true;
        if (mData != null) {
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                empty &= set.getEntryCount() == 0;
            }
        }
        if (empty) {
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(36f);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // Only a baseline along the bottom is drawn, with no axis labels, grid lines, legend or
        // description, all of which the library draws when they are enabled.
        paint.setColor(xAxis.getTextColor());
        paint.setStrokeWidth(2f);
        canvas.drawLine(viewPortHandler.contentLeft(), viewPortHandler.contentBottom(),
                viewPortHandler.contentRight(), viewPortHandler.contentBottom(), paint);
        int index = 0;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.isVisible()) {
                drawDataSet(canvas, set, index);
                if (set.isDrawIconsEnabled()) {
                    drawIcons(canvas, set);
                }
            }
            index++;
        }
        if (drawMarkers && marker != null && highlighted != null) {
            marker.refreshContent(new Entry(highlighted.getX(), highlighted.getY()), highlighted);
            MPPointF offset = marker.getOffset();
            canvas.save();
            canvas.translate(pixelX(highlighted.getX()) + offset.x, pixelY(highlighted.getY()) + offset.y);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    private void drawIcons(Canvas canvas, IDataSet<? extends Entry> set) {
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            Drawable icon = entry.getIcon();
            if (icon != null) {
                int w = Math.max(1, icon.getIntrinsicWidth()) / 2;
                int h = Math.max(1, icon.getIntrinsicHeight()) / 2;
                int x = (int) pixelX(entry.getX());
                int y = (int) pixelY(entry.getY());
                icon.setBounds(x - w, y - 2 * h, x + w, y);
                icon.draw(canvas);
            }
        }
    }

    /** Draws one visible data set; index is its place among the data sets. */
    protected abstract void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set, int index);
}
