// Generated-code gap: the view accessors that kotlin-android-extensions generated for the layout
// fragment_departments, written by hand (only the views the code uses).
package kotlinx.android.synthetic.main.fragment_departments.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrevia.R

/**
 * Same name and id lookup as the content_view for fragment_help_sections; which package a file
 * imports decides which extension it uses.
 */
val View.content_view: RecyclerView get() = findViewById(R.id.content_view)
