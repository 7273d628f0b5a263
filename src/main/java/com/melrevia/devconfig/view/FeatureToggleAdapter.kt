package com.melrevia.devconfig.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrevia.R
import com.melrevia.devconfig.model.FeatureToggle
import javax.inject.Inject

/**
 * This adapter will show the correct view holder for each feature toggle type and perform the
 * correct action when a toggle switches or its override is turned on or off.
 */
class FeatureToggleAdapter @Inject constructor() :
    ListAdapter<FeatureToggle, FeatureToggleAdapter.FeatureToggleViewHolder>(FeatureToggleListDiffCallback()) {

    /**
     * Called when value toggled
     * */
    var callbackSetValue: ((FeatureToggle, Boolean) -> Unit)? = null

    /**
     * Called when the override is turned on or off
     * */
    var callbackSetOverride: ((FeatureToggle, Boolean, Boolean) -> Unit)? = null

    companion object {
        enum class ViewType {
            FEATURE_VIEW
        }
    }

    override fun onBindViewHolder(holder: FeatureToggleViewHolder, position: Int) {
        // Rebinding replaces the data, its listeners and the card state in one step.
        holder.data = getItem(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureToggleViewHolder =
        when (ViewType.values()[viewType]) {
            ViewType.FEATURE_VIEW -> FeatureToggleViewHolder(parent)
        }

    inner class FeatureToggleViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.element_feature_toggle_card, parent, false)) {

        private val titleView: TextView = itemView.findViewById(R.id.single_feature_toggle_title)
        private val descriptionView: TextView = itemView.findViewById(R.id.single_feature_toggle_description)
        internal val switchView: Switch = itemView.findViewById(R.id.single_feature_toggle_toggle)
        private val textArea: LinearLayout = itemView.findViewById(R.id.single_feature_toggle_text_area)

        /**
         * Set data and update it all the views.
         * Setup triggers for when the override is turned on or off or a value toggled.
         * */
        var data: FeatureToggle? = null
            set(value) {
                field = value
                value?.apply {
                    titleView.text = name
                    descriptionView.text = description
                    // The switch is only enabled while the toggle is overridden; otherwise the
                    // texts are greyed out.
                    toggleCard(isOverridden)
                    switchView.setOnCheckedChangeListener(null)
                    switchView.isChecked = this.value
                    // The listener is replaced on every bind, so a recycled holder never reports
                    // changes for the toggle it showed before; it is set after isChecked so
                    // restoring the stored value does not fire the callback.
                    switchView.setOnCheckedChangeListener { _, isChecked ->
                        callbackSetValue?.invoke(this, isChecked)
                    }
                    textArea.setOnClickListener {
                        // This mutates the bound FeatureToggle in place, so the list item and the
                        // differ's old copy change too.
                        isOverridden = !isOverridden
                        toggleCard(isOverridden)
                        // Passes the current switch position so that turning an override on keeps
                        // the value shown rather than resetting it.
                        callbackSetOverride?.invoke(this, isOverridden, switchView.isChecked)
                    }
                }
            }

        /**
         * Enable or disable the switch and grey out the texts accordingly
         * */
        internal fun toggleCard(show: Boolean) {
            switchView.isEnabled = show
            titleView.setTextColor(if (show) ContextCompat.getColor(itemView.context, R.color.fuse_d_grey) else ContextCompat.getColor(itemView.context, R.color.empty_text))
            descriptionView.setTextColor(if (show) ContextCompat.getColor(itemView.context, R.color.fuse_d_grey) else ContextCompat.getColor(itemView.context, R.color.empty_text))
        }
    }

    // Comparison used by the list differ when new data is submitted
    class FeatureToggleListDiffCallback : DiffUtil.ItemCallback<FeatureToggle>() {
        override fun areItemsTheSame(oldItem: FeatureToggle, newItem: FeatureToggle): Boolean {
            // Rows are matched by key, so two toggles sharing a key are treated as the same row.
            return oldItem.key == newItem.key
        }

        override fun areContentsTheSame(oldItem: FeatureToggle, newItem: FeatureToggle): Boolean {
            // Relies on FeatureToggle equality, so a change to isOverridden or value triggers a
            // rebind.
            return oldItem == newItem
        }
    }
}
