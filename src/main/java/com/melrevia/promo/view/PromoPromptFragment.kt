/*
 * Shows a promotion summary that stays hidden while the shared view model's prompt is null. The
 * view model is set in onCreate, before the view is built, because both the click handler and the
 * prompt observer use it. Both send analytics events through the event sender, and the click also
 * asks the view model to navigate. Each resume asks the view model to check validity again.
 */
package com.melrevia.promo.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melrevia.R
import com.melrevia.injection.Injectable
import com.melrevia.promo.events.PromoEvent
import com.melrevia.promo.events.sendPromoEvent
import com.melrevia.promo.view.components.PromoSummaryComponent
import com.melrevia.promo.viewmodel.PromoPromptViewModel
import com.garbelio.events.IEventSender
import javax.inject.Inject

class PromoPromptFragment: Fragment(), Injectable {

    @Inject
    lateinit var eventSender: IEventSender

    private lateinit var promoSummaryComponent: PromoSummaryComponent

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewmodel: PromoPromptViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so every fragment in that activity gets the same view model
        // instance.
        viewmodel = ViewModelProvider(requireActivity(), viewModelFactory)
                .get(PromoPromptViewModel::class.java)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewRoot = inflater.inflate(R.layout.fragment_promo_prompt, container, false)
        promoSummaryComponent = viewRoot.findViewById(R.id.promo_summary_component)
        // A click records the analytics event first and then navigates.
        promoSummaryComponent.initialiseComponent {
            eventSender.sendPromoEvent(PromoEvent.USER_CLICKED_PROMO_PROMPT)
            viewmodel.navigateToPromo()
        }
        return viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the observer goes away with the view; a recreated view
        // receives the latest value again, which sends the visible event again.
        viewmodel.prompt.observe(viewLifecycleOwner, Observer {
            when {
                it == null -> promoSummaryComponent.visibility = View.GONE
                else -> {
                    eventSender.sendPromoEvent(PromoEvent.PROMO_PROMPT_VISIBLE_TO_USER)
                    promoSummaryComponent.setData(it)
                    promoSummaryComponent.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so validity is checked again each time the
        // screen returns.
        viewmodel.isPromotionValid()
    }
}
