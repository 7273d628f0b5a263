package com.melrevia.ui.components

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.SpinnerAdapter
import com.melrevia.R
import com.melrevia.model.toPx

/**
 * Custom spinner class that brings a styled spinner.
 * This spinner has a claim that makes it work similar to an EditText, allowing a title above the selected item.
 * This class also composes a title in case we need it.
 * The spinner is actually a [SDStatedSpinner] which has [StatesManager] as states, so we can modify its drawable state.
 * The [titleText] is also a [SDStatedTextView] for the reason above.
 */
class SDSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), StatesManager {


    private val spinner: SDStatedSpinner
    private val titleText: SDStatedTextView

    /**
     * Setting this always notifies the listener and refreshes all three views, even when the value
     * is unchanged, so the open drawable state is reapplied each time.
     */
    override var dropdownOpen = false
        set(value) {
            field = value
            onDropDownChangeListener?.onStateChange(value)
            spinner.refreshDrawableState()
            titleText.refreshDrawableState()
            this.refreshDrawableState()
        }

    /**
     * Only a real change triggers a refresh; the container itself is not refreshed here, unlike
     * when the dropdown state changes.
     */
    override var invalid: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                spinner.refreshDrawableState()
                titleText.refreshDrawableState()
            }
        }

    var onDropDownChangeListener: DropDownStateChangeListener? = null

    var onSDSpinnerItemSelectedListener: OnItemSelectedListener? = null

    interface DropDownStateChangeListener {
        fun onStateChange(open: Boolean)
    }

    /**
     * Setting an adapter also copies its title into the title view when it is an SDArrayAdapter;
     * for any other adapter the title text becomes null.
     */
    var adapter: SpinnerAdapter?
        get() {
            return spinner.adapter
        }
        set(value) {
            spinner.adapter = value
            titleText.text = (spinner.adapter as? SDArrayAdapter<*>)?.titleText
        }

    init {
        inflate(context, R.layout.element_custom_spinner, this)

        spinner = findViewById(R.id.spinner)
        spinner.states = this
        titleText = findViewById(R.id.title_text)
        titleText.states = this

        spinner.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                onSDSpinnerItemSelectedListener?.onNothingSelected(parent)
            }

            /**
             * We choose that position '0' is reserved for the titleText,
             * so to move the titleUp, we simple need an nonzero position!
             *
             * We also reset the invalid state to false. So when a user clicks on one of the items,
             * we are implying that this field cannot be invalid anymore.
             *
             * TODO Reading the title from the adapter is a better thing. We cannot decide if the first item in the adapter
             * TODO is actually a title or a real option!.
             */
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is treated as the title row, so only a real option clears the invalid
                // state and lifts the title.
                if (position != 0) {
                    invalid = false
                    val layoutParams = titleText.layoutParams as LayoutParams
                    // The gravity check skips reassigning layout params, and so avoids a relayout,
                    // when the title is already at the top.
                    if (layoutParams.gravity != Gravity.TOP) {
                        moveTitleTextUp()
                    }
                }
                // The outer listener is called for every position, including 0.
                onSDSpinnerItemSelectedListener?.onItemSelected(parent, view, position, id)
            }

        }

        // On P and above the dropdown is shifted down by 50 dp so it opens below the field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spinner.dropDownVerticalOffset = 50.toPx
        }
    }

    private fun moveTitleTextUp() {
        val titleTextLayoutParams = titleText.layoutParams as LayoutParams
        titleTextLayoutParams.topMargin = 0
        titleTextLayoutParams.gravity = Gravity.TOP
        titleText.layoutParams = titleTextLayoutParams
    }

    private fun moveTitleTextDown() {
        val titleTextLayoutParams = titleText.layoutParams as LayoutParams
        // Reassigning the layout params is what makes the margin and gravity change take effect.
        titleTextLayoutParams.topMargin = 3.5F.toPx.toInt()
        titleTextLayoutParams.gravity = Gravity.CENTER_VERTICAL
        titleText.layoutParams = titleTextLayoutParams
    }

    /**
     * Selecting position 0 does not move the title down by itself, because the selection handler
     * ignores 0, so it is moved down explicitly.
     */
    fun resetSelection() {
        spinner.setSelection(0)
        moveTitleTextDown()
    }

    fun setSelection(position: Int){
        spinner.setSelection(position)
    }

    /**
     * When the adapter is not an ArrayAdapter the selection falls back to position 0; the title is
     * not moved down in that case.
     */
    fun setValue(value: String) {
        (spinner.adapter as? ArrayAdapter<String>)?.getPosition(value)?.let { position ->
            spinner.setSelection(position)
        } ?: spinner.setSelection(0)
    }

    /**
     * These are custom drawable states merged in by the stated child views, letting selectors
     * style the open and invalid looks.
     */
    companion object {
        val stateOpen = intArrayOf(R.attr.state_spinner_open)
        val stateInvalid = intArrayOf(R.attr.state_spinner_invalid)
    }

}
