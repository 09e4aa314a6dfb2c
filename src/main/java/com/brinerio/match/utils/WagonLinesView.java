/*
 * Draws one line per data entry from a point near the view's centre out to that entry's X/Y
 * offsets, coloured by runs or wicket; entries of 6 runs are drawn as curves and all others as
 * straight lines. init builds the paints, onSizeChanged precomputes segments points along each
 * line and stores them in the entry, and onDraw grows every line together, one segment per frame,
 * re-invalidating every 100 ms. After the last segment, isLoaded makes every later draw show the
 * full lines. paints.get(i) is paired with dataList.get(i), so the list's order and size are
 * assumed fixed after init.
 */
package com.brinerio.match.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.brinerio.match.data.ChartWagonData;

import java.util.ArrayList;

public class WagonLinesView extends View
{
    Handler handler;
    ArrayList<Paint> paints = new ArrayList<>();
    ArrayList<ChartWagonData.WagonData> dataList;
    /**
     * segments is both the number of precomputed points per line and the number of animation
     * frames; count is the frame being drawn and runs from 0 to segments-1.
     */
    int segments = 15, count = 0;
    float centerX, centerY;
    boolean isLoaded = false;

    public WagonLinesView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        handler = new Handler();
    }

    public WagonLinesView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        handler = new Handler();
    }

    public WagonLinesView(Context context, ArrayList<ChartWagonData.WagonData> dataList)
    {
        super(context);
        handler = new Handler();
        this.dataList = dataList;
        this.isLoaded = false;
        init();
    }

    /**
     * Paints are built in dataList order so each index matches its entry; the shadow check looks
     * only at runs, so a wicket entry with 6 runs still gets the shadow.
     */
    private void init()
    {
        int size = dataList.size();
        paints.clear();

        for (int i = 0; i < size; i++)
        {
            ChartWagonData.WagonData data = dataList.get(i);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint = getPaintObject(paint);

            if (data.getRUNS() == 6)
            {
                paint.setShadowLayer(5.0f, 3.0f, 3.0f, Color.BLACK);
                setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }

            paint.setColor(Color.parseColor(getRunsColor(data)));
            paints.add(paint);

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = (getWidth() / 2);
        centerY = (getHeight() / 2);

        // The origin is raised by 6% of the width. For a 1000×1200 view, centreX is 500 and
        // centreY is 600 − 60 = 540; getWidth()/2 is integer division, so a width of 1001 also
        // gives 500.
        centerY = (centerY - ((6 * getWidth()) / 100));
        // One X/Y unit is a twelfth of half the width, 500/12 ≈ 41.7 px here; Y is subtracted
        // because screen y grows downward, so (3, 2) ends at (625, 456.7).
        float step = centerX / 12f;

        int size = dataList.size();

        for (int i = 0; i < size; i++)
        {
            ChartWagonData.WagonData data = dataList.get(i);
            float x = (float) data.getX_AXIS();
            float y = (float) data.getY_AXIS();

            float lineEndX = centerX + (x * step);
            float lineEndY = centerY - (y * step);

            ArrayList<PointF> pathList = new ArrayList<>();

            //Check Runs and based on it Draw line
            if (data.getRUNS() == 6)
            {
                // Samples fall at t = j/segments for j = 1 to 15, so index 0 is already one step
                // out from the origin and index segments-1 is the endpoint itself; the control
                // point depends only on the fixed endpoints.
                for (int j = 1; j <= segments; j++)
                {
                    PointF controlPoint = getControlPoint(centerX, centerY, lineEndX, lineEndY);
                    PointF curvePoint = getPointOnQuad(new PointF(centerX, centerY), controlPoint, new PointF(lineEndX, lineEndY), (float) j / segments);

                    float finalX = curvePoint.x;
                    float finalY = curvePoint.y;

                    PointF finalPoint = new PointF(finalX, finalY);
                    pathList.add(finalPoint);

                }
            } else
            {
                for (int j = 1; j <= segments; j++)
                {
                    // The straight line is split into equal fifteenths: index 0 is the origin plus
                    // 1/15 of the offset.
                    float finalX = centerX + (j * (lineEndX - centerX) / segments);
                    float finalY = centerY + (j * (lineEndY - centerY) / segments);

                    PointF finalPoint = new PointF(finalX, finalY);
                    pathList.add(finalPoint);

                }
            }
            data.setSegmentedPoints(pathList);
            dataList.set(i, data);

        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Once loaded, every redraw uses index segments-1, the full line, and schedules nothing
        // further.
        if (isLoaded)
        {
            for (int i = 0; i < dataList.size(); i++)
            {
                ChartWagonData.WagonData data = dataList.get(i);
                if (data.getRUNS() == 6)
                {
                    PointF finalPoint = data.getSegmentedPointAt(segments - 1);
                    float finalX = finalPoint.x;
                    float finalY = finalPoint.y;

                    drawCurve(centerX, centerY, finalX, finalY, canvas, paints.get(i));
                } else canvas.drawPath(data.getSegmentedPathAt(centerX, centerY, segments - 1), paints.get(i));
            }

        } else
        {
            // Each frame draws every line up to index count and then advances count, so with 15
            // segments and a 100 ms delay the growth takes about 1.5 s. After index 14 is drawn,
            // count resets to 0 and isLoaded flips, so no further frame is posted.
            if (count < segments)
            {
                for (int i = 0; i < dataList.size(); i++)
                {
                    ChartWagonData.WagonData data = dataList.get(i);
                    if (data.getRUNS() == 6)
                    {
                        // A six is redrawn each frame as a whole quadratic curve from the origin
                        // to the current sample, with a control point computed for that shorter
                        // chord, rather than as a path through the samples.
                        PointF finalPoint = data.getSegmentedPointAt(count);
                        float finalX = finalPoint.x;
                        float finalY = finalPoint.y;

                        drawCurve(centerX, centerY, finalX, finalY, canvas, paints.get(i));
                    } else canvas.drawPath(data.getSegmentedPathAt(centerX, centerY, count), paints.get(i));
                }

                count++;
                if (count < segments)
                    handler.postDelayed(this::invalidate, 100);
                else
                {
                    count = 0;
                    isLoaded = true;
                }

            }
        }
    }

    /**
     * The later setStyle call wins, so lines are stroked only, 4 px wide with round caps and
     * joins.
     */
    Paint getPaintObject(Paint mPaint)
    {
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(4);

        return mPaint;
    }

    String getRunsColor(ChartWagonData.WagonData data)
    {
        String hex = "#FFFFFF";
        int runs = data.getRUNS();
        // A wicket overrides the run colour; otherwise 0 to 4 and 6 runs have fixed colours, and
        // any other value, such as 5, falls back to the default, which is the same as 1 run.
        if (data.getWICKET() == 1) return "#FF40FF";
        else
        {
            if (runs == 0) return "#000000";
            else if (runs == 1) return "#FFFFFF";
            else if (runs == 2) return "#F9FF00";
            else if (runs == 3) return "#00FF00";
            else if (runs == 4) return "#1362D3";
            else if (runs == 6) return "#FF0000";
            else return hex;
        }

    }

    //Draw curve lines
    void drawCurvedLines(float x1, float y1, float x4, float y4, Canvas canvas, Paint paint)
    {
        Path path = new Path();
        float x2, x3, y2, y3, L;
        double angle;

        x2 = (x1 + x4) / 2;
        y2 = (y1 + y4) / 2;
        angle = Math.toDegrees(Math.atan2(y2 - y1, x2 - x1)); //Line angle
        angle = angle - 90; //Perpendicular to the line
        L = 10; //length, adjust according to needs
        x3 = (float) (x2 - L * Math.cos(Math.toRadians(angle)));
        y3 = (float) (y2 - L * Math.sin(Math.toRadians(angle)));

        path.moveTo(x1, y1);
        path.cubicTo(x1, y1, x3, y3, x4, y4);
        canvas.drawPath(path, paint);
    }

    //Draw quad  lines
    private void drawCurve(float x1, float y1, float x4, float y4, Canvas canvas, Paint paint)
    {
        float x2, x3, y2, y3, L;
        double angle;
        Path path = new Path();

        // Uses the same 20 px perpendicular offset as getControlPoint. This makes a six's final
        // curve match the animated points computed from that control point.
        x2 = (x1 + x4) / 2;
        y2 = (y1 + y4) / 2;
        angle = Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
        angle = angle - 90; //Perpendicular to the line
        L = 20; //length, adjust according to needs
        x3 = (float) (x2 - L * Math.cos(Math.toRadians(angle)));
        y3 = (float) (y2 - L * Math.sin(Math.toRadians(angle)));

        path.moveTo(x1, y1);
        path.quadTo(x3, y3, x4, y4);

        canvas.drawPath(path, paint);
    }

    /**
     * Returns the quadratic control point: the chord midpoint shifted 20 px sideways. For a
     * horizontal line running right, the angle is 0 - 90 = -90°, so y3 = y2 + 20, which is 20 px
     * lower on screen.
     */
    public PointF getControlPoint(float x1, float y1, float x4, float y4)
    {
        float x2, x3, y2, y3, L;
        double angle;

        x2 = (x1 + x4) / 2;
        y2 = (y1 + y4) / 2;
        angle = Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
        angle = angle - 90; //Perpendicular to the line
        L = 20; //length, adjust according to needs
        x3 = (float) (x2 - L * Math.cos(Math.toRadians(angle)));
        y3 = (float) (y2 - L * Math.sin(Math.toRadians(angle)));

        return new PointF(x3, y3);
    }

    //Drawing arc
    public static void drawArc(float x1, float y1, float x2, float y2, float angleDegrees, Canvas canvas, Paint paint)
    {
        PointF c = new PointF(x1, y1);
        PointF d = new PointF(x2, y2);
        double angleRadians = Math.toRadians(angleDegrees + 5f);

        double m2_m_m1 = d.x - c.x, n2_n_n1 = d.y - c.y;
        double dist = Math.sqrt(m2_m_m1 * m2_m_m1 + n2_n_n1 * n2_n_n1) / 2;
        // The half chord and the angle define the circle: radius = half/sin(θ/2), and the centre
        // sits half/tan(θ/2) from the midpoint. For (0,0) to (10,0) with angleDegrees 85, θ is 90°
        // and half is 5, giving radius ≈ 7.07, centre (5, 5) and start angle −135°. The geometry
        // uses angleDegrees + 5, while the sweep uses angleDegrees alone.
        double pointToCircleCentreDist = dist / Math.tan(angleRadians / 2);
        double radius = dist / Math.sin(angleRadians / 2);
        double alpha = Math.PI / 2 - Math.atan2(n2_n_n1, m2_m_m1);

        double midX = (c.x + d.x) / 2.0;
        double midY = (c.y + d.y) / 2.0;

        double circleCentreX_Left = midX - pointToCircleCentreDist * Math.cos(alpha);
        double circleCentreY_Left = midY + pointToCircleCentreDist * Math.sin(alpha);

        RectF rectF = new RectF();
        float left = (float) (circleCentreX_Left - radius);
        float top = (float) (circleCentreY_Left - radius);
        float right = (float) (circleCentreX_Left + radius);
        float bottom = (float) (circleCentreY_Left + radius);
        rectF.set(left, top, right, bottom);
        float start = (float) Math.toDegrees(Math.atan2(c.y - circleCentreY_Left, c.x - circleCentreX_Left));
        // The stroke width stays at 1 on the caller's paint after this call.
        paint.setStrokeWidth(1f);

        canvas.drawArc(rectF, start, angleDegrees, false, paint);
    }

    /**
     * Evaluates a quadratic Bézier by De Casteljau: interpolate p0→p1 and p1→p2 by percent, then
     * between those two points. For p0 (0,0), p1 (10,20), p2 (20,0) at 0.5, this gives (5,10) and
     * (15,10), then (10,10).
     */
    private PointF getPointOnQuad(PointF p0, PointF p1, PointF p2, float percent)
    {
        float p10 = (p1.x - p0.x) * percent + p0.x;
        float p11 = (p1.y - p0.y) * percent + p0.y;
        float p20 = (p2.x - p1.x) * percent + p1.x;
        float p21 = (p2.y - p1.y) * percent + p1.y;

        return new PointF((p20 - p10) * percent + p10, (p21 - p11) * percent + p11);
    }
}
