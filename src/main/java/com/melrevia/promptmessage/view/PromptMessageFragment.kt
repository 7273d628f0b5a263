/*
 * Shows one prompt banner held by a view model shared with the hosting activity, and hides it when
 * there is none. The observer in onViewCreated passes each banner to setPrompt, which starts the
 * image load, and sets a click listener. The container becomes visible only when the image loads,
 * and is hidden again if the load fails. A click sends a banner event when the tag is not blank,
 * then hands the banner back to the view model.
 */
package com.melrevia.promptmessage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melrevia.R
import com.melrevia.injection.Injectable
import com.melrevia.promptmessage.events.AppBannerEvent
import com.melrevia.promptmessage.events.sendAppBannerEvent
import com.melrevia.promptmessage.viewmodel.PromptMessageViewModel
import com.melrevia.shop.model.TradingBanner
import com.melrevia.utils.assetloading.INetworkAssetLoader
import com.squareup.picasso.Callback
import com.garbelio.events.IEventSender
import javax.inject.Inject

class PromptMessageFragment : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var eventSender : IEventSender

    @Inject
    lateinit var assetLoader: INetworkAssetLoader

    private lateinit var viewmodel: PromptMessageViewModel

    private lateinit var messageImageView: ImageView
    private lateinit var messageContainer: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment shares the view model instance, and its
        // message, with anything else in the same activity that asks for it.
        viewmodel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            PromptMessageViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_prompt_message, container, false)

        messageContainer = view.findViewById(R.id.prompt_message_container)
        messageImageView = view.findViewById(R.id.prompt_message_image)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using viewLifecycleOwner stops the observer when the view is destroyed, so it never
        // touches views left over from an earlier onCreateView.
        viewmodel.message.observe(viewLifecycleOwner, Observer { message ->
            message ?: run {
                toggleVisibility(View.GONE)
                messageContainer.setOnClickListener(null)
                return@Observer
            }
            setPrompt(message)

            // The listener captures this banner; a blank tag skips the event but still calls
            // selectedPrompt.
            messageContainer.setOnClickListener {
                if(message.tag.isNotBlank()) eventSender.sendAppBannerEvent(AppBannerEvent.appBannerEventWithTag(message.tag))
                viewmodel.selectedPrompt(message)
            }
        })
    }

    internal fun toggleVisibility(visibility: Int) {
        messageContainer.visibility = visibility
    }

    /**
     * Visibility is not changed here but in the load callback, so a banner whose image fails to
     * load stays hidden.
     */
    internal fun setPrompt(message: TradingBanner) {
        messageImageView.contentDescription = message.contentDescription
        assetLoader.loadImageToFit(
            messageImageView,
            message.imageURL,
            mapOf("fmt" to "webp"),
            object : Callback {
                override fun onSuccess() {
                    toggleVisibility(View.VISIBLE)
                }

                override fun onError(e: Exception) {
                    toggleVisibility(View.GONE)
                }
            }
        )
    }
}
