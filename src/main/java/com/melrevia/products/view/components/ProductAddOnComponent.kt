/*
 * Shows one recommended add-on product in an inflated bottom-sheet layout, with its brand,
 * description, image and price. The price appears either as a single figure or as a struck-through
 * old price beside the new price and a "save" line. initialiseAddOnSheet must run before setData,
 * because setData uses the lateinit asset loader that it stores.
 */
package com.melrevia.products.view.components

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melrevia.R
import com.melrevia.configuration.model.AddOnSalesConfiguration
import com.melrevia.homescreen.model.products.ProductSummary
import com.melrevia.utils.assetloading.INetworkAssetLoader

class ProductAddOnComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * The layout is inflated here, before the findViewById initialisers below, because Kotlin runs
     * initialisers in declaration order; moving this block lower would leave those view fields
     * null.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.element_bottom_sheet_add_on, this)
    }

    private lateinit var assetLoader: INetworkAssetLoader
    private lateinit var recommendationConfiguration: AddOnSalesConfiguration

    private val titleText = findViewById<TextView>(R.id.add_on_title_text)
    private val brandText = findViewById<TextView>(R.id.add_on_product_brand_text)
    private val itemDescription = findViewById<TextView>(R.id.add_on_item_description_text)
    private val priceText = findViewById<TextView>(R.id.add_on_price_text)
    private val imageView = findViewById<ImageView>(R.id.add_on_image_view)
    private val newPriceText = findViewById<TextView>(R.id.add_on_new_price_text)
    private val savedPriceText = findViewById<TextView>(R.id.add_on_saving_price_text)
    private val newPriceLayout = findViewById<LinearLayout>(R.id.new_price_layout)

    fun initialiseAddOnSheet(assetLoader: INetworkAssetLoader, recommendation: AddOnSalesConfiguration, title: String) {
        recommendationConfiguration = recommendation
        this.assetLoader = assetLoader
        // An empty configured title falls back to the title the caller passes in.
        if (recommendation.title.length > 0) {
            titleText.text = recommendationConfiguration.title
        } else {
            titleText.text = title
        }
    }

    fun setData(product: ProductSummary) {
        brandText.text = product.brand
        itemDescription.text = product.description
        assetLoader.loadImage(imageView, product.imageUrl)

        val price = product.price
        val currentPrice = price?.price
        if (price != null && currentPrice != null) {
            val wasPrice = price.wasPrice
            // The discount layout is shown only when a non-zero was-price is above the current
            // price. For example, was 12.00 and now 9.50 gives a saving of 2.5, shown as "£2.50".
            if (wasPrice != null && wasPrice != 0.0f && currentPrice < wasPrice) {
                val saving = wasPrice - currentPrice
                newPriceLayout.visibility = View.VISIBLE
                // This assignment replaces any other paint flags already on the text.
                priceText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                priceText.text = priceToString(wasPrice)
                newPriceText.text = priceToString(currentPrice)
                savedPriceText.text = resources.getString(R.string.save, priceToString(saving))
            } else {
                priceText.text = priceToString(currentPrice)
            }
        }
    }

    private fun priceToString(price: Float?): String {
        return if (price != null) {
            // Whole amounts drop their pence: 5.0 becomes "£5", while 4.5 becomes "£4.50".
            val priceString = String.format("%.2f", price).removeSuffix(".00")
            "£$priceString"
        } else ""
    }
}
