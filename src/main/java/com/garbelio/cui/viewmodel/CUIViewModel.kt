/*
 * Keeps the chat transcript for the conversational screen and publishes snapshots of it through
 * conversationData, adding a thinking bubble for the bot or the user while that side's timer runs.
 * User actions (list, option, order, quick menu, free text) append the user's message, then either
 * call progressConversation with the next intent or pass a URL to the coordinator. In the URL case
 * the follow-up intent is kept in storedNextStep so that returnToConversation can resume it.
 * progressConversation collects the repository's response flow in viewModelScope and adds each
 * returned element after a pacing delay. Failures become bot error messages through showError or
 * criticalError, and coordinator and notification must be assigned before any event needs them.
 */
package com.garbelio.cui.viewmodel

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbelio.chat.R
import com.melrevia.cui.data.ConversationalTracking as ConversationTracking
import com.garbelio.cui.navigation.ICoordinator
import com.garbelio.cui.notification.INotificationCoordinator
import com.garbelio.cui.notification.model.NotificationDetail
import com.garbelio.cui.repository.ICUIRepository
import com.melrevia.cui.data.ConversationalBase as ConversationBase
import com.melrevia.cui.data.ConversationalElement
import com.melrevia.cui.data.ConversationalList
import com.melrevia.cui.data.ConversationalListItem
import com.melrevia.cui.data.ConversationalOption
import com.melrevia.cui.data.ConversationalOptions
import com.melrevia.cui.data.ConversationalOrderItem
import com.melrevia.cui.data.ConversationalOrderParcel
import com.melrevia.cui.data.ConversationalOrders
import com.melrevia.cui.data.ConversationalThinkingEntity
import com.garbelio.data.internalconfig.IRemoteError
import com.garbelio.domain.ServiceException
import com.melrevia.utils.networking.Resource
import com.garbelio.domain.repository.session.SessionRepository
import com.melrevia.utils.LiveEvent
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.platform.utils.network.INetworkUtils
import com.garbelio.services.config.remoteConfig.IConfigurationRepository
import com.garbelio.services.config.remoteConfig.IConfigurationStatusModel
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.ConnectException
import java.sql.Timestamp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*
    View Model for the Conversational UI module. Used to represent the CUI module in a MVVM way.
    The ViewModel establishes the conversation the conversationData MediatorLiveData which the view
    can subscribe to do display the view.
 */
@HiltViewModel
class CUIViewModel
/**
 * Hilt supplies every constructor argument; networkUtils is a dagger Lazy, so the network helper
 * is only resolved when showError first checks reachability.
 */
@Inject
constructor(
    private val repository: ICUIRepository,
    private val networkUtils: Lazy<INetworkUtils>,
    private val sessionRepository: SessionRepository,
    private val configurationRepository: IConfigurationRepository,
    internal val localConfiguration: ILocalConfiguration,
) : ViewModel() {

    // Reads the repository's configuration model on every call, whereas configurationModel below
    // keeps the instance obtained at construction.
    private fun getConfigModel() = configurationRepository.configurationModel

    // Intent and entity map to resume with once the user comes back from a URL opened by the
    // coordinator; both default to empty.
    class NextStep(val intent: String = "", val entity: Map<String, String> = emptyMap())

    companion object {
        private const val MAIN_MENU_STRING = "Main Menu"

        // tracking step that resets the tracked flow back to the main menu
        private const val RESTART_ACCOUNT = "MYACCOUNTRESTART"

        // string used to represent an intent used when the user asks for the idea of "WhatCanIAsk"
        const val WHAT_CAN_I_ASK_INTENT = "whatCanIAsk"

        /**
         * Pacing delays in milliseconds that getTimeOffset applies before each element type is
         * added; orders appear with no delay.
         */
        const val LIST_ELEMENT_DELAY = 1000L
        const val ORDERS_ELEMENT_DELAY = 0L
        const val OPTIONS_ELEMENT_DELAY = 1000L
        /**
         * Minimum time in milliseconds a bot message stays behind the thinking bubble, counted
         * from the moment botThinking was set.
         */
        const val MINIMUM_THINKING_TIME_FOR_BOT = 1800L
    }

    // region global vars
    val conversationData = MediatorLiveData<List<ConversationBase>>()
    // Set by list, order and option selections that open a URL, and consumed and cleared by
    // returnToConversation.
    var storedNextStep: NextStep? = null
    // Zero means the bot is idle; any other value is the epoch-millisecond time its thinking
    // started, and it drives both the bubble and the pacing in getTimeOffset.
    private var botThinking = 0L
    // Same convention as botThinking, but for the user's typing bubble.
    private var userThinking = 0L
    var conversationalTracking: ConversationTracking? = null

    // Breadcrumb of button texts joined with colons, starting from MAIN_MENU_STRING and extended
    // by trackFlow.
    private var trackingStringBuilder: String = MAIN_MENU_STRING

    // endregion

    private val mutableConversation: MutableList<ConversationBase> = mutableListOf()

    // Read-only view of the live transcript list, not a copy, so it reflects later changes.
    @VisibleForTesting
    val conversation: List<ConversationBase>
        get() = mutableConversation

    // Each event wraps a single value: the account text to copy, or the emotion name the avatar
    // should show.
    val clipboard = MutableLiveData<LiveEvent<String>>()
    val emotionEvent = MutableLiveData<LiveEvent<String>>()

    /**
     * Variable to store, temporarily, conversationId from a session.
     */
    var conversationID: String = ""

    /**
     * Variable to store the message Id for the last message from the conversation from the bot
     */
    var trackMessageID: String? = ""

    /**
     * Analytics tag
     */
    val analyticsTag = "CUI"

    /**
     * Coordinator for handling CUI events. Must be injected after initialisation.
     */
    lateinit var coordinator: ICoordinator

    // Used by handleAction and dismissHintViews, so it must be set before a bot element carrying
    // an action arrives.
    lateinit var notification: INotificationCoordinator

    // Captured once when the view model is created; requestUrl uses both this field and
    // getConfigModel().
    internal  val configurationModel = configurationRepository.configurationModel

    // region intent handling

    private fun requestUrl(url: String) {
        // Cases are checked in order, so a "tel:" link is never tested against the block list.
        // Only the block-list case passes the URL on without the webUrl prefix, although that
        // check uses the prefixed form.
        when {
            url.startsWith("tel:") -> coordinator.onEvent(
                CUICoordinatorEvent.SelectedPhoneLink(
                    url
                )
            )
            configurationModel.isWebUrlBlockListed(localConfiguration.webUrl + url) -> coordinator.onEvent(
                CUICoordinatorEvent.SelectedExternalContent(
                    url
                )
            )
            getConfigModel().isTransactionUrl(url) -> coordinator.onEvent(
                CUICoordinatorEvent.SelectedTransaction(
                    url = localConfiguration.webUrl + url, onComplete = {})
            )
            else -> coordinator.onEvent(
                CUICoordinatorEvent.SelectedModalContent(
                    url = localConfiguration.webUrl + url, onComplete = {})
            )
        }
    }

    // Clearing the id makes the repository start a fresh conversation, and the opening intent
    // depends on whether onboarding has already been registered.
    fun startConversation() {
        conversationID = ""
        progressConversation(intent = if (configurationModel.checkCUIOnBoardingShown()) "startCUIExistingCustomer" else "startCUINewCustomer")
    }

    // Does nothing if no step was stored; the stored step is cleared either way, so a second call
    // cannot replay it.
    fun returnToConversation(){
        storedNextStep?.let { parcel ->
            clearAllOptionButtons()
            postConversation()
            progressConversation(parcel.intent, entity = parcel.entity)
        }
        storedNextStep = null
    }

    // Any failure here is routed to criticalError, which shows a bot error instead of letting the
    // exception escape.
    fun listElementSelected(item: ConversationalListItem) {
        try {
            setUserThinking(0L)
            // An earlier list stops being selectable once the user picks an item from it.
            mutableConversation.removeAll { m -> m is ConversationalList }
            addToConversation(ConversationalElement(item.text, fromTheBot = false))
            if (item.url.isNotEmpty()) {
                // With a URL, the conversation only advances later through returnToConversation,
                // and only if the item named a next intent.
                if (item.nextIntent.isNotEmpty()) storedNextStep = NextStep(item.nextIntent)
                this.requestUrl(item.url)
            } else {
                progressConversation(item.nextIntent)
            }
        }catch (t: Throwable) { criticalError(t,4) }
    }

    // The URL is requested first, so a failure there skips storing the next step and goes to
    // criticalError.
    fun orderItemSelected(item: ConversationalOrderItem) {
        try {
            this.requestUrl(item.url)
            if(shouldStoreNextStep(item))storedNextStep = NextStep(item.next)
        }catch (t: Throwable) { criticalError(t,2) }
    }

    fun orderParcelSelected(parcel: ConversationalOrderParcel) {
        try {
            this.requestUrl(parcel.url)
            if(shouldStoreNextStep(parcel))storedNextStep = NextStep(parcel.getNext())
        }catch (t: Throwable) { criticalError(t,1) }
    }

    // Because of operator precedence this is (empty transcript) OR (match AND idle). For the two
    // callers, which pass order items or parcels, the match part is true, so the result depends on
    // the bot being idle and the last entry being neither options nor a plain element.
    private fun shouldStoreNextStep(currentItem: Any?) : Boolean =
        (mutableConversation.isEmpty() || (mutableConversation.last() == currentItem || currentItem is ConversationalOrderItem || currentItem is ConversationalOrderParcel) && (mutableConversation.last() !is ConversationalOptions && botThinking == 0L && mutableConversation.last() !is ConversationalElement))

    fun optionSelected(option: ConversationalOption) {
        try {
            // Option buttons are cleared only while no tracking message id is held; a non-empty
            // trackMessageID from the last response keeps them.
            if (trackMessageID?.isNotEmpty() != true) {
                clearAllOptionButtons()
            }
            if (option.response.isNotEmpty()) {
                setUserThinking(0L)
                addToConversation(ConversationalElement(option.response, fromTheBot = false))
            }

            when {
                // Options without navigation simply close the CUI.
                option.hasNavOption -> {
                    if (option.url.isNotEmpty()) {
                        if (option.next.isNotEmpty()) {
                            storedNextStep = NextStep(
                                option.next,
                                entity = option.entity
                            )
                            // Clears the same next intent from earlier elements so that free text
                            // typed later cannot trigger it through checkConversationIntent while
                            // the stored step is pending.
                            mutableConversation.asSequence().mapNotNull { it as? ConversationalElement }
                                .filter { it.next == option.next }.forEach {
                                    it.next = ""
                                }
                        }
                        this.requestUrl(option.url)
                    } else {
                        // Fetched up front because only the copy action uses the account value; an
                        // absent user copies an empty string.
                        val user = sessionRepository.getUser()
                        when (option.retrieveAction()) {
                            "StartNewConversation" -> conversationID = ""
                            "CloseCUI" -> this.closeCUI()
                            "SDCUIActionCopyText" -> clipboard.value = LiveEvent(
                                user?.account ?: ""
                            )
                            else -> logError(
                                logTag(),
                                "CUI: Unknown action request ${option.retrieveAction()}"
                            )
                        }
                        // An action runs first, then the conversation advances if a next intent is
                        // set, even after "StartNewConversation" cleared the id.
                        if (option.next.isNotEmpty())progressConversation(option.next, entity = option.entity)
                    }
                }
                else -> {
                    this.closeCUI()
                }
            }
        }catch (t: Throwable) { criticalError(t,3) }
    }

    fun freeTextInput(input: String) {
        // Blank or whitespace-only input is ignored.
        if (!input.isBlank()) {
            mutableConversation.removeAll { m -> m is ConversationalList }
            setUserThinking(0L)
            // The intent is read before the user's message is appended, so it comes from the
            // previous last entry's next value rather than from the new user element.
            progressConversation(checkConversationIntent(), input)
            addToConversation(ConversationalElement(messagePayload = input, fromTheBot = false))
        }
    }

    // The wink is emitted as an ordinary emotion event, not added to the transcript.
    fun initialiseAvatarFace(){
        triggerFacialExpression("SDCUIAnimationWink")
    }

    fun quickMenuItemSelected(intent: String, message: String) {
        if (intent == WHAT_CAN_I_ASK_INTENT) {
            mutableConversation.removeAll { m -> m is ConversationalList }
        }
        if (message.isNotEmpty()) {
            setUserThinking(0L)
            addToConversation(ConversationalElement(message, fromTheBot = false))
        }
        progressConversation(intent)
    }
    //endregion

    //region conversation handling

    private fun checkConversationIntent(): String = if (mutableConversation.isNotEmpty()) (mutableConversation.last() as? ConversationalElement?)?.next?:"" else ""

    // Also runs on every addToConversation call, so option buttons only survive while they are the
    // newest entry.
    private fun clearAllOptionButtons() {
        mutableConversation.removeAll { m -> m is ConversationalOptions }
    }

    // pos only tags the printed line with the calling handler. Both thinking timers are reset so
    // no bubble remains stuck above the error message.
    internal fun criticalError(throwable: Throwable,pos: Int) {
        println("CRITICAL ERROR CUI $pos")
        setBotThinking(0L)
        setUserThinking(0L)
        userIsTyping(false)
        logError(logTag(), throwable)
        val user = sessionRepository.getUser()
        addToConversation(
            ConversationalElement(emotion = "SDCUIAnimationShock",
                resourceId = R.string.e,
                trackResponse = user?.name ?: "")
        )
    }

    // Single entry point for growing the transcript: it clears options, keeps at most one list,
    // and publishes the new snapshot.
    internal fun addToConversation(conversation: ConversationBase) {
        clearAllOptionButtons()
        if (conversation is ConversationalList) mutableConversation.removeAll { m -> m is ConversationalList }
        mutableConversation.add(conversation)

        (conversation as? ConversationalElement)?.takeIf { it.fromTheBot }?.let {
            triggerFacialExpression(it.tone)
            it.action?.takeIf { it.isNotEmpty() }?.let {
                handleAction(it)
            }
        }
        postConversation()
    }

    // Reachability is checked before the code, so an offline device gets the network message
    // whatever code arrived.
    internal fun showError(error: IRemoteError) {
        val user = sessionRepository.getUser()
        val code = error.errorCode
        println("ERROR CODE FOR CUI $code")
        val conversationError: ConversationalElement? = when {
            !networkUtils.get().isNetworkReachable() -> ConversationalElement(
                emotion = "SDCUIAnimationShock",
                resourceId = R.string.d,
                trackResponse = user?.name ?: ""
            )
            code == "500" -> ConversationalElement(
                emotion = "SDCUIAnimationShock",
                resourceId = R.string.e,
                trackResponse = user?.name ?: ""
            )
            // A session timeout closes the screen, and returning null adds nothing to the
            // transcript.
            code == "SD205" -> {
                    localConfiguration.isFirstLaunchPerSession = true
                    sessionRepository.timedOut("")
                   closeCUI()
                null
            }
            code == "SD850" -> ConversationalElement(
                emotion = "SDCUIAnimationShock",
                messagePayload = error.errorMessage
            )
            code == "SD999" -> ConversationalElement(
                emotion = "SDCUIAnimationShock",
                messagePayload = error.errorMessage
            )
            else -> {
                logError(
                    logTag(),
                    Error("Unknown Error Handled, using generic error string, code: $code")
                )
                ConversationalElement(
                    emotion = "SDCUIAnimationShock",
                    resourceId = R.string.e,
                    trackResponse = user?.name ?: ""
                )
            }
        }
            // Null only in the timeout case.
            conversationError?.let {
                addToConversation(it)
            }
    }

    // For a bot element, elapsed = now - botThinking. For example, set 500 ms ago gives 1800 - 500
    // = 1300 ms; if 1800 ms or more has passed, a full 1800 ms is returned again instead of zero.
    // User elements wait 100 ms.
    internal fun getTimeOffset( element: ConversationBase ): Long {
        return when( element ) {
            is ConversationalElement -> {
                when(element.fromTheBot){
                    true -> (Timestamp(System.currentTimeMillis()).time).let {currentTime -> if((currentTime - botThinking < MINIMUM_THINKING_TIME_FOR_BOT))(MINIMUM_THINKING_TIME_FOR_BOT - (currentTime - botThinking)) else MINIMUM_THINKING_TIME_FOR_BOT}
                    false -> 100L
                }
            }
            is ConversationalOrders -> ORDERS_ELEMENT_DELAY
            is ConversationalOptions -> OPTIONS_ELEMENT_DELAY
            is ConversationalList -> LIST_ELEMENT_DELAY
            else -> 0L
        }
    }

    // Sends the number unchanged, without the "tel:" check used in requestUrl.
    fun callNumber(number: String) {
        coordinator.onEvent(com.garbelio.cui.viewmodel.CUICoordinatorEvent.SelectedPhoneLink(number))
    }

    // The action map's "id" picks which screen element the hint points to; the hint title defaults
    // to empty and unknown ids do nothing.
    private fun handleAction(action: Map<*, *>) {
        when(action["id"]){
            //TODO add ids here to handle differnet actions as required
            "showTypingWindowBubble" -> notification.notify(
                detail = NotificationDetail.Hint(
                    title = action["title"]?.toString() ?: "",
                    subtitle = null,
                    startAnchor = R.integer.e,
                    endAnchor = R.integer.f,
                    hintView = R.id.d0,
                    card = false
                )
            )
            "showMenuBubble" ->notification.notify(
                detail = NotificationDetail.Hint(
                    title = action["title"]?.toString() ?: "",
                    subtitle = null,
                    startAnchor = R.integer.e,
                    endAnchor = R.integer.f,
                    hintView = R.id.Y,
                    card = false,
                    16
                )
            )
            "showCloseButtonBubble" -> notification.notify(
                detail = NotificationDetail.Hint(
                    title = action["title"]?.toString() ?: "",
                    subtitle = null,
                    startAnchor = R.integer.e,
                    endAnchor = R.integer.f,
                    hintView = R.id.e,
                    card = true,
                    8
                )
            )

            else -> null
        }
    }
    //endregion

    // region utility functions
    fun closeCUI() {
        // Ends the flow through the coordinator; this view model keeps no state of its own to tear
        // down.
        coordinator.stop()
    }

    // Removes any hint bubbles shown by handleAction.
    fun dismissHintViews() {
        notification.dismissHints()
    }

    // Nothing happens without button text, so the restart step only resets the breadcrumb when a
    // button text is also given. For example, "Main Menu" plus "Orders" gives "Main Menu:Orders".
    fun trackFlow(step: String, buttonText: String?) {
        if (!buttonText.isNullOrEmpty()) {
            trackingStringBuilder = "$trackingStringBuilder:$buttonText"

            when (step) {
                RESTART_ACCOUNT -> {
                    trackingStringBuilder = MAIN_MENU_STRING
                }
            }
        }
    }

    // Publishes the empty list right away; thinking bubbles still appear if a timer is running.
    fun clearAllMessages() {
        mutableConversation.clear()
        postConversation()
    }

    private fun triggerFacialExpression(emotion: String) {
        emotionEvent.value = LiveEvent(emotion)
    }

    // Only a change between idle and thinking is stored, so a second non-zero start time keeps the
    // earlier one. The snapshot is published 100 ms later.
    @SuppressLint("CheckResult")
    private fun setUserThinking(startTime: Long) {
        if ((startTime == 0L) != (userThinking == 0L)) {
            userThinking = startTime
            viewModelScope.launch {
                delay(100L)
                postConversation()
            }
        }
    }

    fun userIsTyping(typing: Boolean) {
        // Typing starts the user's timer at the current time, and stopping sets it back to zero.
        setUserThinking(if (typing) (Timestamp(System.currentTimeMillis()).time) else 0)
    }

    @SuppressLint("CheckResult")
    internal fun setBotThinking(startTime: Long) {
        if ((startTime == 0L) != (botThinking == 0L)) {
            botThinking = startTime
            viewModelScope.launch {
                delay(100L)
                postConversation()
            }
        }
    }

    private fun postConversation() {
        // Works on a copy so the published list does not change as the transcript grows.
        val conversationList = ArrayList<ConversationBase>(mutableConversation)
        // one thinking bubble per active timer, earliest first
        listOf(botThinking, userThinking).sorted().filter { it != 0L }.forEach {
            // The flag marks the bot's bubble; if both timers hold the same time, both bubbles are
            // flagged as the bot's.
            conversationList.add(ConversationalThinkingEntity((it == botThinking)))
        }
        this.conversationData.value = conversationList
    }

    // Catches exceptions thrown inside progressConversation's coroutine, including ones from the
    // flow or from addToConversation, and shows the configured generic error.
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        logError(logTag(), throwable)
        setBotThinking(0L)
        showError(localConfiguration.genericError)
    }
    // Starts the bot timer before launching, so the first bot element's delay is measured from
    // this call.
    fun progressConversation(
        intent: String,
        input: String = "",
        entity: Map<String, String> = emptyMap()
    ) {
        setBotThinking(Timestamp(System.currentTimeMillis()).time)
        viewModelScope.launch( errorHandler ){
            // Loading results are ignored; an Error result maps a connection failure to the
            // network message and a service failure to its own response.
            repository.converse(intent, input, conversationID, entity).collect {
                when( it ){
                    is Resource.Error -> {
                        setBotThinking(0L)
                        showError(
                            when (val error = it.error) {
                                is ConnectException -> localConfiguration.networkError
                                is ServiceException -> error.response
                                else -> localConfiguration.genericError
                            }
                        )
                    }
                    is Resource.Loading -> { }
                    is Resource.Success -> {
                        // Each successful response resets trackMessageID, and the loop below may
                        // set it again from an element.
                        trackMessageID = ""
                        conversationID = it.data?.conversationID ?: ""
                        conversationalTracking = it.data?.tracking
                        // The first successful response marks onboarding as shown, so later
                        // startConversation calls use the existing-customer intent.
                        if( !configurationModel.checkCUIOnBoardingShown() ){
                            configurationModel.registerCUIOnBoardingShown()
                        }
                        // A response with no elements ends the bot's thinking here.
                        if (it.data?.elements.isNullOrEmpty()) setBotThinking(0L)
                        // Elements are added one at a time with a suspend between them, so the
                        // transcript grows while the coroutine is still running.
                        it.data?.let { botMessage ->
                            val response = botMessage.elements.iterator()
                            var element = when{ response.hasNext() -> { response.next() } else -> null }
                            while( element != null ) {
                                when(element) {
                                    is ConversationalElement -> when(element.fromTheBot){
                                        // After the previous element cleared the timer this
                                        // restarts it, so each later bot message gets the full
                                        // 1800 ms; for the first element it has no effect.
                                        true -> setBotThinking(Timestamp(System.currentTimeMillis()).time)
                                        false -> { }
                                    }
                                    else -> {}
                                }
                                delay(getTimeOffset(element))
                                // Cleared before the element is added, so the bubble disappears
                                // just as the message appears.
                                setBotThinking(0L)
                                addToConversation( element )
                                when{
                                    // Elements without their own tracking id produce a tracking
                                    // pair built with the top intent's confidence level, which is
                                    // printed. An element with an id stores it in trackMessageID,
                                    // which keeps option buttons in optionSelected.
                                    element.getTrackMessageID().isNullOrEmpty() -> element.trackResponse(conversationalTracking?.highestIntent?.confidenceLevel ?: "")?.let { trackable -> println("CUI event ${trackable.first}"); println("CUI event ${trackable.second}") }
                                    else -> element.getTrackMessageID()?.let{ tracking -> trackMessageID = tracking }
                                }
                                element = when{ response.hasNext() -> { response.next() } else -> null }
                            }
                        }
                    }
                }

            }
        }
    }
}
//endregion
