/*
 * Shows product cards in a RecyclerView, with placeholder rows while no real data is present.
 * submitList swaps a null or empty list for five default ProductSummary rows and records this in
 * isSkeleton. onBindViewHolder assigns each item to its holder's data property. That setter clears
 * the holder's image target, fills or hides the texts, starts the image load and sets the press
 * animator. Clicks reach callback only for items whose pId is not empty.
 */
package com.melrevia.products.view.adapters

import android.animation.StateListAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melrevia.R
import com.melrevia.extensions.applyStateAnimator
import com.melrevia.extensions.clearStateAnimator
import com.melrevia.extensions.loadStateAnimator
import com.melrevia.extensions.setVisibleText
import com.melrevia.homescreen.model.products.Price
import com.melrevia.homescreen.model.products.ProductSummary
import com.melrevia.utils.assetloading.INetworkAssetLoader
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * RecyclerView Adapter for Product Summary Items
 * @param showTextBelow whether to show or hide text below each product summary item
 */
class ProductSummaryAdapter(
    private val showTextBelow: Boolean,
    private val context: Context,
    private val assetLoader: INetworkAssetLoader,
    val callback: (ProductSummary, Int) -> Unit
) : ListAdapter<ProductSummary, ProductSummaryAdapter.SingleProductViewHolder>(
    ListItemCallback()
) {

    /**
     * The same drawable serves as the loading placeholder, the failure image and the first layer
     * of the cross-fade in onBitmapLoaded.
     */
    private val backgroundDrawable = ContextCompat.getDrawable(context, R.color.grey_bg)
    private val wasColor = ContextCompat.getColor(context, R.color.fuse_d_red)
    /**
     * Built on the first empty submit and reused after that; all five rows hold default values, so
     * they compare alike by pId in ListItemCallback.
     */
    private val skeletonData by lazy { List(5) { ProductSummary() } }
    /**
     * Only submitList changes this: it is false after a non-empty list and true again after an
     * empty or null one.
     */
    var isSkeleton = true
        private set

    companion object {
        /**
         * getItemViewType is not overridden, so it returns 0, which onCreateViewHolder maps to
         * PRODUCT_VIEW.
         */
        enum class ViewType { PRODUCT_VIEW }
    }

    inner class SingleProductViewHolder constructor(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.element_product_card, parent, false)
    ) {
        var data: ProductSummary? = null
            set(value) {
                field = value
                // This runs on every assignment, including null and before any new load, so the
                // shared imageTarget is passed to the loader's cleanup before it is reused.
                assetLoader.cleanUp(imageTarget)

                field?.let {
                    val visibility = if (showTextBelow) View.VISIBLE else View.GONE

                    if (showTextBelow) {
                        titleTextView.setVisibleText(
                            it.brand,
                            if (it.pId.isEmpty()) View.VISIBLE else View.INVISIBLE
                        )
                        descriptionTextView.setVisibleText(
                            it.description,
                            if (it.pId.isEmpty()) View.VISIBLE else View.INVISIBLE
                        )
                        priceTextView.setVisibleText(
                            it.price?.toSpannable(),
                            if (it.pId.isEmpty()) View.VISIBLE else View.INVISIBLE
                        )
                    } else {
                        // In this branch showTextBelow is false, so all three text views become
                        // GONE and take no layout space.
                        titleTextView.visibility = visibility
                        descriptionTextView.visibility = visibility
                        priceTextView.visibility = visibility
                    }
                    // The image is requested in webp at the card's pixel width, taken from
                    // savedWidth, with imageTarget receiving the callbacks.
                    assetLoader.loadImage(
                        imageTarget,
                        it.imageUrl,
                        mapOf("fmt" to "webp", "w" to savedWidth.toString())
                    )

                    // Rows with an empty pId, such as skeleton rows, get no press animation; real
                    // products get the shrink-on-press animator.
                    if (it.pId.isEmpty()) {
                        itemView.clearStateAnimator()
                    } else {
                        itemView.applyStateAnimator(animator)
                    }
                }
            }

        private val titleTextView: TextView = itemView.findViewById(R.id.product_title)
        private val descriptionTextView: TextView = itemView.findViewById(R.id.product_description)
        private val priceTextView: TextView = itemView.findViewById(R.id.product_price)
        val imageView: ImageView = itemView.findViewById(R.id.product_image_view)
        private val productArea: LinearLayout = itemView.findViewById(R.id.product_summary_area)
        /**
         * Read once per holder and sent as the width parameter on every load.
         */
        private val savedWidth =
            itemView.resources.getDimensionPixelSize(R.dimen.home_screen_product_card_image_width)
        /**
         * Loaded once per holder and reused on each bind, so rebinding creates no new animator.
         */
        private val animator =
            itemView.context.loadStateAnimator(R.animator.shrink_press_animator)

        /**
         * Image Target for loading images
         */
        private val imageTarget = object : Target {
            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                imageView.setImageDrawable(backgroundDrawable)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                imageView.setImageDrawable(backgroundDrawable)
            }

            // Bitmaps served from memory appear at once. Other sources fade in from the grey
            // background over the platform's short animation time in milliseconds.
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                val newDrawable = BitmapDrawable(context.resources, bitmap)
                if (from == Picasso.LoadedFrom.MEMORY) {
                    imageView.setImageDrawable(newDrawable)
                } else {
                    val transitionDrawable =
                        TransitionDrawable(arrayOf(backgroundDrawable, newDrawable))
                            .apply {
                                startTransition(
                                    context.resources.getInteger(
                                        android.R.integer.config_shortAnimTime
                                    )
                                )
                            }
                    imageView.setImageDrawable(transitionDrawable)
                }
            }
        }

        init {
            productArea.setOnClickListener {
                // Empty-pId rows ignore taps. The callback gets the holder's current
                // adapterPosition, not the position it was bound at.
                data?.let { data ->
                    if (data.pId.isNotEmpty()) {
                        callback.invoke(data, adapterPosition)
                    }
                }
            }
        }

    }

    /**
     * Builds "From " (when priceTo is non-zero), then the struck, coloured was price and a space,
     * then the price. Any null or zero part is left out, so all-null input gives an empty builder.
     * Example: after "From " (length 5), a three-character was string makes the length 9; both
     * spans then run from 5 to 8, leaving the trailing space unstyled.
     */
    private fun Price.toSpannable(): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()
        if (priceTo != null && priceTo != 0f) {
            spannable.append("From ")
        }
        if (wasPrice != null && wasPrice != 0f) {
            val wasPriceString = valueString(wasPrice)
            spannable.apply {
                append("$wasPriceString ")
                setSpan(
                    StrikethroughSpan(),
                    spannable.length - wasPriceString.length - 1,
                    spannable.length - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(wasColor),
                    spannable.length - wasPriceString.length - 1,
                    spannable.length - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        if (price != null && price != 0f) {
            spannable.apply { append(valueString(price)) }
        }
        return spannable
    }

    class ListItemCallback : DiffUtil.ItemCallback<ProductSummary>() {
        /**
         * Rows match by pId, so any two items that share a pId, including the skeleton rows, count
         * as the same item.
         */
        override fun areItemsTheSame(oldItem: ProductSummary, newItem: ProductSummary): Boolean =
            oldItem.pId == newItem.pId

        override fun areContentsTheSame(oldItem: ProductSummary, newItem: ProductSummary): Boolean =
            oldItem == newItem
    }

    override fun onBindViewHolder(holder: SingleProductViewHolder, position: Int) {
        holder.data = getItem(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleProductViewHolder =
        when (ViewType.values()[viewType]) {
            ViewType.PRODUCT_VIEW -> SingleProductViewHolder(
                parent
            )
        }

    override fun submitList(list: List<ProductSummary>?) {
        // The flag is set before the list is handed on, so readers see the new state as soon as
        // this method returns.
        isSkeleton = list.isNullOrEmpty()
        super.submitList(if (list.isNullOrEmpty()) skeletonData else list)
    }
}
