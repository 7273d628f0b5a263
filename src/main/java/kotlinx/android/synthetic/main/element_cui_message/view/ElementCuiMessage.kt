// Generated-code gap: the view accessors that kotlin-android-extensions generated for the layout
// element_cui_message, written by hand (only the views the code uses).
package kotlinx.android.synthetic.main.element_cui_message.view

import android.view.View
import android.widget.ImageView
import com.melrevia.cui.view.components.TextViewSpeechBubble
import com.melrevia.R

/**
 * Searches the receiver and its descendants for the id on every read; nothing is cached.
 */
val View.icon_cui: ImageView get() = findViewById(R.id.icon_cui)
/**
 * A view with this id that is not a TextViewSpeechBubble fails the cast.
 */
val View.speech_bubble_message: TextViewSpeechBubble get() = findViewById(R.id.speech_bubble_message)
