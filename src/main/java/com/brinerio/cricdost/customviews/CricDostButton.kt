/*
 * A compound button view that inflates one of two layouts, chosen by the btnStyle attribute, and
 * then writes the btnText attribute into its label. The constructor reads the style and recycles
 * that TypedArray before inflating, and only afterwards calls initView, which reads the attributes
 * again. initView reaches the label by child index: FrameLayout, then LinearLayout, then TextView.
 * Both layouts must keep that shape, or the casts throw.
 */
package com.brinerio.cricdost.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.brinerio.cricdost.R

class CricDostButton : LinearLayout {

    /**
     * A btnStyle of 0 selects the small layout. Any other value, including the default of 1,
     * selects the regular one.
     */
    var styleSmall = 0
    var styleRegular = 1

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater =
            getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val style =
            if (attrs != null) {
                val ta = getContext().obtainStyledAttributes(
                    attrs,
                    R.styleable.CricDostButton, 0, 0
                )
                val style = ta.getInt(
                    R.styleable.CricDostButton_btnStyle,
                    styleRegular
                );
                // This TypedArray is recycled at once. initView obtains a fresh one after
                // inflation, because the label view does not exist yet.
                ta.recycle()
                style;
            } else {
                styleRegular;
            }
        if (style == styleSmall) {
            inflater.inflate(R.layout.custom_button_cricdost_small, this, true);
        } else {
            inflater.inflate(R.layout.custom_button_cricdost, this, true);
        }
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        if (attrs != null) {
            val ta = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.CricDostButton, 0, 0
            )
            val btnText = ta.getString(R.styleable.CricDostButton_btnText)
            // Every cast assumes the inflated layout is the only child of this view, at index 0.
            val buttonViewTemp = getChildAt(0) as FrameLayout
            val buttonLayout = buttonViewTemp.getChildAt(0) as LinearLayout
            val btnView = buttonLayout.getChildAt(0) as TextView
            // If btnText is absent, the label keeps whatever text the layout file gives it.
            if (btnText != null) btnView.text = btnText

            ta.recycle()
        }

    }

}
