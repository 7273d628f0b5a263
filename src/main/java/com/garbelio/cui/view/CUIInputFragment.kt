/*
 * Manages a text-entry layout and its quick menu. Text typed into e sets d's enabled state and the
 * view model's typing flag, and submitting through the done action or d passes the text to the
 * view model, clears the field and hides the keyboard. toggleQuickMenu animates e's start anchor
 * between the parent edge and c's end, disabling c while e spans the row. While e has focus, a
 * debounced subscription to its text changes, collected by KeyboardTypingCollector, restores the
 * quick-menu layout after typing pauses. Clicking c opens QuickMenuDialogSheet, which adds one
 * button for each quickMenuOptions entry.
 */
package com.garbelio.cui.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.garbelio.chat.R
import com.garbelio.chat.databinding.FragmentBottomSheetCuiBinding
import com.garbelio.chat.databinding.FragmentCuiInputBinding
import com.garbelio.cui.CUIActivity
import com.garbelio.cui.fragment.IFragmentControls
import com.garbelio.cui.viewmodel.CUIViewModel
import com.garbelio.platform.extension.toPx
import com.melrevia.utils.observeTextEdit
import com.melrevia.utils.throttleFirstClick
import com.garbelio.platform.utils.context.dismissKeyboard
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CUIInputFragment : Hilt_CUIInputFragment(),
    IFragmentControls {

    /**
     * Assigned in onCreateView. Every read goes through a safe call, so reads made before then do
     * nothing.
     */
    private var binding: FragmentCuiInputBinding? = null
    /**
     * Taken from the hosting CUIActivity in onCreate, so the cast fails if the fragment is
     * attached to any other activity. It is not private because KeyboardTypingCollector reads it.
     */
    lateinit var cuiViewModel: CUIViewModel
    /**
     * Holds the subscription opened in attachKeyboardObserver, so losing focus and onStop can
     * cancel it and end the debounced collection.
     */
    private var textInputChannel: ReceiveChannel<String>? = null
    /**
     * A 200 ms linear bounds animation, shared by both branches of toggleQuickMenu.
     */
    private val transition = ChangeBounds().apply {
        interpolator = LinearInterpolator()
        duration = 200
    }
    /**
     * Set to false only while submitMessageToSend clears the field, so that programmatic clear
     * does not call toggleQuickMenu(true) from afterTextChanged.
     */
    private var textChangeByUser = true

    companion object {
        const val TAG = "CUI Input"

        /**
         * Milliseconds with no new text before the debounced flow emits. For example, typing and
         * then pausing for 3 s gives one emission and the layout returns.
         */
        const val QUICK_MENU_RETURN_DELAY = 3000L

        /**
         * Maps a string resource to the action its button performs. mapOf keeps insertion order,
         * so the sheet builds its buttons in this order.
         */
        val quickMenuOptions: Map<Int, BottomSheetOptions> = mapOf(
            Pair(R.string.g, BottomSheetOptions.WHATCANIASK),
            Pair(R.string.h, BottomSheetOptions.GOTOACCOUNT)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cuiViewModel = (activity as CUIActivity).viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ConstraintLayout? {
        binding = FragmentCuiInputBinding.inflate(inflater, container, false)
        val mView = binding?.root

        // Shows a done action on the keyboard, keeps plain text input, and wraps long text instead
        // of scrolling it sideways.
        binding?.e?.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            setHorizontallyScrolling(false)

            // Done submits the message and consumes the event. Any other action id returns false,
            // so default handling continues.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitMessageToSend()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            // Gaining focus starts a debounced observer. Losing focus cancels the stored channel
            // and drops the reference.
            setOnFocusChangeListener { _, gainedFocus ->
                if (gainedFocus) attachKeyboardObserver()
                else {
                    textInputChannel?.cancel()
                    textInputChannel = null
                }
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(char: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(char: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                // Runs after every edit, including programmatic ones. d is enabled only for
                // non-empty text, and the view model receives the typing flag. User edits also
                // widen e through toggleQuickMenu(true).
                override fun afterTextChanged(p0: Editable?) {
                    val parsedTextValue = p0.toString()

                    binding?.d?.apply {
                        isEnabled = parsedTextValue.isNotEmpty()
                    }

                    cuiViewModel.userIsTyping(parsedTextValue.isNotEmpty())
                    if (textChangeByUser) toggleQuickMenu(true)

                }
            })
        }

        // Clears hint views and then shows a new QuickMenuDialogSheet on the child fragment
        // manager.
        binding?.c?.throttleFirstClick {
            cuiViewModel.dismissHintViews()
            QuickMenuDialogSheet().also {
                it.show(childFragmentManager, it.tag)
            }
        }


        // A click on d submits in the same way as the done action.
        binding?.d?.setOnClickListener {
            submitMessageToSend()
        }

        return mView
    }

    // Once typing has paused for the delay, the quick menu is shown again
    private fun attachKeyboardObserver() {
        lifecycleScope.launch {
            // The channel is stored before it is wrapped as a flow, so cancelling it from the
            // focus listener or onStop ends the flow and lets collect return. The coroutine is
            // also bound to lifecycleScope.
            binding?.e?.observeTextEdit()?.openSubscription()?.also { textInputChannel = it }?.receiveAsFlow()
                ?.apply {
                    // debounce lets a value through only once QUICK_MENU_RETURN_DELAY ms pass
                    // without a newer one, so each pause in typing gives the collector at most one
                    // emit.
                    debounce(QUICK_MENU_RETURN_DELAY)
                        .collect(KeyboardTypingCollector(this@CUIInputFragment))
                }
        }
    }

    /**
     * The order matters. Hint views are dismissed and focus is cleared first; if e held focus,
     * this also cancels the observer through the focus listener. The layout then returns to the
     * quick-menu state, and the text is read before the field is cleared.
     */
    private fun submitMessageToSend() {
        cuiViewModel.dismissHintViews()
        requireActivity().currentFocus?.clearFocus()
        toggleQuickMenu(false)
        val parsedInputTextValue = binding?.e?.text.toString()
        cuiViewModel.freeTextInput(parsedInputTextValue)
        // The flag brackets clear(), so the synchronous afterTextChanged call sees false and does
        // not widen e again. d is still disabled because the text is now empty.
        textChangeByUser = false
        binding?.e?.text?.clear()
        textChangeByUser = true
        // The keyboard is dismissed only when both the view and the context are still available.
        view?.let { v ->
            context?.let { c -> c.dismissKeyboard(v) }
        }

    }

    /**
     * Stops the debounced observer when the fragment stops. The next time e gains focus, a new one
     * is started.
     */
    override fun onStop() {
        super.onStop()
        textInputChannel?.cancel()
        textInputChannel = null
    }

    enum class BottomSheetOptions {
        GOTOACCOUNT, WHATCANIASK
    }

    /**
     * When focused is true, e's start is pinned to the parent start and c is disabled. When false,
     * e's start is pinned to c's end and c is enabled. Cloning b's current constraints first keeps
     * every other constraint, so only e's start anchor changes, animated by transition.
     */
    fun toggleQuickMenu(focused: Boolean) {
        binding?.c?.isEnabled = !focused

        val mViewSet = ConstraintSet()
        val mLayout = binding?.b

        if (focused) {
            mViewSet.clone(mLayout)
            binding?.e?.apply {
                mViewSet.connect(
                    this.id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    0
                )
            }
            TransitionManager.beginDelayedTransition(mLayout, transition)
            mViewSet.applyTo(mLayout)
        } else {
            binding?.also {
                mViewSet.clone(mLayout)
                mViewSet.connect(
                    it.e.id,
                    ConstraintSet.START,
                    it.c.id,
                    ConstraintSet.END,
                    0
                )

            }

            TransitionManager.beginDelayedTransition(mLayout, transition)
            mViewSet.applyTo(mLayout)
        }
    }

    /**
     * A dialog listing quickMenuOptions. It takes the activity's view model, so selections reach
     * the same CUIViewModel the input fragment uses.
     */
    @AndroidEntryPoint
    class QuickMenuDialogSheet : Hilt_CUIInputFragment_QuickMenuDialogSheet() {

        private var binding: FragmentBottomSheetCuiBinding? = null
        private lateinit var cuiViewModel: CUIViewModel

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            cuiViewModel = (activity as CUIActivity).viewModel
        }

        /**
         * Drops the binding when the view is destroyed. setupDialog inflates a new one.
         */
        override fun onDestroyView() {
            super.onDestroyView()
            binding = null
        }

        @SuppressLint("RestrictedApi")
        override fun setupDialog(dialog: Dialog, style: Int) {
            // Inflated with no parent because the root is handed to the dialog as its content
            // view.
            binding = FragmentBottomSheetCuiBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )
            val mView = binding?.root

            // c closes the dialog without selecting an option.
            binding?.c?.setOnClickListener {
                dismiss()
            }
            context?.let { c ->

                quickMenuOptions.forEach { option ->

                    val button = AppCompatButton(
                        ContextThemeWrapper(
                            c,
                            com.garbelio.fuse.R.style.a
                        )
                    ).apply {
                        // Sets padding from R.dimen.c and 6.toPx top and bottom margins. With
                        // MATCH_PARENT width, each button fills b's width.
                        val mPadding = c.resources.getDimensionPixelSize(R.dimen.c)
                        setPadding(mPadding, mPadding, mPadding, mPadding)
                        background = ContextCompat.getDrawable(c, R.drawable.c)
                        this.setTextAppearance(c, R.style.b)
                        // Removing elevation and the state list animator takes away the default
                        // raised look and press animation. A null transformationMethod shows the
                        // label's case as written.
                        this.elevation = 0f
                        this.stateListAnimator = null
                        this.text = this@QuickMenuDialogSheet.resources.getString(option.key)
                        this.gravity = Gravity.CENTER
                        this.transformationMethod = null
                        this.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = 6.toPx
                            bottomMargin = 6.toPx
                        }

                        this.setOnClickListener {
                            // WHATCANIASK sends the fixed key and the shown label to the view
                            // model, then closes the dialog. GOTOACCOUNT only calls closeCUI and
                            // does not call dismiss here.
                            when (option.value) {
                                BottomSheetOptions.WHATCANIASK -> {
                                    cuiViewModel.quickMenuItemSelected(
                                        "whatCanIAsk",
                                        this@QuickMenuDialogSheet.resources.getString(option.key)
                                    )
                                    dismiss()
                                }
                                BottomSheetOptions.GOTOACCOUNT -> {
                                    cuiViewModel.closeCUI()
                                }
                            }

                        }
                        // Called inside apply, so each button is added to b as soon as it is
                        // configured.
                        binding?.b?.addView(this)

                    }
                }
            }

            // The content view is set only if the binding produced a root.
            mView?.let {
                dialog.setContentView(it)
            }
        }
    }

}
