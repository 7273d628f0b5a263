/*
 * Inflates a promotion summary layout into this LinearLayout and keeps its top container and three
 * text views. Callers call initialiseComponent to wire taps, then setData to show a PromoPrompt's
 * title, body and note.
 */
package com.melrevia.promo.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.melrevia.R
import com.melrevia.promo.model.PromoPrompt

class PromoSummaryComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    private val topLinearLayout: LinearLayout
    private val promoAmountText: TextView
    private val promoBodyText: TextView
    private val promoExpiresText: TextView

    init {
        // With attachToRoot set to true, the layout's views are added under this component and the
        // component itself is returned, so the lookups below search its own children.
        val rootView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.promo_summary_view, this, true
        )

        topLinearLayout = rootView.findViewById(R.id.promo_summary_top_container)
        promoAmountText = rootView.findViewById(R.id.promo_summary_discount_text)
        promoBodyText = rootView.findViewById(R.id.promo_summary_body_text)
        promoExpiresText = rootView.findViewById(R.id.promo_summary_expires_text)
    }

    fun initialiseComponent(onClick: () -> Unit) {
        // Only the top container reacts to taps, and nothing is wired until this is called.
        topLinearLayout.setOnClickListener { onClick() }
    }

    fun setData(promo: PromoPrompt) {
        promoAmountText.text = promo.title
        promoBodyText.text = promo.body
        promoExpiresText.text = promo.note
    }
}
