package com.melrevia.home.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.melrevia.R
import com.melrevia.home.model.Card
import com.melrevia.utils.assetloading.INetworkAssetLoader

/**
 * The Product adapter. Used for binding the content to each element of the product list
 * The adapter displays placeholder elements while no cards are available
 * and the list if it's already available
 */
class ProductAdapter(private val assetLoader: INetworkAssetLoader) :
    RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    private var cards = listOf<Card>()
    private var callback: ((Card, Int) -> Unit)? = null

    /**
     * Replace the list of cards in the adapter
     */
    fun changeCards(cards: List<Card>, callback: (Card, Int) -> Unit) {
        // The callback is stored before the refresh so rebound items invoke the new one.
        this.callback = callback
        this.cards = cards
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.element_product, parent, false)
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // While the list is empty every position is a placeholder with no card, so indexing is
        // skipped to avoid reading past an empty list.
        val card = if (cards.isEmpty()) null else cards[position]
        val container = holder.itemView
        if (container is ImageView) {
            // Recycled views may still hold an earlier image or request, so they are cleared
            // before any rebinding, placeholders included.
            assetLoader.cleanUp(container)

            if (card != null) {
                if (card.imageUrl.isNotEmpty()) {
                    // A card with an empty image URL keeps the cleared view rather than starting a
                    // load.
                    assetLoader.loadImage(container, card.imageUrl) {
                        it.fit()
                    }
                }

                container.contentDescription = card.title
                holder.itemView.setOnClickListener {
                    // The position is read at click time, so it reflects moves since binding; the
                    // callback is also read then, so a later changeCards replaces it.
                    callback?.invoke(card, holder.adapterPosition)
                }
            }
        }
    }

    // Without cards, a fixed number of placeholder elements is shown
    override fun getItemCount() = if (cards.isEmpty()) {
        // Four placeholder elements are shown until cards arrive.
        4
    } else {
        cards.size
    }

    class ProductViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
