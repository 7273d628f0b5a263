/*
 * Shows a list of PrefData entries in a RecyclerView, each row giving the key, the value and the
 * type in parentheses, and passes the tapped entry to the callback given to the adapter.
 * submitList swaps in a new list and redraws every row, and onBindViewHolder fills a holder by
 * setting its data property.
 */
package com.melrevia.devconfig.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melrevia.R
import com.melrevia.devconfig.model.PrefData

class DataPrefAdapter(val callback: (prefData: PrefData) -> Unit) :
    RecyclerView.Adapter<DataPrefAdapter.DataPrefViewHolder>() {

    private var listOfPrefs = listOf<PrefData>()

    override fun getItemCount(): Int = listOfPrefs.size

    /**
     * The list is kept by reference rather than diffed, so every visible row is rebound after each
     * call.
     */
    fun submitList(list: List<PrefData>) {
        listOfPrefs = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataPrefViewHolder =
        DataPrefViewHolder(parent)

    override fun onBindViewHolder(holder: DataPrefViewHolder, position: Int) {
        // getOrNull skips a position past the end of the current list, and the holder then keeps
        // whatever it showed before.
        listOfPrefs.getOrNull(position)?.let { holder.data = it }
    }

    inner class DataPrefViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.element_data_pref, parent, false)
    ) {

        private val firstView: TextView = itemView.findViewById(R.id.data_pref_first)
        private val secondView: TextView = itemView.findViewById(R.id.data_pref_second)
        private val typeView: TextView = itemView.findViewById(R.id.data_pref_type)

        var data: PrefData? = null
            set(value) {
                // A null value is stored but leaves the old texts and click listener in place,
                // because displayPair does nothing for null.
                field = value
                displayPair(value)
            }

        private fun displayPair(pairIn: PrefData?) {
            pairIn?.let {
                firstView.text = pairIn.key
                secondView.text = pairIn.data
                typeView.text = "(${pairIn.type})"

                itemView.setOnClickListener {
                    callback(pairIn)
                }
            }
        }
    }
}
