// Generated-code gap: the view accessors that kotlin-android-extensions generated for the layout
// fragment_help_sections, written by hand (only the views the code uses).
package kotlinx.android.synthetic.main.fragment_help_sections.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrevia.R

/**
 * Reads content_view afresh each time. Importing both this and the departments accessor by name
 * into one file makes content_view ambiguous.
 */
val View.content_view: RecyclerView get() = findViewById(R.id.content_view)
