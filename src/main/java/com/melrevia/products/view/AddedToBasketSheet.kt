/*
 * Shows a bottom sheet after an item is added to the basket and reports what the user does with
 * it. The view model is fetched in onCreate, and onCreateView then reads its recommendations, so
 * that order must hold. onCreateView reports an experiment exposure and shows the first
 * recommended product only when the configuration is on. onViewCreated wires each button to
 * dismiss the sheet, send its own event and, for some buttons, navigate. The sheet behaviour is
 * captured when the dialog shows, and onCancel later reads it to tell a swipe from a tap outside.
 */
package com.melrevia.products.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melrevia.R
import com.melrevia.experimentation.ExperimentationEvent
import com.melrevia.experimentation.sendExperimentationEvent
import com.melrevia.injection.Injectable
import com.melrevia.products.events.AddedToBasketModalEvent
import com.melrevia.products.events.sendAddToBasketModalEvent
import com.melrevia.products.view.components.ProductAddOnComponent
import com.melrevia.products.viewmodel.AddedToBasketViewModel
import com.melrevia.utils.assetloading.INetworkAssetLoader
import com.garbelio.events.IEventSender

import javax.inject.Inject

class AddedToBasketSheet : BottomSheetDialogFragment(), Injectable {

    companion object {
        const val TAG = "Add To Basket Modal"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: AddedToBasketViewModel

    @Inject
    lateinit var eventSender: IEventSender
    @Inject
    lateinit var assetLoader: INetworkAssetLoader

    /**
     * Stays null until the show listener runs, so a cancel before then is reported as a background
     * tap.
     */
    private var behaviour: BottomSheetBehavior<FrameLayout>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set here because onCreateView reads viewModel right away, and the lateinit
        // property would throw if it were still unset.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(AddedToBasketViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog
            ?.apply {
                // The design_bottom_sheet frame is looked up only once the dialog is shown, so the
                // behaviour is captured here rather than directly in onCreateView.
                setOnShowListener { dialog: DialogInterface ->
                    val bottomSheetDialog = dialog as? BottomSheetDialog
                    val bottomSheet = bottomSheetDialog
                        ?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    bottomSheet?.let {
                        behaviour = BottomSheetBehavior.from(it)
                    }
                }
            }

        val root = inflater.inflate(R.layout.bottom_sheet_added_to_basket, container, false)

        val recommendation = viewModel.recommendations
        if (!recommendation.products.isNullOrEmpty()) {
            // The exposure is sent whenever there is at least one recommended product, whether or
            // not the add-on is then shown.
            eventSender.sendExperimentationEvent(ExperimentationEvent.experimentationPresented(listOf(viewModel.getConfiguration().experimentationId)))
            if (viewModel.getConfiguration().isOn) {
                eventSender.sendAddToBasketModalEvent(AddedToBasketModalEvent.PRODUCT_VISIBLE)
                with(root.findViewById<ProductAddOnComponent>(R.id.product_add_on_sheet)) {
                    initialiseAddOnSheet(assetLoader, viewModel.getConfiguration(), viewModel.recommendations.title)
                    // Only the first product is shown; the non-empty check above keeps first()
                    // from throwing.
                    setData(viewModel.recommendations.products.first())
                    visibility = View.VISIBLE
                }
            }
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button dismisses first and then sends its own event, so a tap produces exactly one
        // modal event.
        view.findViewById<AppCompatButton>(R.id.continue_button).setOnClickListener {
            dismiss()
            eventSender.sendAddToBasketModalEvent(AddedToBasketModalEvent.CONTINUE_TAPPED)
        }
        view.findViewById<ImageButton>(com.urbanairship.R.id.close_button).setOnClickListener {
            dismiss()
            eventSender.sendAddToBasketModalEvent(AddedToBasketModalEvent.CLOSED_TAPPED)
        }
        view.findViewById<ViewGroup>(R.id.basket_button).setOnClickListener {
            dismiss()
            eventSender.sendAddToBasketModalEvent(AddedToBasketModalEvent.BASKET_TAPPED)
            viewModel.navigateToBasket()
        }
        view.findViewById<ProductAddOnComponent>(uk.co.very.myvery.R.id.product_add_on_sheet).setOnClickListener {
            dismiss()
            eventSender.sendAddToBasketModalEvent(AddedToBasketModalEvent.PRODUCT_TAPPED)
            // firstOrNull means a tap with no recommendations still sends the event but selects
            // nothing.
            viewModel.recommendations.products.firstOrNull()?.let {
                viewModel.selectedProduct(it)
            }
        }
    }

    /**
     * DialogFragment calls this on back, outside tap or swipe, but not for the dismiss() calls
     * made by the buttons above, so no event is sent twice.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A hidden sheet means it was swiped away rather than dismissed by tapping outside
        val event = when (behaviour?.state) {
            BottomSheetBehavior.STATE_HIDDEN -> AddedToBasketModalEvent.SWIPED_AWAY
            else -> AddedToBasketModalEvent.BACKGROUND_TAPPED
        }
        eventSender.sendAddToBasketModalEvent(event)
    }
}
