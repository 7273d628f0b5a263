// Generated-code gap: the view accessors that kotlin-android-extensions generated for the layout
// element_single_cui_list_message, written by hand (only the views the code uses).
package kotlinx.android.synthetic.main.element_single_cui_list_message.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.melrevia.R

/**
 * Typed as LinearLayout, so option rows can be added to it directly. The lookup runs again on
 * every read.
 */
val View.cui_list_option_holder: LinearLayout get() = findViewById(R.id.cui_list_option_holder)
val View.cui_list_title: TextView get() = findViewById(R.id.cui_list_title)
