/*
 * Image view that shows a single Card. Each setCard call first calls cleanUp on the view through
 * the asset loader, then loads the card image. It also sets the title as content description and
 * makes a click pass the card to the callback.
 */
package com.melrevia.home.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.melrevia.home.model.Card
import com.melrevia.utils.assetloading.INetworkAssetLoader

class FeatureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    private var featureCard: Card? = null

    fun setCard(card: Card, assetLoader: INetworkAssetLoader, callback: (Card) -> Unit) {
        this.featureCard = card
        card?.let {
            assetLoader.cleanUp(this)
            // An empty URL skips loading, so only the cleanUp call touches the image.
            if (it.imageUrl.isNotEmpty()) {
                assetLoader.loadImage(this, it.imageUrl)
            }
            contentDescription = it.title
            setOnClickListener {
                callback(card)
            }
        }
    }
}
