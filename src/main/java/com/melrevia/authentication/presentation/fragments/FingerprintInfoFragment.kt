/*
 * Inflates the information screen of the biometric opt-in flow and routes its one button to the
 * shared FingerprintPromptViewModel. Injection must have set viewModelFactory before onCreate,
 * because that is where the view model is fetched. Each resume records a page view, so returning
 * to the screen counts again.
 */
package com.melrevia.authentication.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melrevia.R
import com.melrevia.authentication.presentation.viewmodel.FingerprintPromptViewModel
import com.melrevia.injection.Injectable
import com.melrevia.tracking.ITrackingController
import com.garbelio.events.IEventSender
import javax.inject.Inject

/**
 * Shown after "not now": fingerprint sign-in can be turned on later in the account settings.
 */
class FingerprintInfoFragment : Fragment(), Injectable {

    @Inject
    lateinit var eventSender: IEventSender

    @Inject
    lateinit var trackingController: ITrackingController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: FingerprintPromptViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taking the view model from the activity's store rather than the fragment's gives this
        // screen the same instance that FingerprintPromptFragment uses in that activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[FingerprintPromptViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_fingerprint_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Done goes through selectedDone, which tracks the tap and then sends SelectedNotNow to
        // the coordinator.
        view.findViewById<View>(R.id.done_button).setOnClickListener { viewModel.selectedDone() }
    }

    override fun onResume() {
        super.onResume()
        trackingController.trackPageNavigation("app - touch ID", "touch id not now")
    }

    companion object {
        fun newInstance() = FingerprintInfoFragment()
    }
}
