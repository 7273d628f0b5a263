// Generated-code gap: the view accessors that kotlin-android-extensions generated for the layout
// element_single_cui_options_message, written by hand (only the views the code uses).
package kotlinx.android.synthetic.main.element_single_cui_options_message.view

import android.view.View
import android.widget.TableLayout
import com.melrevia.R

/**
 * Each read searches the receiver's tree for this id, and the view found must be a TableLayout.
 */
val View.tableForOptionsButtons: TableLayout get() = findViewById(R.id.tableForOptionsButtons)
