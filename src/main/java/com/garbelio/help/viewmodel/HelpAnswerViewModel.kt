/*
 * Shows one help question and its answer in a WebView whose behaviour comes from
 * TVGBaseWebViewModel. On construction it requires a question id and title in the saved state. It
 * then loads the question from the help repository in viewModelScope and builds a styled HTML page
 * from it. That page is kept in contentHtml for a WebView that attachContext creates later, and it
 * is also pushed into the current WebView if one already exists. Covering both cases means the
 * order of the repository load and attachContext does not decide whether the text appears. Account
 * links are sent to the native account screen.
 */
package com.garbelio.help.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.garbelio.analytics.service.AnalyticsService
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.consent.IConsentManager
import com.garbelio.domain.download.IDownloadFileUseCase
import com.garbelio.domain.model.help.HelpQuestion
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.toolbar.IToolbarDispatcher
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.repository.help.IHelpRepository
import com.garbelio.domain.repository.modal.IBottomSheetRepository
import com.garbelio.domain.repository.navigation.INavigationRepository
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.domain.repository.toolbar.IToolbarRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.platform.extension.toPx
import com.garbelio.platform.navigation.AccountDestination
import com.garbelio.platform.utils.IExternalWebContentHandler
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.platform.utils.network.INetworkUtils
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.webview.core.TVGWebViewInterface
import com.garbelio.webview.script.WebViewJSInterface
import com.garbelio.webview.ui.createWebView
import com.garbelio.webview.viewmodel.TVGBaseWebViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HelpAnswerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val toolbarRepository: IToolbarRepository,
    private val helpRepository: IHelpRepository,
    navigationRepository: INavigationRepository,
    private val jsInterface: WebViewJSInterface,
    configRepository: IConfigurationRepository,
    customWebTabHandler: IExternalWebContentHandler,
    localConfiguration: ILocalConfiguration,
    sessionInterceptor: SessionInterceptor,
    analyticsService: AnalyticsService,
    consentManager: IConsentManager,
    bottomSheetRepository: IBottomSheetRepository,
    applicationStatusModel: ApplicationStatusModel,
    sessionRepository: SessionRepository,
    network: INetworkUtils,
    biometricsFlowHandler: BiometricsFlowHandler,
    checkPathIsDepartmentUseCase: CheckPathIsDepartmentUseCase,
    downloadFileUseCase: IDownloadFileUseCase,
    getHelpContentFromIdUseCase: GetHelpContentFromIdUseCase,
    private val getSorryPageContentUseCase: GetSorryPageContentUseCase
) : TVGBaseWebViewModel(
    configRepository,
    customWebTabHandler,
    localConfiguration,
    sessionInterceptor,
    analyticsService,
    consentManager,
    bottomSheetRepository,
    applicationStatusModel,
    sessionRepository,
    network,
    biometricsFlowHandler,
    checkPathIsDepartmentUseCase,
    navigationRepository,
    downloadFileUseCase,
    getHelpContentFromIdUseCase,
    getSorryPageContentUseCase
), IToolbarDispatcher, TVGWebViewInterface {

    /**
     * This stays empty until the question has loaded, so a WebView created before then starts with
     * no content.
     */
    private var contentHtml: String = ""

    init {
        // The question is loaded into the WebView as HTML data, so the initial URL is empty
        loadInitialUrl("")

        // If the navigation argument is missing, construction fails with an IllegalStateException
        // carrying this message.
        val questionId = savedStateHandle.get<String>("help_question_id") ?: error("Required value was null.")

        viewModelScope.launch {
            // If the repository returns null, no HTML is stored or loaded and the page stays
            // blank.
            helpRepository.getHelpQuestion(questionId)?.also { question ->
                contentHtml = buildQuestionHtml(question)
                getCurrentWebView()?.loadDataWithBaseURL(null,buildQuestionHtml(question),"text/html","utf-8",null)
            }
        }
        // Construction also fails if the title argument is missing; its value is not stored.
        savedStateHandle.get<String>("help_question_title") ?: error("Required value was null.")

    }

    override fun attachContext(context: Context) {
        // The content passed in is empty when attachContext runs before the question has loaded.
        // In that case the later load in init fills the WebView instead.
        setWebView(createWebView(jsInterface, context, this, this, content = contentHtml))
        initializeWebTracking()
    }


    /**
     * Property initializers and init blocks run in textual order, so this field is unset while
     * init runs. The init block uses only the constructor parameter.
     */
    private val navigationRepository: INavigationRepository = navigationRepository

    override fun setToolbarState(value: ToolbarState) {
        toolbarRepository.setToolbarState(value)
    }


     fun navigateBack() {
        navigationRepository.mainNavigationController?.popBackStack()
    }

    /**
     * The question and answer are inserted into the markup without escaping, so any HTML tags
     * inside them are rendered. The pixel margins come from 4.toPx and 6.toPx, evaluated each time
     * the page is built.
     */
    private fun buildQuestionHtml(question: HelpQuestion): String {
        return """ <!DOCTYPE html>
                <html>
                    <head>
                        <style>
                            @font-face {font-family: 'VeryRegular'; src: url('file:///android_asset/fonts/Very-Regular.otf');}
                            body {margin: ${4.toPx}px; background-color: #ffffff;color: #555555;font-size: 90%;font-family: 'VeryRegular';}
                            h1 {color: #dE007B;font-size: 120%;font-family: 'VeryRegular'; margin-top: ${6.toPx}px; font-weight: normal;}
                            hr {display: block; height: 1px; border: 0; border-top: 1px solid #E5E5E5; margin: 1em 0; padding: 0; }
                        </style>
                    </head>
                    <body>
                        <h1>${question.question}</h1>
                        <hr/>
                        <p>${question.answer}</p>
                    </body>
                </html>""".trimMargin()
    }

    /**
     * Handing the URL to the base keeps the base view model's idea of the current page in step with
     * WebView navigation.
     */
    override fun onPageChanging(url: String) {
        logDebug(logTag(this), "Page changing to $url")
        super.onPageChanging(url)
    }

    override fun navigateToAccount(): Boolean {
        // Open the native account screen instead of the web page
        getMainNavigationController()?.navigate(AccountDestination.route) {
            // This pops back to and including any existing account entry before pushing the new
            // one. For example, a stack of [home, account, help] becomes [home, account], so only
            // one account screen remains on top.
            popUpTo(AccountDestination.route) { inclusive = true }
        }
        // The method returns true even when no main navigation controller exists, so the URL is
        // never left to the WebView.
        return true  // URL handled
    }
}
