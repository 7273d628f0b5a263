/*
 * Shows a full-screen error with an icon, title, message and retry button, all taken from one
 * response object picked by network reachability and the error passed in. newInstance stores the
 * error and a tracking name in the fragment arguments, and onViewCreated reads them back. The
 * injected configuration repository supplies the generic and network error responses, and the
 * network utility decides between them. A tap on the button records an event, asks the hosting
 * activity to remove this fragment, then asks the primary navigation fragment to refresh.
 */
package com.melrevia.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.melrevia.R
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.coordinator.navigation.INavigator
import com.melrevia.injection.Injectable
import com.melrevia.tracking.ITrackingController
import com.melrevia.utils.INetworkUtils
import com.melrevia.utils.ServiceException

import javax.inject.Inject

class ErrorFragment : Fragment(), Injectable {

  companion object {
    const val TAG = "ERROR_TAG"
    private const val ERROR_ARG = "ERROR_ARG"
    private const val TRACKING_ARG = "TRACKING_ARG"

    /**
     * Throwable is Serializable, so bundleOf can store it; a null error stays null and later falls
     * back to the generic or network error.
     */
    fun newInstance(error: Throwable?, tracking: String): ErrorFragment =
      ErrorFragment().apply {
        arguments = bundleOf(ERROR_ARG to error, TRACKING_ARG to tracking)
      }
  }

  @Inject
  lateinit var configurationRepository: IConfigurationRepository

  @Inject
  lateinit var network: INetworkUtils

  @Inject
  lateinit var trackingController: ITrackingController

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? = inflater.inflate(R.layout.fragment_error, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.visibility = View.VISIBLE

    // Without arguments nothing is filled in, and the button gets no click listener.
    arguments?.let { arguments ->
      val cause = arguments.getSerializable(ERROR_ARG) as? Throwable
      val trackingName = arguments.getString(TRACKING_ARG, "")

      // When the network is reachable, a ServiceException with a response wins; any other cause,
      // or a null one, gives genericError. When it is unreachable, networkError is used whatever
      // the cause was.
      val response = when {
        network.isNetworkReachable() -> (cause as? ServiceException)?.response ?: configurationRepository.genericError
        else -> configurationRepository.networkError
      }

      val errorIcon = view.findViewById<ImageView>(R.id.error_icon)

      val errorImage = response.errorImage
      if (!errorImage.isNullOrEmpty()) {
        // The response names a drawable; dashes map to underscores in resource names
        errorIcon.setImageResource(
          errorIcon.resources.getIdentifier(
            "drawable/" + errorImage.replace("-", "_"),
            null,
            requireActivity().packageName
          )
        )
      } else {
        // With no image name, an empty errorCode is taken to mean no connection, so it picks the
        // no-internet icon; any other code gets the server icon.
        val iconIdentifier =
          if (response.errorCode.isEmpty()) R.drawable.no_internet_error else R.drawable.server_error
        errorIcon.setImageResource(iconIdentifier)
      }

      view.findViewById<TextView>(R.id.error_title_text).text = response.errorTitle
      view.findViewById<TextView>(R.id.error_text).text = response.errorMessage

      val button = view.findViewById<Button>(R.id.error_try_again_button)
      // The let block returns Unit, which is never null, so the fallback runs only when the label
      // is null or empty; the error_try_again string is shown then.
      response.errorButtonLabel?.takeIf { it.isNotEmpty() }?.let {
        button.text = response.errorButtonLabel
      } ?: with(
        button
      ) {
        text = getString(R.string.error_try_again)
      }

      // The casts are safe casts, so a host that is not an INavigator, or a primary fragment that
      // is not an IFragmentControls, skips that step without an error.
      button.setOnClickListener {
        trackingController.trackEvent(
          "Real Estate",
          response.errorButtonLabel
            ?: "" + if (response.errorCode.isEmpty()) " - no network" else " - server down", "try again"
        )

        (activity as? INavigator)?.removeErrorFragment()
        (parentFragmentManager.primaryNavigationFragment as? IFragmentControls)?.refreshContent()
      }
    }
  }
}
