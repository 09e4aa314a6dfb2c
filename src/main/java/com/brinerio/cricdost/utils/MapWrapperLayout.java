/*
 * A FrameLayout that shows each touch event dispatched to it to an optional listener before normal
 * dispatch.
 */
package com.brinerio.cricdost.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapWrapperLayout extends FrameLayout {
    private OnDragListener mOnDragListener;

    public MapWrapperLayout(Context context) {
        super(context);
    }

    public MapWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener cannot consume events: its call returns nothing and the result always comes
     * from the standard dispatch, so children still receive every touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mOnDragListener != null) {
            mOnDragListener.onDrag(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnDragListener {
        void onDrag(MotionEvent motionEvent);
    }

    public void setOnDragListener(OnDragListener mOnDragListener) {
        this.mOnDragListener = mOnDragListener;
    }
}
