/*
 * Shows one help question and its answer as a locally built HTML page in a WebView. The section
 * and question id travel in the fragment arguments. refreshContent passes them to the view model,
 * whose question LiveData then drives both screen-view logging and page loading. The root view
 * stays hidden until the WebView reports the page finished, and every link the page tries to open
 * is handed to the view model instead of being followed.
 */
package com.melrevia.help.answer.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.melrevia.R
import com.melrevia.base.view.IFragmentControls
import com.melrevia.events.NavigationEvents
import com.melrevia.events.sendNavigationEvent
import com.melrevia.help.answer.viewmodel.HelpAnswerViewModel
import com.melrevia.help.model.HelpQuestion
import com.melrevia.injection.Injectable
import com.melrevia.model.toPx
import com.melrevia.tracking.ITrackingController
import com.melrevia.utils.assetloading.INetworkAssetLoader
import com.garbelio.events.IEventSender

import kotlinx.android.synthetic.main.fragment_help_answer.view.*

import javax.inject.Inject

class HelpAnswerFragment : Fragment(), IFragmentControls, Injectable {

    @Inject
    lateinit var eventSender: IEventSender
    @Inject
    lateinit var trackingController: ITrackingController
    @Inject
    lateinit var assetLoader: INetworkAssetLoader

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created in onCreate through the injected factory, so it exists before any view callback or
     * refreshContent touches it.
     */
    private lateinit var viewModel: HelpAnswerViewModel

    companion object {
        private const val SECTION = "SECTION"
        private const val QUESTION_ID = "QUESTION_ID"

        /**
         * Keys missing later fall back to an empty string in refreshContent.
         */
        fun newInstance(section: String, questionID: String): Fragment = HelpAnswerFragment().apply {
            arguments = bundleOf(
                SECTION to section,
                QUESTION_ID to questionID
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(HelpAnswerViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_help_answer, container, false)
        view.web_view.webViewClient = (object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: String): Boolean {
                viewModel.parseWebRequest(request)
                // Returning true stops the WebView from loading the target itself, so the page
                // never navigates away from the generated answer.
                return true
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                // Here `view` is the inflated root captured from onCreateView, not the callback's
                // WebView; it is revealed only once rendering completes.
                view?.visibility = VISIBLE
            }
        })

        // Visibility runs GONE until a question arrives, then INVISIBLE while the HTML renders,
        // then VISIBLE from onPageFinished.
        view.visibility = GONE

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // INVISIBLE rather than GONE keeps the layout measured while the new page renders; each
        // emission logs a screen view before loading.
        viewModel.question.observe(viewLifecycleOwner, Observer { questionModel ->
            view.visibility = INVISIBLE
            logScreenView(questionModel)
            view.web_view.loadDataWithBaseURL(
                null,
                buildHTML(questionModel),
                "text/html",
                "utf-8",
                null
            )
        })
    }

    override fun refreshContent() {
        // Does nothing when arguments were never set, as happens when the fragment is built
        // without newInstance.
        arguments?.let {
            val section = it.getString(SECTION, "")
            val questionId = it.getString(QUESTION_ID, "")
            viewModel.getQuestion(section, questionId)
        }
    }

    override fun onResume() {
        super.onResume()

        val existingModel = viewModel.question.value
        // A null value means nothing has been fetched yet, so the view is hidden and a fetch
        // starts; with a value already present, resuming only logs another screen view.
        if (existingModel == null) {
            view?.visibility = GONE
            refreshContent()
        } else {
            logScreenView(existingModel)
        }
    }

    private fun logScreenView(questionModel: HelpQuestion) {
        // The screen name joins the view model's tag and the question text with " - ".
        eventSender.sendNavigationEvent(
            NavigationEvents.screenView(
                "${viewModel.analyticsTag} - ${questionModel.question}",
                requireActivity()
            )
        )

    }

    private fun buildHTML(questionModel: HelpQuestion): String {
        // getColor returns ARGB; masking with 0xffffff drops alpha, so 0xFF1A2B3C gives "#1a2b3c",
        // and %06x pads 0x0000ff to "0000ff". Without a context, white is used.
        val primaryColor =
            context?.let { "#" + String.format("%06x", ContextCompat.getColor(it, R.color.primary) and 0xffffff) } // ensures alpha is 0 and a 6 char hex value
                ?: "#FFFFFF"

        // The question becomes the h1, coloured with primaryColor, and the answer is placed in a
        // paragraph; both are interpolated directly into the markup.
        return """ <!DOCTYPE html>
                <html>
                    <head>
                        <style>
                            @font-face {font-family: 'Lato'; src: url('file:///android_asset/fonts/Lato-Regular.ttf');}
                            body {margin: ${4.toPx}px; background-color: #ffffff;color: #555555;font-size: 90%;font-family: 'Lato';}
                            h1 {color: $primaryColor;font-size: 120%;font-family: 'Lato'; margin-top: ${6.toPx}px; font-weight: normal;}
                            hr {display: block; height: 1px; border: 0; border-top: 1px solid #E5E5E5; margin: 1em 0; padding: 0; }
                        </style>
                    </head>
                    <body>
                        <h1>${questionModel.question}</h1>
                        <hr/>
                        <p>${questionModel.answer}</p>
                    </body>
                </html>""".trimMargin()
    }
}
