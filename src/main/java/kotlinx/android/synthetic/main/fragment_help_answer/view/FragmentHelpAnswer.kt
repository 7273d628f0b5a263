// Generated-code gap: the view accessors that kotlin-android-extensions generated for the layout
// fragment_help_answer, written by hand (only the views the code uses).
package kotlinx.android.synthetic.main.fragment_help_answer.view

import android.view.View
import android.webkit.WebView
import com.melrevia.R

/**
 * Looks up R.id.web_view, the id WebViewFragment also reads, as a WebView on each access.
 */
val View.web_view: WebView get() = findViewById(R.id.web_view)
