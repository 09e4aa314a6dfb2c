/*
 * A labelled text field built by inflating one layout and configuring it from XML attributes. It
 * holds an editable EditText and a read-only TextView that show the same hint, text and tint, and
 * the isEditable attribute decides which of the two is visible. The views are only looked up, and
 * the listeners only wired, when attributes are supplied. Without attributes, getText returns an
 * empty string, and setText, enable and disable do nothing. The text-change and focus listeners
 * are read at each event, so they can be set after inflation.
 */
package com.brinerio.cricdost.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.brinerio.cricdost.R

class CricDostEditText : LinearLayout {

    /**
     * This stays null until initView runs with attributes. That is why every later access uses ?.
     * or !!.
     */
    private var mEdtView: EditText? = null
    private var mTxtView: TextView? = null
    var mListener: OnTextChangeListener? = null
    var mFocusListener: OnFocusChangeListener? = null

    interface OnTextChangeListener {
        fun onTextChanged()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.custom_edittext_cricdost, this, true)

        initView(attrs)
    }

    /**
     * This does the same as assigning mListener directly. Passing null stops the callbacks.
     */
    fun setOnTextChangeLister(listener: OnTextChangeListener?) {
        this.mListener = listener
    }

    fun setFocusChangeListener(listener: OnFocusChangeListener?) {
        this.mFocusListener = listener
    }

    private fun initView(attrs: AttributeSet?) {
        if (attrs != null) {
            val ta = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.CricDostEditText, 0, 0
            )
            val hint = ta.getString(R.styleable.CricDostEditText_hintText)
            val label = ta.getString(R.styleable.CricDostEditText_title)
            val text = ta.getString(R.styleable.CricDostEditText_edtText)
            val isMandatory = ta.getBoolean(R.styleable.CricDostEditText_isMandatory, false)
            val isEditable = ta.getBoolean(R.styleable.CricDostEditText_isEditable, true)
            val inputType = ta.getString(R.styleable.CricDostEditText_inputType)
            // A color of 0 counts as unset, so an explicit transparent bgColor or hintColor leaves
            // the layout defaults in place.
            val color = ta.getColor(R.styleable.CricDostEditText_bgColor, 0)
            val viewTint = ta.getColor(R.styleable.CricDostEditText_viewTint, resources.getColor(R.color.gray))
            val hintColor = ta.getColor(R.styleable.CricDostEditText_hintColor, 0)
            val maxCharLength = ta.getInt(R.styleable.CricDostEditText_maxChars, 0)
            // The indexes fix the layout's shape. Inside the FrameLayout, child 0 holds the
            // decimal row, the EditText and the TextView, in that order. Child 1 holds the label
            // and the mandatory marker.
            val editViewTemp = getChildAt(0) as FrameLayout
            val editLayout = editViewTemp.getChildAt(0) as LinearLayout
            mEdtView = editLayout.getChildAt(1) as EditText
            mTxtView = editLayout.getChildAt(2) as TextView
            val decimalLayout = editLayout.getChildAt(0) as LinearLayout
            val decimalView = decimalLayout.getChildAt(0) as TextView
            val labelLayout = editViewTemp.getChildAt(1) as LinearLayout
            val labelView = labelLayout.getChildAt(0) as TextView
            val mandatoryView = labelLayout.getChildAt(1) as TextView
            if (hint != null) {
                mEdtView!!.setHint(hint)
                mTxtView!!.setHint(hint)
            }
            if (hintColor != 0) {
                mEdtView!!.setHintTextColor(hintColor)
                mTxtView!!.setHintTextColor(hintColor)
            }
            if (text != null) {
                mEdtView!!.setText(text)
                mTxtView!!.setText(text)
            }
            // A maxChars of 0, the default, or a negative value adds no length limit.
            if (maxCharLength > 0) {
                setEditTextMaxLength(mEdtView, maxCharLength)
            }
            // The decimal row is hidden by default. Only the currency input type shows it again.
            decimalLayout.visibility = View.GONE
            // Matching is case-insensitive. An unrecognised value keeps the input type set in the
            // layout.
            if (inputType != null) {
                if (inputType.equals("number", true)) {
                    mEdtView!!.inputType = InputType.TYPE_CLASS_NUMBER
                } else if (inputType.equals("numberDecimal", true)) {
                    mEdtView!!.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                } else if (inputType.equals("name", true)) {
                    mEdtView!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                } else if (inputType.equals("currency", true)) {
                    // Currency takes the same keyboard as numberDecimal. It differs only by
                    // showing the decimal row.
                    mEdtView!!.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL;
                    decimalLayout.visibility = View.VISIBLE
                } else if (inputType.equals("phone", true)) {
                    mEdtView!!.inputType = InputType.TYPE_CLASS_PHONE
                }
            }

            if (label != null) labelView!!.setText(label)

            if (isMandatory) {
                mandatoryView!!.visibility = View.VISIBLE
            } else {
                mandatoryView!!.visibility = View.GONE
            }
            // The label row gets the same background as the whole view.
            if (color != 0) {
                setBackgroundColor(color);
                labelLayout.setBackgroundColor(color)
            }
            // A single tint colors the underline of both fields and, further down, the label text.
            // It falls back to the gray color resource.
            mEdtView!!.backgroundTintList = ColorStateList.valueOf(viewTint);
            mTxtView!!.backgroundTintList = ColorStateList.valueOf(viewTint);
            // Only one of the two fields is visible. Because setText writes to both, switching
            // modes would show the same text.
            if (isEditable) {
                mEdtView!!.visibility = View.VISIBLE
                mTxtView!!.visibility = View.GONE
            } else {
                mEdtView!!.visibility = View.GONE
                mTxtView!!.visibility = View.VISIBLE
            }
            // Only the EditText is watched, so the listener is told about typing and about setText
            // calls, but gets no details of the change.
            mEdtView!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                    if (mListener != null) mListener?.onTextChanged()
                }

                override fun afterTextChanged(editable: Editable) {
                }

            })
            labelView.setTextColor(viewTint)
            // Focus events are forwarded only from the EditText, with the EditText itself as the
            // view argument.
            mEdtView!!.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
                if (mFocusListener != null) mFocusListener!!.onFocusChange(
                    v,
                    hasFocus
                )
            }

            ta.recycle()
        }

    }

    /**
     * The text is read from the EditText even when the read-only TextView is the one shown.
     */
    fun getText(): String {
        return mEdtView?.text?.toString() ?: "";
    }

    /**
     * A null value clears both fields rather than being ignored.
     */
    fun setText(txt: String?) {
        if (txt == null) {
            mEdtView?.setText("");
            mTxtView?.setText("")
        } else {
            mEdtView?.setText(txt);
            mTxtView?.setText(txt)
        }
    }

    /** The same text as a property, the form in which the match screens read and set it. */
    var text: String
        /**
         * Renaming the JVM accessors avoids a clash with getText and setText above, which have the
         * same JVM signatures.
         */
        @JvmName("textValue") get() = getText()
        @JvmName("textValue") set(value) = setText(value)

    /**
     * Only the EditText is affected. The read-only TextView and the listeners are left unchanged.
     */
    fun disable() {
        mEdtView?.isEnabled = false
    }

    fun enable() {
        mEdtView?.isEnabled = true
    }

    companion object {

        /**
         * This replaces every existing input filter on the field with a single length filter. A
         * null field throws at the !!.
         */
        fun setEditTextMaxLength(editText: EditText?, length: Int) {
            val FilterArray = arrayOfNulls<InputFilter>(1)
            FilterArray[0] = InputFilter.LengthFilter(length)
            editText!!.filters = FilterArray
        }

    }

}
