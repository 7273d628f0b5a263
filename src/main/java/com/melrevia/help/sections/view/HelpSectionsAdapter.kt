/*
 * Shows help sections as rows with a name and a thumbnail, and passes a tapped row's section to an
 * optional callback. setData replaces the whole list and redraws every row. Each bind hands a
 * section to its holder, whose data setter fills in the name and starts the image load. The holder
 * is an inner class, so it reads the adapter's callback, resources and asset loader when a row is
 * bound or tapped.
 */
package com.melrevia.help.sections.view

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melrevia.R
import com.melrevia.help.model.HelpSection
import com.melrevia.ui.DoubleSizeTransform
import com.melrevia.utils.assetloading.INetworkAssetLoader

class HelpSectionsAdapter(private val resources: Resources, private val assetLoader: INetworkAssetLoader) : RecyclerView.Adapter<HelpSectionsAdapter.SectionsViewHolder>() {

    var callback: ((HelpSection) -> Unit)? = null

    /**
     * Stays null until setData is first called, so the item count is 0 and no rows are bound.
     */
    private var elements: List<HelpSection>? = null

    fun setData(sections: List<HelpSection>) {
        this.elements = sections
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionsViewHolder =
            SectionsViewHolder(parent)

    override fun onBindViewHolder(viewHolder: SectionsViewHolder, position: Int) {
        elements?.get(position)?.let {
            viewHolder.data = it
        }
    }

    override fun getItemCount(): Int = elements?.size ?: 0

    inner class SectionsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.element_help_section_row, parent, false)) {
        private val name: TextView = itemView.findViewById(R.id.name_text)
        private val thumbnailImage: ImageView = itemView.findViewById(R.id.thumbnail)
        var data: HelpSection? = null
            set(value) {
                field = value
                value?.let {
                    name.text = it.displayName
                    // The lambda can change the image request before it loads: at density 3.0 a
                    // double-size transform is added, while at 1.5 the image loads as it is.
                    assetLoader.loadImage(thumbnailImage, it.imageLink) { requestCreator ->
                        // High-density screens get the image scaled up
                        if (resources.displayMetrics.density >= 2) {
                            requestCreator.transform(DoubleSizeTransform())
                        }
                    }
                }
            }

        init {
            name.tag = "Section"
            // The listener reads data when the row is tapped, so a recycled holder reports the
            // section it shows now. A tap does nothing if no callback is set.
            itemView.setOnClickListener {
                data?.let {
                    callback?.invoke(it)
                }
            }
        }
    }
}
