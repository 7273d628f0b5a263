/*
 * Recycler adapter that binds each Card to an ImageView row inflated from fragment_home_carousel.
 * Binding mirrors FeatureView: clean up the recycled view, load the card's image, set the title as
 * description and wire the click to report the card with its position.
 */
package com.melrevia.home.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melrevia.R
import com.melrevia.home.model.Card
import com.melrevia.utils.assetloading.INetworkAssetLoader

class LegacyBannerAdapter(private val assetLoader: INetworkAssetLoader) : RecyclerView.Adapter<LegacyBannerAdapter.CardViewHolder>() {

    private var callback: ((Card, Int) -> Unit)? = null
    private var cards = listOf<Card>()

    /**
     * Replaces list and callback together and redraws every row, as no per-item diff is computed.
     */
    fun changeCards(cards: List<Card>, callback: (Card, Int) -> Unit) {
        this.callback = callback
        this.cards = cards
        notifyDataSetChanged()
    }
    class CardViewHolder(v : View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_home_carousel, parent,false)
        return CardViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = if (!cards.isEmpty()) cards[position] else null
        // Rows whose root view is not an ImageView are left unbound.
        if(holder.itemView is ImageView) {
            assetLoader.cleanUp(holder.itemView as ImageView)

            card?.let {
                if (it.imageUrl.isNotEmpty()) {
                    // The block calls fit() on the value the loader hands it before the image
                    // loads.
                    assetLoader.loadImage(holder.itemView as ImageView, it.imageUrl) {
                        it.fit()
                    }
                }
                (holder.itemView as ImageView).contentDescription = it.title
                holder.itemView.setOnClickListener {
                    // adapterPosition is read at click time, so the callback gets the row's
                    // current position, not the one from binding.
                    callback?.invoke(card, holder.adapterPosition)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return cards.size
    }
}
