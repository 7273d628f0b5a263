/*
 * Decides, for each URL a web view is about to load, whether to load it or turn it into an app
 * action. processRequest runs the checks in priority order: forced downloads and external links,
 * then configured account and modal paths, then internal destinations. A matching URL becomes a
 * coordinator event or a file download instead of being loaded. URLs that reach setUrl are posted
 * to webViewState through ensureSecure, and the page callbacks drive the loading LiveData.
 * clearHistory is a one-shot flag: setUrl, setClearHistory and checkEndPointPath set it, and
 * getClearHistory reads it and resets it.
 */
package com.melrevia.webview.viewmodel

import android.Manifest
import android.net.Uri
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melrevia.R
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.NotificationDetail
import com.melrevia.extensions.ToolbarModel
import com.melrevia.extensions.comparePaths
import com.melrevia.extensions.ensureSecure
import com.melrevia.extensions.getFileNameFromUrl
import com.melrevia.extensions.getFileTitleFromUrl
import com.melrevia.extensions.getValueFromQueryString
import com.melrevia.extensions.hasParameter
import com.melrevia.extensions.matchesEndecaCondition
import com.melrevia.extensions.matchesProductCondition
import com.melrevia.extensions.pathAndParameters
import com.melrevia.platform.download.DownloadFileUseCase
import com.melrevia.platform.permissions.PermissionRequestUseCase
import com.melrevia.shop.model.Department
import com.melrevia.shop.repository.IDepartmentsRepository
import com.melrevia.utils.CrashReporting
import com.melrevia.utils.LiveEvent
import com.melrevia.webview.model.UniversalVariableProductData

import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

@SuppressWarnings("TooManyFunctions")
open class WebViewModel @Inject constructor(
    private val coordinator: ICoordinator,
    internal val notification: INotificationCoordinator,
    internal val downloadFileUseCase: DownloadFileUseCase,
    private val permissionRequestUseCase: PermissionRequestUseCase,
    protected val configurationRepository: IConfigurationRepository,
    private val departmentsRepository: IDepartmentsRepository
) : ViewModel() {

    /**
     * Read and reset by getClearHistory, so the web view clears its history at most once for each
     * time the flag is set.
     */
    private var clearHistory = false
    var currentProductInfo: UniversalVariableProductData? = null
    /**
     * When true, checkForceExternal sends any URL whose host differs from the configured web URL's
     * host to the coordinator as an external link.
     */
    var forceLinksExternal = false

    /**
     * Set by changeTrackingTitle and sent with sign-in events and error reports.
     */
    private var analyticsTag: String = ""

    protected fun setClearHistory(clearHistory: Boolean) {
        this.clearHistory = clearHistory
    }

    /**
     * Returns the current value and resets it to false in the same call, so a second call straight
     * after returns false.
     */
    fun getClearHistory(): Boolean = clearHistory.also { clearHistory = false }

    /**
     * This base version uses only root: non-root pages get a toolbar with a back control, and a
     * root page gets none.
     */
    open fun setWebState(url: String, root: Boolean) {
        (_toolbarState).postValue(ToolbarModel(!root, ToolbarModel.Action.NONE))
    }

    /**
     * Built once on first access and holds a single header carrying the configured version number.
     */
    val extraHeaders: Map<String, String> by lazy {
        HashMap<String, String>(1).apply {
            this["Version-Number"] = configurationRepository.versionNumber.toString()
        }
    }

    /**
     * An empty path is ignored. The path is expanded to a full web URL. If checkInternalLink
     * consumes it as an app destination, nothing loads; otherwise it loads with the pending clear
     * flag, which getClearHistory consumes.
     */
    fun setPath(path: String) {
        if (path.isNotEmpty()) {
            val url = configurationRepository.getWebUrlForPath(path)
            if (!checkInternalLink(url)) {
                setUrl(url, clear = getClearHistory())
            }
        }
    }

    /**
     * Read once, when the view model is built.
     */
    val userAgent = configurationRepository.userAgent

    /**
     * postValue lets this run from any thread; the clear flag is stored before the Content event
     * is posted.
     */
    fun setUrl(url: String, clear: Boolean = false) {
        if (url.isNotEmpty()) {
            this.clearHistory = clear
            loading.postValue(true)
            webViewState.postValue(LiveEvent(WebViewState.Content(url.ensureSecure())))
        }
    }

    /**
     * Each check short-circuits, so a URL consumed by an earlier check never reaches a later one.
     * Only when none applies is loading set and false returned, telling the web view to load the
     * URL itself.
     */
    fun processRequest(url: String): Boolean = when {
        checkForceExternal(url) -> true
        checkConfiguredURLResponse(url) -> true
        checkInternalLink(url) -> true
        else -> {
            loading.postValue(true)
            false
        }
    }

    fun navigateUsingAppInternalLink(link: String) {
        if (configurationRepository.isAppUrl(link)) {
            Log.d("deeplink", "Processing this link from web view: $link")
            coordinator.onEvent(
                WebCoordinatorEvent.SelectedAppLink(
                    link.replace(
                        oldValue = "sdgapp",
                        newValue = configurationRepository.urlScheme
                    )
                )
            )
        } else {
            Log.d("deeplink", "$link not an acceptable App Internal URL")
        }
    }

    private fun checkForceExternal(url: String): Boolean {
        try {
            URL(url).run {
                // Statements from the two hard-coded sources are downloaded instead of displayed.
                // The file name comes from the "file" query parameter, with statement.pdf used
                // when that is empty.
                if (host.contains("estatements.store.example") || url.contains("http://www.princexml.com/howcome/2016/samples/invoice/")) {
                    url.getValueFromQueryString("file").let { fileName ->
                        requestFileDownload(
                            url,
                            "Statement",
                            if (fileName.isEmpty()) "statement.pdf" else fileName
                        )
                    }
                    // A non-local return out of run, ending checkForceExternal with true.
                    return true
                }
            }
        } catch (e: MalformedURLException) {
            // After logging, the method goes on to the forceLinksExternal check.
            CrashReporting.logException(e)
        }

        if (forceLinksExternal) {
            try {
                URL(url).run {
                    // Only hosts are compared, so any path on the configured web host stays in the
                    // web view.
                    if (host != URL(configurationRepository.webUrl).host) {
                        coordinator.onEvent(WebCoordinatorEvent.SelectedExternalLink(url))
                        return true
                    }
                }
            } catch (e: MalformedURLException) {
                CrashReporting.log("checkForceExternal - logged error: ${e.localizedMessage}")
            }
        }
        return false
    }

    /**
     * The login-redirect branch is tested before the allowed-login branch, and both also need
     * "/account/" in the URL. A URL that fails both can still match the modal branch.
     */
    protected open fun checkConfiguredURLResponse(url: String): Boolean =
        when {
            configurationRepository.isWebUrlLoginRedirectPath(url) && url.contains("/account/") -> {
                requiresSignIn(url)
                true
            }

            // The result comes from processAccountModalLink; the base version returns true after
            // requesting sign-in.
            configurationRepository.isWebUrlAllowedLoginPath(url) && url.contains("/account/") -> {
                processAccountModalLink(url)
            }

            configurationRepository.isWebUrlAllowedModalPath(url) -> {
                processModalLink(url)
            }

            else -> false
        }

    /**
     * The URL is passed as the redirect target, together with the current analytics tag.
     */
    open fun requiresSignIn(redirect: String) {
        coordinator.onEvent(WebCoordinatorEvent.SelectedSignIn(redirect, analyticsTag))
    }

    /**
     * The first `when` returns from every branch except help returns, which returns false when no
     * `sectionName` is configured. The second `when` returns true for app links, PDF downloads and
     * whatever `processProductLink` gives. The listing branch dispatches its event later and falls
     * through to false.
     */
    private fun checkInternalLink(url: String): Boolean {
        when {
            url.startsWith(TEL_STRING) -> {
                coordinator.onEvent(WebCoordinatorEvent.SelectedPhoneLink(url))
                return true
            }

            url.startsWith(MAIL_TO_STRING) -> {
                coordinator.onEvent(WebCoordinatorEvent.SelectedMailToLink(url))
                return true
            }

            configurationRepository.isWebUrlHelpReturnsPath(url) -> {
                // The section name comes from configuration, not from the URL.
                configurationRepository.returnsLinkParams["sectionName"]?.let {
                    coordinator.onEvent(WebCoordinatorEvent.SelectedHelpSection(it))
                    return true
                }
                return false
            }

            configurationRepository.isWebUrlBlacklisted(url) -> {
                coordinator.onEvent(WebCoordinatorEvent.SelectedExternalLink(url))
                return true
            }

            configurationRepository.isWebUrlHomePath(url) -> {
                return processHomeLink()
            }

            configurationRepository.isBasketUrlPath(url) -> {
                return processBasketLink()
            }

            configurationRepository.isMyAccountUrl(url) -> {
                return processAccountLink()
            }

            url.contains(MARKET_STRING) -> {
                val data = url.split("?").getOrNull(1)
                coordinator.onEvent(WebCoordinatorEvent.SelectedAppStore(data ?: ""))
                return true
            }
        }

        when {
            configurationRepository.isAppUrl(url) -> {
                coordinator.onEvent(
                    WebCoordinatorEvent.SelectedAppLink(
                        url.replace(
                            oldValue = "sdgapp",
                            newValue = configurationRepository.urlScheme
                        )
                    )
                )
                return true
            }

            url.endsWith(PDF_STRING) -> {
                requestFileDownload(url, url.getFileTitleFromUrl(), url.getFileNameFromUrl())
                return true
            }

            url.matchesProductCondition() -> {
                return processProductLink(url)
            }

            // The department lookup runs asynchronously, so processRequest still lets the web view
            // load this URL, and the navigation event arrives later.
            url.matchesEndecaCondition() -> {
                processEndecaLink(url)
            }
        }
        return false
    }

    private fun processHomeLink(): Boolean = true.also { coordinator.onEvent(WebCoordinatorEvent.SelectedHome) }

    protected open fun processBasketLink(): Boolean = true.also { coordinator.onEvent(WebCoordinatorEvent.SelectedBasket) }

    protected open fun processAccountLink(): Boolean = true.also { coordinator.onEvent(WebCoordinatorEvent.SelectedAccount) }

    /**
     * Consumes the link and passes only url.pathAndParameters() to the product screen.
     */
    protected open fun processProductLink(url: String): Boolean = true.also { coordinator.onEvent(WebCoordinatorEvent.SelectedProduct(url.pathAndParameters())) }

    private fun processEndecaLink(url: String) {
        // If the endeca link is a department handle Endeca path differently. Assume destination to be gallery
        val path = try {
            // Only the path is used for the department lookup. A URL that cannot be parsed is
            // dropped without any event.
            URL(url).path
        } catch (e: MalformedURLException) {
            return
        }
        // Runs in viewModelScope, so the lookup stops if the view model is cleared first.
        viewModelScope.launch {
            try {
                val department = departmentsRepository.checkDepartmentLink(path)
                when {
                    // A path that matches a department opens that department; any other Endeca URL
                    // opens a gallery.
                    department != null -> processDepartmentLink(department)
                    else -> processGalleryLink(url)
                }
            } catch (e: MalformedURLException) {
            }
        }
    }

    protected fun processDepartmentLink(department: Department) {
        coordinator.onEvent(WebCoordinatorEvent.SelectedDepartment(department))
    }

    protected open fun processGalleryLink(url: String) {
        coordinator.onEvent(WebCoordinatorEvent.SelectedGallery(url.pathAndParameters()))
    }

    protected open fun processModalLink(url: String): Boolean =
        true.also { coordinator.onEvent(WebCoordinatorEvent.SelectedModalJourney(url.pathAndParameters())) }

    protected open fun processAccountModalLink(url: String): Boolean =
        true.also { requiresSignIn(url) }

    /**
     * A rejected title is never posted, so the previous title stays visible.
     */
    open fun changeTitle(title: String) {
        if (title.shouldDisplayTitle()) {
            (_title).postValue(title)
        }
    }

    fun changeTrackingTitle(value: String?) {
        // A null value resets the tag to empty.
        analyticsTag = value ?: ""
    }

    open fun pageLoadingComplete() = loading.postValue(false)

    /**
     * "added" is checked first, so text containing both "added" and "removed" shows item_added.
     * Text with neither shows the generic prompt, and the hint points at the save-for-later menu
     * item.
     */
    fun saveForLaterBubble(content: String) {
        notification.notify(
            NotificationDetail.Hint(
                labelId = when {
                    content.contains("added") -> R.string.item_added
                    content.contains("removed") -> R.string.item_removed
                    else -> R.string.item_prompted
                },
                delay = R.integer.zero,
                duration = R.integer.hint_view_standard_display_time,
                target = R.id.menu_save_for_later,
                extraPadding = 4
            )
        )
    }

    fun pageChanging(url: String) = loading.postValue(true)

    /**
     * Stops the loading indicator before reporting. A caller with no throwable gets a plain
     * Throwable.
     */
    fun pageError(throwable: Throwable = Throwable()) {
        loading.postValue(false)
        coordinator.onError(throwable, analyticsTag)
    }

    private fun String.shouldDisplayTitle(): Boolean =
        !(
                isEmpty() ||
                        contains(configurationRepository.webUrl) ||
                        contains("Web") ||
                        contains(":") ||
                        contains("adis.ws") ||
                        lowercase(Locale.ROOT).contains("error")
                )

    /**
     * A true answer sets clearHistory; a false answer leaves any pending flag as it was.
     */
    fun checkEndPointPath(url: String): Boolean =
        configurationRepository.isEndPointPath(url).also {
            if (it) {
                clearHistory = true
            }
        }

    /**
     * True means the history entry should not be returned to. That covers no entry, a login
     * redirect, an add-to-basket or amend-item result, the add-to-cart form, the configured sorry
     * page, or the same path as the current page.
     */
    fun isInvalidPage(historicalURL: String?, currentURL: String?): Boolean =
        historicalURL == null ||
                configurationRepository.isWebUrlLoginRedirectPath(historicalURL) ||
                historicalURL.hasParameter(COMMERCE_ITEM_LITERAL) ||
                historicalURL.hasParameter(ADDED_ITEM_LITERAL) ||
                historicalURL.contains("/mobile/content/includes/product/productForm.jsp.addToCartForm") ||
                configurationRepository.getWebServicePath("sorryPagePath").comparePaths(historicalURL) ||
                isSamePageAs(historicalURL, currentURL)

    /**
     * Only paths are compared, so /p/1?a=1 and /p/1?a=2 count as the same page. A null current URL
     * counts as different.
     */
    private fun isSamePageAs(page: String, url: String?): Boolean =
        url?.let {
            Uri.parse(page).path == Uri.parse(url).path
        } ?: false

    /**
     * A matching URL sends the home event as a side effect before returning true.
     */
    fun checkHomePath(url: String): Boolean =
        when (configurationRepository.isWebUrlHomePath(url)) {
            true -> true.also { processHomeLink() }
            else -> false
        }

    /**
     * Permission is requested inside a coroutine. Only a true result starts the download; any
     * other result shows the can't-download nudge.
     */
    private fun requestFileDownload(sourceURL: String, title: String, file: String) {
        viewModelScope.launch {
            when (permissionRequestUseCase.execute(permission = Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                true -> {
                    downloadFile(sourceURL, title, file)
                }

                else -> {
                    notification.notify(NotificationDetail.Nudge(labelId = R.string.can_not_download))
                }
            }
        }
    }

    /**
     * Shows a downloading nudge, then runs the use case in viewModelScope. On success the nudge
     * offers an Open button, and a failure to open shows another nudge.
     */
    private fun downloadFile(sourceURL: String, title: String, file: String) {
        notification.notify(NotificationDetail.Nudge(labelId = R.string.downloading))
        val downloadParams = DownloadFileUseCase.DownloadParams(title, sourceURL, file)
        downloadFileUseCase.invoke(viewModelScope, downloadParams) {
            it.process { downloaded ->
                when (downloaded) {
                    true -> {
                        notification.notify(
                            NotificationDetail.Nudge(
                                labelId = R.string.downloaded,
                                button = NotificationDetail.ButtonConfig(labelId = R.string.open) {
                                    if (!downloadFileUseCase.openDownloadedFile(downloadParams)) {
                                        notification.notify(NotificationDetail.Nudge(labelId = R.string.open_file_failed))
                                    }
                                }
                            )
                        )
                    }

                    else -> {
                        notification.notify(NotificationDetail.Nudge(labelId = R.string.download_failed))
                    }
                }
            }
        }
    }

    open fun loadAppScreen(screenName: String) {}

    /**
     * Content carries the URL to load; Locked carries none.
     */
    sealed class WebViewState {
        data class Content(val url: String) : WebViewState()
        object Locked : WebViewState()
    }

    /**
     * setUrl posts each load request here as a LiveEvent.
     */
    val webViewState = MediatorLiveData<LiveEvent<WebViewState>>()

    /**
     * Subclasses post through the protected mutable field, while observers see only the read-only
     * view.
     */
    protected val _toolbarState = MutableLiveData<ToolbarModel>()
    val toolbarState: LiveData<ToolbarModel> = _toolbarState

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title

    var refreshPage = true

    val loading = MutableLiveData<Boolean>()

    /**
     * Runs after the property initializers above, so the LiveData fields already exist. The empty
     * title is filtered out by shouldDisplayTitle, so only the toolbar without a back control is
     * posted.
     */
    init {
        changeTitle("")
        _toolbarState.postValue(ToolbarModel(false, ToolbarModel.Action.NONE))
    }

    companion object {
        /**
         * Query parameter names that make isInvalidPage reject a history entry.
         */
        const val ADDED_ITEM_LITERAL = "itemAdded"
        const val COMMERCE_ITEM_LITERAL = "amendCommerceItemId"
        /**
         * Prefixes and suffix matched by checkInternalLink.
         */
        private const val MAIL_TO_STRING = "mailto:"
        private const val MARKET_STRING = "market://"
        private const val PDF_STRING = ".pdf"
        private const val TEL_STRING = "tel:"
        const val REQUEST_WRITE_FILE_PERMISSION = 13494
    }
}
