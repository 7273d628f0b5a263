// Generated-code gap: the view accessors that kotlin-android-extensions generated for the layout
// element_single_cui_thinking_message, written by hand (only the views the code uses).
package kotlinx.android.synthetic.main.element_single_cui_thinking_message.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.melrevia.R

/**
 * findViewById also matches the receiver itself, so this works on the parent layout as well as on
 * any ancestor of it.
 */
val View.cui_thinking_parent_layout: LinearLayout get() = findViewById(R.id.cui_thinking_parent_layout)
val View.icon_cui_think: ImageView get() = findViewById(R.id.icon_cui_think)
/**
 * Typed as FrameLayout, so the bubble's children are reached through it.
 */
val View.speech_bubble: FrameLayout get() = findViewById(R.id.speech_bubble)
