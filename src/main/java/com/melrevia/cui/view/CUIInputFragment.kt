/*
 * Builds the chat input strip: a text field, a send button, and a quick-menu button that opens a
 * bottom sheet of options. Typing enables send, reports the typing state to a CUIViewModel shared
 * across the activity, and moves the field over the quick-menu button. While the field has focus,
 * a debounced observer waits for a 3000 ms pause in edits, then reports "not typing" and brings
 * the menu back. Submitting hands the text to the view model and clears the field without hiding
 * the menu again. The bottom sheet reaches the same view model through its target fragment.
 */
package com.melrevia.cui.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.melrevia.R
import com.melrevia.base.view.IFragmentControls
import com.melrevia.cui.viewmodel.CUIViewModel
import com.melrevia.extensions.dismissKeyboard
import com.melrevia.injection.Injectable
import com.melrevia.model.toPx
import com.melrevia.utils.observeTextEdit
import com.melrevia.utils.throttleFirstClick

import javax.inject.Inject

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Fragment holding the CUI text input and the quick menu button.
 */
class CUIInputFragment : Fragment(), IFragmentControls, Injectable {
    /**
     * Injected through Injectable; it must be set before onCreate reads it, or the lateinit access
     * throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity through requireActivity(), so any component that asks the same
     * activity for CUIViewModel gets this instance.
     */
    private lateinit var viewModel: CUIViewModel

    /**
     * Non-null only from attachKeyboardObserver until focus is lost or onStop runs; both places
     * cancel it and reset it to null.
     */
    private var textInputChannel: ReceiveChannel<String>? = null
    /**
     * One transition object serves both directions of toggleQuickMenu, so each constraint change
     * is a 200 ms linear bounds animation.
     */
    private val transition = ChangeBounds().apply {
        interpolator = LinearInterpolator()
        duration = 200L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION") viewModel =
            ViewModelProviders.of(requireActivity(), viewModelFactory)[CUIViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_cui_input, container, false)

        rootView.findViewById<TextInputEditText>(R.id.cui_text_input).apply {
            // With the Done action and horizontal scrolling turned off, long text wraps, and the
            // keyboard's Done key submits the message instead of scrolling the line sideways.
            imeOptions = EditorInfo.IME_ACTION_DONE
            rootView.findViewById<TextInputEditText>(R.id.cui_text_input).setRawInputType(
                InputType.TYPE_CLASS_TEXT)
            rootView.findViewById<TextInputEditText>(R.id.cui_text_input).setHorizontallyScrolling(false)
            // Returning true consumes Done after submitting; any other action returns false, so
            // default handling still applies.
            rootView.findViewById<TextInputEditText>(R.id.cui_text_input).setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        submitMessageToSend()
                        true
                    }
                    else -> false
                }
            }
        }

        rootView.findViewById<AppCompatButton>(R.id.quick_menu_button).apply {
            // Closes any hint views, then shows the sheet with this fragment as its target;
            // setupDialog relies on that target to find the view model.
            throttleFirstClick {
                viewModel.dismissHintViews()
                // If the fragment has no fragmentManager, for example when detached, no sheet is
                // shown.
                fragmentManager?.let {
                    QuickMenuDialogSheet().apply {
                        setTargetFragment(this@CUIInputFragment, 0)
                        show(it, tag)
                    }
                }
            }
        }

        // Gaining focus starts the pause observer. Losing focus cancels it, so a pending 3-second
        // callback cannot restore the menu later.
        rootView.findViewById<TextInputEditText>(R.id.cui_text_input).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    attachKeyboardObserver()
                } else {
                    textInputChannel?.cancel()
                    textInputChannel = null
                }
            }

        rootView.findViewById<TextInputEditText>(R.id.cui_text_input).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The send button is enabled only for non-empty text, and the typing state is
                // reported on every change.
                editable.toString().let { text ->
                    rootView.findViewById<AppCompatButton>(R.id.send_button).apply {
                        isEnabled = text.isNotEmpty()
                    }
                    viewModel.userIsTyping(text.isNotEmpty())
                }
                // Only user edits hide the menu. The programmatic clear in submitMessageToSend
                // turns this flag off so that clearing the field does not re-hide the menu it just
                // restored.
                if (textChangeByUser) {
                    toggleQuickMenu(true)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        rootView.findViewById<AppCompatButton>(R.id.send_button).setOnClickListener {
            submitMessageToSend()
        }

        return rootView
    }

    /**
     * Stops the observer whenever the fragment stops, whatever the focus state; a later focus gain
     * creates a new one.
     */
    override fun onStop() {
        super.onStop()
        textInputChannel?.cancel()
        textInputChannel = null
    }

    /**
     * Order matters. Hints are dismissed and focus is cleared, which cancels the observer through
     * the focus listener if the field was focused. Then the menu is restored, the text is sent,
     * and the field is cleared. For example, with "hi" typed, freeTextInput("hi") runs, then the
     * clear triggers afterTextChanged with "", which disables send and reports userIsTyping(false)
     * without toggling.
     */
    private fun submitMessageToSend() {
        viewModel.dismissHintViews()
        requireActivity().currentFocus?.clearFocus()
        toggleQuickMenu(false)
        requireView().findViewById<TextInputEditText>(R.id.cui_text_input).apply {
            viewModel.freeTextInput(text.toString())
            textChangeByUser = false
            requireView().findViewById<TextInputEditText>(R.id.cui_text_input).text?.clear()
            textChangeByUser = true
        }
        view?.let { view -> context?.dismissKeyboard(view) }
    }

    /**
     * True by default; false only during the programmatic clear.
     */
    private var textChangeByUser = true

    /**
     * Each edit restarts the 3000 ms debounce window. With edits at 0 s, 1 s and 2.5 s, the
     * callback fires at about 5.5 s. The coroutine runs in lifecycleScope, so it also ends when
     * the fragment is destroyed.
     */
    private fun attachKeyboardObserver() {
        textInputChannel = requireView().findViewById<TextInputEditText>(R.id.cui_text_input).observeTextEdit()
            .openSubscription().also { channel ->
                // Bring the quick menu back once the user has stopped typing for a while
                lifecycleScope.launch {
                    channel.receiveAsFlow().debounce(QUICK_MENU_RETURN_DELAY).collect {
                        viewModel.userIsTyping(false)
                        toggleQuickMenu(false)
                    }
                }
            }
    }

    /**
     * true disables the quick-menu button and pins the input's start edge to the parent, so it
     * covers the button's spot. false re-anchors the input to the button's end edge and re-enables
     * the button. clone copies the current constraints, so only this one connection changes.
     * beginDelayedTransition must run before applyTo for the change to animate.
     */
    internal fun toggleQuickMenu(focused: Boolean) {
        val quickMenuButton = requireView().findViewById<AppCompatButton>(R.id.quick_menu_button).apply {
            isEnabled = !focused
        }
        ConstraintSet().apply {
            requireView().findViewById<ConstraintLayout>(R.id.cui_text_constraint).apply {
                if (focused) {
                    clone(this)
                    connect(requireView().findViewById<TextInputEditText>(R.id.cui_text_input).id, ConstraintSet.START,
                        ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                    TransitionManager.beginDelayedTransition(this, transition)
                    applyTo(this)
                } else {
                    clone(this)
                    connect(requireView().findViewById<TextInputEditText>(R.id.cui_text_input).id, ConstraintSet.START,
                        quickMenuButton.id, ConstraintSet.END, 0)
                    TransitionManager.beginDelayedTransition(this, transition)
                    applyTo(this)
                }
            }
        }
    }

    /**
     * Options available to select from the quick menu.
     */
    enum class BottomSheetOptions {
        /**
         * Each option is bound to a label resource in quickMenuOptions and handled in the sheet's
         * click listener.
         */
        GOTOACCOUNT, WHATCANIASK
    }

    companion object {
        const val QUICK_MENU_RETURN_DELAY = 3000L
        /**
         * mapOf keeps insertion order, so the sheet lists the buttons in this order.
         */
        val quickMenuOptions = mapOf(
            R.string.cui_quick_menu_button_one to BottomSheetOptions.WHATCANIASK,
            R.string.cui_quick_menu_button_two to BottomSheetOptions.GOTOACCOUNT
        )
    }
    /**
     * Content is built only when the target fragment is a CUIInputFragment. Otherwise the run
     * block is skipped and the dialog gets no content view.
     */
    class QuickMenuDialogSheet : BottomSheetDialogFragment() {

        override fun setupDialog(dialog: Dialog, style: Int) {
            (targetFragment as? CUIInputFragment)?.viewModel?.run {
                @SuppressLint("InflateParams")
                val contentView = View.inflate(context, R.layout.fragment_bottom_sheet_cui, null)
                contentView.findViewById<ImageButton>(R.id.close_cui_bottom_sheet_button)
                    .setOnClickListener {
                        dismiss()
                    }
                // Adds one styled button per quickMenuOptions entry; with a null context the sheet
                // shows only its close button.
                context?.let { c ->
                    quickMenuOptions.forEach { pair ->
                        contentView.findViewById<LinearLayout>(R.id.cui_bottom_sheet_button_holder)
                            .addView(AppCompatButton(c).apply {
                                setPadding(
                                    c.resources.getDimensionPixelSize(R.dimen.cui_simple_padding)
                                )
                                background = ContextCompat.getDrawable(c, R.drawable.cui_options_button_shape)
                                setTextAppearance(c, R.style.CUIOptionButton)
                                elevation = 0F
                                // Zero elevation and no state list animator remove the raised
                                // press shadow; a null transformationMethod shows the label in its
                                // own case instead of all caps.
                                stateListAnimator = null
                                text = this@QuickMenuDialogSheet.resources.getString(pair.key)
                                gravity = Gravity.CENTER
                                transformationMethod = null
                                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                                    topMargin = 6.toPx
                                    bottomMargin = 6.toPx
                                }
                                setOnClickListener {
                                    // WHATCANIASK sends the key "whatCanIAsk" with the button's
                                    // label and then closes the sheet. GOTOACCOUNT only calls
                                    // closeCUI.
                                    when(pair.value) {
                                        BottomSheetOptions.WHATCANIASK -> {
                                            quickMenuItemSelected("whatCanIAsk",
                                                this@QuickMenuDialogSheet.resources.getString(pair.key))
                                            dismiss()

                                        }
                                        BottomSheetOptions.GOTOACCOUNT -> {
                                            closeCUI()
                                        }
                                    }
                                }
                            })
                    }
                }
                // Reached only inside the run block, after all option buttons have been added.
                dialog.setContentView(contentView)
            }
        }
    }
}
