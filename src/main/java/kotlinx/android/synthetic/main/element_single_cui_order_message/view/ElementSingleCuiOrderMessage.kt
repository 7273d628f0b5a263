// Generated-code gap: the view accessors that kotlin-android-extensions generated for the layout
// element_single_cui_order_message, written by hand (only the views the code uses).
package kotlinx.android.synthetic.main.element_single_cui_order_message.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melrevia.R

/**
 * Typed as ImageView, so a view of another type with this id fails the cast when read.
 */
val View.cascade_button: ImageView get() = findViewById(R.id.cascade_button)
/**
 * Like every accessor here, this searches under the receiver on each read and caches nothing.
 */
val View.extended_order_message_linear: LinearLayout get() = findViewById(R.id.extended_order_message_linear)
val View.orderTotalCost: TextView get() = findViewById(R.id.orderTotalCost)
val View.order_date_text: TextView get() = findViewById(R.id.order_date_text)
/**
 * The five previews have separate ids, so code that reaches them by position needs its own mapping
 * from index to accessor.
 */
val View.order_image_preview_1: ImageView get() = findViewById(R.id.order_image_preview_1)
val View.order_image_preview_2: ImageView get() = findViewById(R.id.order_image_preview_2)
val View.order_image_preview_3: ImageView get() = findViewById(R.id.order_image_preview_3)
val View.order_image_preview_4: ImageView get() = findViewById(R.id.order_image_preview_4)
val View.order_image_preview_5: ImageView get() = findViewById(R.id.order_image_preview_5)
val View.order_number_text: TextView get() = findViewById(R.id.order_number_text)
val View.order_preview_images_linear: LinearLayout get() = findViewById(R.id.order_preview_images_linear)
/**
 * Typed as plain View, so it exposes only View members.
 */
val View.simpleLine: View get() = findViewById(R.id.simpleLine)
