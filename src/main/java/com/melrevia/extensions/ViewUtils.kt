/*
 * Small extension helpers for views: removing or inflating views, running a callback when an
 * Animator, TransitionSet or Animation ends, watching EditText text, setting TextView text with
 * matching visibility, spotting a long enough RecyclerView scroll, and handling state list
 * animators. The end-callback helpers return their receiver so they can be chained. The state
 * animator helpers yield null or do nothing below API 23.
 */
package com.melrevia.extensions

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.StateListAnimator
import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import androidx.transition.TransitionSet

import com.melrevia.model.toDp

import kotlin.math.abs

/**
 * Does nothing when the view has no parent or its parent is not a ViewGroup.
 */
fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

/**
 * With attachToRoot false, the inflated view gets layout params from this group but is not added
 * to it. With true, it is added, and LayoutInflater returns this group instead.
 */
fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

/**
 * Adds a listener rather than replacing one. Android calls onAnimationEnd after onAnimationCancel
 * too, so the callback also runs when the animation is cancelled.
 */
fun Animator.onEnd(continuation: (Animator) -> Unit): Animator {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {}
        override fun onAnimationCancel(animation: Animator?) {}
        override fun onAnimationStart(animation: Animator?) {}
        override fun onAnimationEnd(animation: Animator) {
            continuation(animation)
        }
    })
    return this
}

fun TransitionSet.onEnd(continuation: (Transition) -> Unit): TransitionSet {
    addListener(object : Transition.TransitionListener {
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionStart(transition: Transition) {}
        override fun onTransitionEnd(transition: Transition) {
            continuation(transition)
        }
    })
    return this
}

/**
 * setAnimationListener replaces any listener already set on this Animation. crossinline is needed
 * because the lambda is called from inside the listener object.
 */
inline fun Animation.onEnd(crossinline continuation: (Animation) -> Unit): Animation {
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            animation?.run(continuation::invoke)
        }
        override fun onAnimationStart(animation: Animation?) {}
    })
    return this
}

fun EditText.onChange(cb: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            cb("$s")
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int, after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    })
}

/**
 * Sets text of a text view ensuring that it's visible if it's not empty
 */
fun TextView.setVisibleText(
    input: String?,
    emptyVisibility: Int = View.GONE
) {
    // Null and empty input both clear the text and apply emptyVisibility. For example, "" with the
    // default hides the view as GONE, while "Hi" shows it as VISIBLE.
    if (input.isNullOrEmpty()) {
        text = ""
        visibility = emptyVisibility
    } else {
        text = input
        visibility = View.VISIBLE
    }
}

/**
 * Sets text of a text view ensuring that it's visible if it's not empty
 */
fun TextView.setVisibleText(
    input: SpannableStringBuilder?,
    emptyVisibility: Int = View.GONE
) {
    if (input.isNullOrEmpty()) {
        text = ""
        visibility = emptyVisibility
    } else {
        text = input
        visibility = View.VISIBLE
    }
}

inline fun RecyclerView.addOnSwipedListener(crossinline cb: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // Total of converted scroll distances since the last idle state, kept separately for each
        // listener instance.
        var cumulativeDistance = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            cumulativeDistance += abs(dx.toDp)
            cumulativeDistance += abs(dy.toDp)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // Example: three scroll events whose dy converts to 40 each total 120, which
                    // exceeds 100 and fires cb once when scrolling settles. A total of exactly 100
                    // does not fire it.
                    if (cumulativeDistance > 100) {
                        cb()
                    }
                    // Reset on every idle state, whether cb fired or not, so each gesture is
                    // measured on its own.
                    cumulativeDistance = 0
                }
            }
        }
    })
}

fun Context.loadStateAnimator(animation: Int) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    AnimatorInflater.loadStateListAnimator(this, animation)
} else null

fun View.applyStateAnimator(animator: StateListAnimator?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        stateListAnimator = animator
    }
}

fun View.clearStateAnimator() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        stateListAnimator = null
    }
}
