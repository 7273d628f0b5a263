// Generated-code gap: the view accessors that kotlin-android-extensions generated for the layout
// element_single_cui_video_message, written by hand (only the views the code uses).
package kotlinx.android.synthetic.main.element_single_cui_video_message.view

import android.view.View
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerView
import com.melrevia.R

val View.cui_video_header: TextView get() = findViewById(R.id.cui_video_header)
/**
 * Returns the same view on every read, so a player attached to it stays attached between reads.
 */
val View.cui_video_view_player: PlayerView get() = findViewById(R.id.cui_video_view_player)
