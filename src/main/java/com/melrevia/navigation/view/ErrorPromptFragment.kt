/*
 * Shows an error banner whose icon and label follow the state of an ErrorPromptViewModel, and
 * slides it in or out by changing constraints on the ConstraintLayout two levels above the
 * fragment's view. onCreate gets the view model from the injected factory. onCreateView sets fade
 * animations on both switchers and sends taps to userInteracted. onViewCreated builds a "present"
 * and a "dismiss" ConstraintSet, applies the dismiss set, then observes state. The displayed flag
 * keeps present and dismiss from running the same transition twice, and after a dismiss transition
 * ends the content is reset to NONE.
 */
package com.melrevia.navigation.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageSwitcher
import android.widget.TextSwitcher

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.melrevia.R
import com.melrevia.injection.Injectable
import com.melrevia.model.toPx
import com.melrevia.navigation.viewmodel.ErrorContent
import com.melrevia.navigation.viewmodel.ErrorPromptViewModel

import javax.inject.Inject

class ErrorPromptFragment : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: ErrorPromptViewModel

    private lateinit var labelSwitcher: TextSwitcher
    private lateinit var iconSwitcher: ImageSwitcher

    /**
     * Stays null when the grandparent is not a ConstraintLayout, and present, dismiss and
     * transition then do nothing.
     */
    private var constraintLayout: ConstraintLayout? = null
    private val constraintPresent = ConstraintSet()
    private val constraintDismiss = ConstraintSet()
    /**
     * True while constraintPresent is the last set applied; for example, two NO_CONNECTION states
     * in a row run only one transition.
     */
    private var displayed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.viewModel = ViewModelProvider(this, viewModelFactory).get(ErrorPromptViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_error_prompt, container, false)

        val inAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        val outAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)

        labelSwitcher = view.findViewById(R.id.text_switcher)
        labelSwitcher.inAnimation = inAnimation
        labelSwitcher.outAnimation = outAnimation

        iconSwitcher = view.findViewById(R.id.icon_switcher)
        iconSwitcher.inAnimation = inAnimation
        iconSwitcher.outAnimation = outAnimation

        view.setOnClickListener { viewModel.userInteracted() }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Expects the layout holding R.id.content two levels up; a different nesting only logs an
        // error and leaves the banner static.
        val parent = view.parent.parent
        if (parent is ConstraintLayout) {
            constraintLayout = parent

            // Both sets start from the layout's current constraints and differ only in the top
            // margin of R.id.content: 48.toPx for present, 0 for dismiss.
            constraintPresent.clone(constraintLayout)
            constraintPresent.connect(R.id.content, ConstraintSet.TOP, R.id.constraintLayout, ConstraintSet.TOP, 48.toPx)

            constraintDismiss.clone(constraintLayout)
            constraintDismiss.connect(R.id.content, ConstraintSet.TOP, R.id.constraintLayout, ConstraintSet.TOP, 0)
            // Starts the banner in the dismissed position, which matches displayed being false.
            constraintDismiss.applyTo(constraintLayout)
        } else {
            Log.e("ErrorPromptView", "Parent is unrecognised type")
        }

        // Each state first swaps the icon and text with the fade animations, then NONE hides the
        // banner and the two error values show it; any other value only updates the content.
        viewModel.state.observe(viewLifecycleOwner, Observer { content ->
            iconSwitcher.setImageResource(content.icon)
            labelSwitcher.setText(getString(content.message))
            when (content) {
                ErrorContent.NONE -> dismiss()
                ErrorContent.NO_CONNECTION -> present()
                ErrorContent.FAILED_TO_LOAD -> present()
                else -> {
                }
            }
        })
    }

    private fun setContent(content: ErrorContent) {
        iconSwitcher.setImageResource(content.icon)
        labelSwitcher.setText(resources.getString(content.message))
    }

    private fun present() {
        val layout = constraintLayout
        if (layout != null && !displayed) {
            transition(constraintPresent)
            // Set after transition() returns but before the transition ends, so onTransitionEnd
            // sees the new value.
            displayed = true
        }
    }

    private fun dismiss() {
        val layout = constraintLayout
        if (layout != null && displayed) {
            transition(constraintDismiss)
            displayed = false
        }
    }

    private fun transition(constraint: ConstraintSet) {
        val layout = constraintLayout
        if (layout != null) {
            val transition = AutoTransition()
            transition.addListener(object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                    // Runs at the end of both transitions but resets the content only after a
                    // dismiss, because displayed is true after a present.
                    if (!displayed) {
                        setContent(ErrorContent.NONE)
                    }
                }

                override fun onTransitionResume(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionStart(transition: Transition) {
                }
            })
            // Must come before applyTo so the constraint change is captured and animated by the
            // AutoTransition rather than applied at once.
            TransitionManager.beginDelayedTransition(layout, transition)
            constraint.applyTo(constraintLayout)
        }
    }

}
