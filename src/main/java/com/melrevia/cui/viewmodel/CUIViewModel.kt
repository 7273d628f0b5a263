/*
 * Runs a chat screen. Each user action (free text, quick menu item, option button, list item or
 * order link) becomes an intent sent through the repository's converse flow. Each reply's elements
 * are added one at a time to an in-memory conversation list, with paced delays between them. Every
 * change to that list, or to the bot and user thinking timestamps, ends in postConversation, which
 * publishes a snapshot with thinking bubbles to conversationData. Conversation ID and tracking
 * data from each successful reply go out with later requests and analytics events, and a stored
 * next step lets returnToConversation resume after a link.
 */
package com.melrevia.cui.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melrevia.OpenClassOnDebug
import com.melrevia.R
import com.melrevia.account.repository.SessionRepository
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.NotificationDetail
import com.melrevia.cui.data.ConversationalBase
import com.melrevia.cui.data.ConversationalElement
import com.melrevia.cui.data.ConversationalList
import com.melrevia.cui.data.ConversationalListItem
import com.melrevia.cui.data.ConversationalOption
import com.melrevia.cui.data.ConversationalOptions
import com.melrevia.cui.data.ConversationalOrderItem
import com.melrevia.cui.data.ConversationalOrderParcel
import com.melrevia.cui.data.ConversationalThinkingEntity
import com.melrevia.cui.data.ConversationalTracking
import com.melrevia.cui.repository.ICUIRepository
import com.melrevia.tracking.ITrackingController
import com.melrevia.utils.CrashReporting
import com.melrevia.utils.INetworkUtils
import com.melrevia.utils.LiveEvent
import com.melrevia.utils.ServiceException
import com.melrevia.utils.networking.Resource
import com.melrevia.webservice.BaseResponse

import dagger.Lazy

import java.net.ConnectException
import java.sql.Timestamp

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * All conversation state lives in fields of this view model; none of it is written anywhere else
 * by this class.
 */
@OpenClassOnDebug
class CUIViewModel @Inject constructor(
    private val coordinator: ICoordinator,
    private val notification: INotificationCoordinator,
    private val repository: ICUIRepository,
    private val networkUtils: Lazy<INetworkUtils>,
    private val sessionRepository: SessionRepository,
    internal val configurationRepository: IConfigurationRepository,
    internal val trackingController: ITrackingController
) : ViewModel() {

    /**
     * Intent and entity pair that returnToConversation sends; both default to empty, so a step
     * built from an intent alone sends an empty entity map.
     */
    class NextStep(
        val intent: String = "",
        val entity: Map<String, String> = emptyMap()
    )

    /** Analytics tracking parameters **/
    var conversationalTracking: ConversationalTracking? = null
    /**
     * Set when a followed link carries a next intent; returnToConversation sends it once and
     * clears it, and a later link selection overwrites it.
     */
    var storedNextStep: NextStep? = null
    /**
     * Sent with every converse request and tracking event; it is reset to empty by
     * startConversation, the "StartNewConversation" action, or a successful reply without data.
     */
    var conversationID: String = ""
    /**
     * Holds the message ID of the latest reply element found in
     * ITrackingController.CUI_TRACK_MESSAGE_IDS; every successful reply resets it to empty.
     */
    var trackMessageID: String? = ""

    /** Constants **/
    companion object {
        /**
         * Delay in milliseconds for elements that are neither chat messages, options nor lists;
         * zero shows them at once.
         */
        const val ORDERS_ELEMENT_DELAY: Long = 0
        /**
         * Options wait a fixed 1000 ms; lists get the same value through getTimeOffset, which uses
         * this constant for both.
         */
        const val OPTIONS_ELEMENT_DELAY: Long = 1000
        const val LIST_ELEMENT_DELAY: Long = 1000
        /**
         * Least time a bot message shows the thinking bubble; getTimeOffset subtracts the time
         * already spent, so 500 ms elapsed gives a 1300 ms wait.
         */
        const val MINIMUM_THINKING_TIME_FOR_BOT: Long = 1800

        /**
         * Quick menu intent that removes every list carousel before its request is sent.
         */
        const val WHAT_CAN_I_ASK_INTENT = "whatCanIAsk"
    }

    val analyticsTag = "CUI"

    /**
     * Start of the bot's current thinking spell in epoch milliseconds, or 0 when idle.
     */
    internal var botThinking: Long = 0L
        set(value) {
            // Only a switch between idle and thinking is stored, so a second non-zero value keeps
            // the earlier start and getTimeOffset measures from when thinking began; repeated
            // writes of the same kind post nothing.
            if ((field == 0L) != (value == 0L)) {
                field = value
                // The post waits 100 ms and postConversation reads the fields at that moment, so
                // it shows whatever state is current then.
                viewModelScope.launch {
                    delay(100)
                    postConversation()
                }
            }
        }

    /**
     * Same switch-only rule as botThinking; userIsTyping sets it, and it is cleared whenever the
     * user's own message is added.
     */
    private var userThinking: Long = 0L
        set(value) {
            if ((field == 0L) != (value == 0L)) {
                field = value
                viewModelScope.launch {
                    delay(100)
                    postConversation()
                }
            }
        }

    // The result
    val conversationData: MediatorLiveData<List<ConversationalBase>> = MediatorLiveData()

    // Conversation maintained as list
    private val conversationList: MutableList<ConversationalBase> = mutableListOf()

    /**
     * Returns the backing mutable list itself, not a copy, so callers see later additions and
     * removals.
     */
    fun getConversation(): List<ConversationalBase> {
        return conversationList
    }

    // Hit the clipboard
    val clipboard: MutableLiveData<LiveEvent<String>> = MutableLiveData()

    // Animate the avatars facial expression
    val emotionEvent: MutableLiveData<LiveEvent<String>> = MutableLiveData()

    /** Lifecycle Callbacks **/
    fun initialiseAvatarFace() {
        // Uses the same emotion event as the tones of bot messages.
        triggerFacialExpression("SDCUIAnimationWink")
    }

    /** User Input Actions **/
    fun userIsTyping(typing: Boolean) {
        // While already typing, a new true call keeps the first start time, because the setter
        // ignores non-zero to non-zero changes.
        userThinking = if (typing) Timestamp(System.currentTimeMillis()).time else 0L
    }

    // Click on TextLink
    private fun requestUrl(url: String) {
        // Phone links are checked first, so a "tel:" URL never reaches the configuration checks; a
        // blacklisted URL opens as external content even if it also matches a secure webform path.
        if (url.startsWith("tel:")) {
            coordinator.onEvent(CUICoordinatorEvent.SelectedPhoneLink(url))
        } else when {
            configurationRepository.isWebUrlBlacklisted(url) -> {
                trackingController.trackEventCUIV2("Hand Off", "Open Webtab", conversationalTracking, conversationID)
                coordinator.onEvent(CUICoordinatorEvent.SelectedExternalContent(url))
            }
            configurationRepository.isSecureWebformPath(url) -> {
                trackingController.trackEventCUIV2("Hand Off", "Web Form", conversationalTracking, conversationID)
                // The close callback reads conversationalTracking and conversationID when it runs,
                // so it reports the values current at close time.
                coordinator.onEvent(CUICoordinatorEvent.SelectedModalContent(url) { trackingController.trackEventCUIV2("User Interaction", "Close Modal", conversationalTracking, conversationID) })
            }
            else -> {
                trackingController.trackEventCUIV2("User Interaction", "Show Modal", conversationalTracking, conversationID)
                coordinator.onEvent(CUICoordinatorEvent.SelectedModalContent(url) { trackingController.trackEventCUIV2("User Interaction", "Close Modal", conversationalTracking, conversationID) })
            }
        }
    }

    // Click on url in order carousel
    fun orderParcelSelected(parcel: ConversationalOrderParcel) {
        // The link opens first; the step is stored only when shouldStoreNextStep allows it, and it
        // carries no entity.
        requestUrl(parcel.url)
        if (shouldStoreNextStep(parcel)) {
            this.storedNextStep = NextStep(intent = parcel.getNext())
        }
    }

    // Click on url in order item
    fun orderItemSelected(item: ConversationalOrderItem) {
        requestUrl(item.url)
        if (shouldStoreNextStep(item)) {
            this.storedNextStep = NextStep(intent = item.next)
        }
    }

    // Check whether the current section of the conversation should be subject to look back (storing nextIntent)
    // Based on the following criteria:
    // a) Whether it's the first thing said in the conversation (i.e. initial state of the convo)
    // b) Whether the previous message is the same type (nextIntents of order can vary across a block of orders)
    // c) Whether the previous message is an options (shouldn't allow previous orders to be looked back on if options are being displayed)
    // d) If the previous message is still being displayed (meaning responses shouldn't be to events on previous messages)
    private fun shouldStoreNextStep(currentItem: Any): Boolean {
        // An empty conversation always allows storing.
        if (conversationList.isEmpty()) return true

        val previousItem = conversationList.last()
        // Both callers pass an order item or parcel, so they always enter this branch and the
        // result rests on the last entry and botThinking. The equality test matters only for other
        // types.
        if (previousItem == currentItem ||
            currentItem is ConversationalOrderItem ||
            currentItem is ConversationalOrderParcel) {
            // For example, a bot chat message as last entry gives false, while an order parcel as
            // last entry with the bot idle gives true.
            return (previousItem !is ConversationalOptions &&
                    botThinking == 0L &&
                    previousItem !is ConversationalElement)
        }

        return false
    }

    // A "quick menu item" (Chatbot Menu "menu button") has been selected
    fun quickMenuItemSelected(intent: String, message: String) {
        // If "what can I ask?" was selected, remove all what can i ask carousels from the conversationList
        if (intent == WHAT_CAN_I_ASK_INTENT) {
            // Removed before the request, so the carousel from the reply is the only one left.
            conversationList.removeAll { it is ConversationalList }
        }

        // An empty message sends the intent without a user bubble.
        if (message.isNotEmpty()) {
            // Clearing the typing bubble first means it never appears alongside the user's sent
            // message.
            userThinking = 0L
            addToConversation(ConversationalElement(message, fromTheBot = false))
        }
        progressConversation(intent)
    }

    fun closeCUI() {
        // Ends the chat through the coordinator; no conversation state is cleared here.
        coordinator.stop()
    }

    private fun clearAllOptionButtons() {
        // addToConversation also calls this, so an options element survives only while it is the
        // most recent entry.
        conversationList.removeAll { it is ConversationalOptions }
    }

    // Action taken when an Options button is selected
    fun optionSelected(option: ConversationalOption) {
        clearAllOptionButtons()
        // Add an assistant response as though the user is sending a chat
        if (option.response.isNotEmpty()) {
            userThinking = 0L
            addToConversation(ConversationalElement(option.response, fromTheBot = false))
        }
        // Without a navigation option the chat closes and nothing else in the option is used,
        // including its next intent.
        if (!option.hasNavOption) {
            closeCUI()
        } else when {
            option.url.isNotEmpty() -> {
                if (option.next.isNotEmpty()) {
                    this.storedNextStep = NextStep(intent = option.next, entity = option.entity)
                    // Blanking matching next values stops checkConversationIntent from sending the
                    // same intent with free text while it waits in storedNextStep.
                    conversationList.filter { (it as? ConversationalElement)?.next == option.next }.forEach { (it as? ConversationalElement)?.next = "" }
                }
                // The option's next intent is not sent now; it waits for returnToConversation.
                requestUrl(option.url)
            }
            else -> {
                // Only the copy action uses the user; with no user or account it posts an empty
                // string to the clipboard.
                val user = sessionRepository.getUser()
                when (option.retrieveAction()) {
                    "SDCUIActionCopyText" -> {
                        val account = user?.account ?: ""
                        clipboard.postValue(LiveEvent(account))
                    }
                    "CloseCUI" -> closeCUI()
                    "StartNewConversation" -> conversationID = ""
                    else -> CrashReporting.logException(Error("CUI: Unknown action request " + option.retrieveAction()))
                }
                // Runs after whichever action was handled, sending the option's next intent with
                // its entity.
                if (option.next.isNotEmpty()) {
                    // With a stored message ID, the click is tracked only if that ID is a key of
                    // CUI_TRACK_MESSAGE_IDS; otherwise no event is sent.
                    if (trackMessageID.isNullOrEmpty()) trackingController.trackEventCUIV2("Send Message", "Option -_- " + option.next, conversationalTracking, conversationID)
                    else ITrackingController.CUI_TRACK_MESSAGE_IDS.takeIf { it.containsKey(trackMessageID) }?.let { trackingController.trackEventCUIV2(
                        category = "Conversation Complete - User",
                        action = "Click Button -_- " + option.title,
                        conversationalTracking = conversationalTracking,
                        conversationId = conversationID) }

                    progressConversation(intent = option.next, entity = option.entity)
                }

            }
        }
    }

    // Action taken when a List item is selected
    fun listElementSelected(item: ConversationalListItem) {
        // The typing bubble and carousels are removed before the item's text is shown as the
        // user's message.
        userThinking = 0L
        conversationList.removeAll { it is ConversationalList }
        addToConversation(ConversationalElement(item.text, fromTheBot = false))
        // With a URL, the next intent is only stored for returnToConversation; without one it is
        // sent at once, even when empty.
        when {
            item.url.isNotEmpty() -> {
                if (item.nextIntent.isNotEmpty()) {
                    this.storedNextStep = NextStep(intent = item.nextIntent)
                }

                requestUrl(item.url)
            }
            else -> progressConversation(item.nextIntent)
        }
    }

    fun startConversation() {
        // Cleared so the request carries no ID; the intent depends on whether a reply has already
        // registered onboarding as shown.
        conversationID = ""
        when {
            configurationRepository.checkCUIOnBoardingShown() -> progressConversation("startCUIExistingCustomer")
            else -> progressConversation("startCUINewCustomer")
        }
    }

    // Action taken when a user sends a free text message
    fun freeTextInput(input: String) {
        // Blank or whitespace-only input is ignored and not tracked.
        if (!input.isBlank()) {
            // If the convo is free text and a "what can I ask" carousel exists remove it from the list
            conversationList.removeAll { it is ConversationalList }
            trackingController.trackEventCUIV2("Send Message", "Free Text", conversationalTracking, conversationID)
            userThinking = 0L
            // The intent is read from the last entry before the user's message is appended;
            // swapping these two lines would read the user's own message instead.
            progressConversation(checkConversationIntent(), input)
            addToConversation(ConversationalElement(message = input, fromTheBot = false))
        }
    }

    private fun checkConversationIntent(): String {
        // Only a chat message as last entry supplies an intent; any other entry, or an empty list,
        // gives an empty intent.
        val lastElement = conversationList.lastOrNull() as? ConversationalElement
        return lastElement?.next ?: ""
    }

    /** Logic Loop **/
    // Main logic loop to respond to "user/api generated messages"
    fun progressConversation(intent: String = "", input: String = "", entity: Map<String, String> = mapOf()) {

        // Set before launching, so the thinking bubble shows while the request runs.
        botThinking = Timestamp(System.currentTimeMillis()).time

        viewModelScope.launch {
            repository.converse(intent = intent,
                                input = input,
                                id = conversationID,
                                entity = entity).collect {
                when(it) {
                    is Resource.Success -> {
                            // Cleared on each reply, so a tracked message ID applies only until
                            // the next reply.
                            trackMessageID = ""
                            // A missing payload also resets the conversation ID to empty.
                            conversationID = it.data?.conversationID ?: ""
                            conversationalTracking = it.data?.tracking
                            // Determine if they've seen the onboarding page intro
                            if (!configurationRepository.checkCUIOnBoardingShown()) {
                                // Registered on the first successful reply, so later
                                // startConversation calls choose "startCUIExistingCustomer".
                                configurationRepository.registerCUIOnBoardingShown()
                            }

                            // With no payload the bubble is cleared and only this emission is
                            // skipped; later emissions of the flow are still collected.
                            val resource = it.data ?: run {
                                botThinking = 0L
                                return@collect
                            }

                            val iterator = resource.elements.iterator()
                            // An empty element list clears botThinking and ends this emission.
                            var nextElement = when {
                                iterator.hasNext() -> iterator.next()
                                else -> {
                                    botThinking = 0L
                                    return@collect
                                }
                            }

                            // Add empty thinking state
                            if (nextElement is ConversationalElement && nextElement.fromTheBot) {
                                // Has no effect while botThinking is still set from the request,
                                // since the setter keeps the earlier start, and that earlier start
                                // shortens the first wait.
                                botThinking = Timestamp(System.currentTimeMillis()).time
                            }

                            // For example, a bot message whose request started 700 ms ago waits
                            // another 1100 ms.
                            delay(getTimeOffset(nextElement))

                            // Each pass shows the current element, tracks it, then takes the next
                            // and waits its delay; the loop ends only when the iterator is used
                            // up.
                            while(true) {
                                // Clearing first hides the thinking bubble in the same post that
                                // shows the new element.
                                botThinking = 0L
                                addToConversation(nextElement)

                                // There are 2 ways to track:
                                // 1) the element contains the messageID tag
                                // 2) otherwise the element's own response tracking is used
                                if (nextElement.getTrackMessageID().isNullOrEmpty()) {
                                    // Without a message ID, trackResponse receives the highest
                                    // intent's confidence, or an empty string when absent; a null
                                    // pair means no event.
                                    val confidence = conversationalTracking?.highestIntent?.confidenceLevel ?: ""
                                    nextElement.trackResponse(confidence)?.let { pair ->
                                        trackingController.trackEventCUIV2(category = pair.first, action = pair.second, conversationalTracking = conversationalTracking, conversationId = conversationID)
                                    }
                                } else {
                                    nextElement.getTrackMessageID()?.let { messageID ->
                                        ITrackingController.CUI_TRACK_MESSAGE_IDS[messageID]?.let {
                                            // Only IDs listed in CUI_TRACK_MESSAGE_IDS are
                                            // remembered and tracked; others are skipped.
                                            trackMessageID = messageID
                                            trackingController.trackEventCUIV2("Conversation Complete - API", ITrackingController.CUI_TRACK_MESSAGE_IDS.getValue(messageID), conversationalTracking, conversationID)
                                        }
                                    }
                                }

                                // After the last element the emission ends with botThinking
                                // already 0 from the top of the loop.
                                nextElement = when {
                                    iterator.hasNext() -> iterator.next()
                                    else -> return@collect
                                }

                                // Only bot chat messages restart thinking; options, lists and
                                // other elements appear without a bubble.
                                if (nextElement is ConversationalElement && nextElement.fromTheBot) {
                                    botThinking = Timestamp(System.currentTimeMillis()).time
                                }

                                delay(getTimeOffset(nextElement))
                            }
                    }
                    is Resource.Error -> {
                        // Clears thinking before the error bubble; a ConnectException maps to the
                        // configured network error, a ServiceException to its own response, and
                        // anything else to the generic error.
                        botThinking = 0L
                        showError(
                            when (it.error) {
                                is ConnectException -> configurationRepository.networkError
                                is ServiceException -> it.error.response
                                else -> configurationRepository.genericError
                            }
                        )
                    }
                    is Resource.Loading -> { }
                }
            }
        }

    }

    /** Conversation utilities **/
    private fun getTimeOffset(element: ConversationalBase): Long {
        // Only bot messages use the thinking time; user messages wait 100 ms, options and lists
        // 1000 ms, everything else 0.
        return when {
            element is ConversationalElement -> {
                if (element.fromTheBot) {
                    val lastThinkingTime = Timestamp(System.currentTimeMillis()).time - botThinking
                    // If 500 ms have elapsed, the wait is 1300 ms; if 2000 ms have elapsed, the
                    // wait is the full 1800 ms, because the else branch returns the constant
                    // itself.
                    if (lastThinkingTime < MINIMUM_THINKING_TIME_FOR_BOT) MINIMUM_THINKING_TIME_FOR_BOT - lastThinkingTime else MINIMUM_THINKING_TIME_FOR_BOT
                } else 100
            }
            element is ConversationalOptions || element is ConversationalList -> OPTIONS_ELEMENT_DELAY
            else -> ORDERS_ELEMENT_DELAY
        }
    }

    // Add a new element to the conversation list
    internal fun addToConversation(convo: ConversationalBase) {
        // Any new entry removes option buttons first.
        clearAllOptionButtons()
        // Only one list carousel is kept: a new list replaces any older one.
        when (convo) {
            is ConversationalList -> conversationList.removeAll { it is ConversationalList }
        }
        conversationList.add(convo)
        when {
            convo is ConversationalElement -> {
                if (convo.fromTheBot) {
                    // Every bot message posts its tone as an emotion event; its action map is
                    // handled only when non-empty.
                    triggerFacialExpression(convo.tone)

                    if (!convo.action.isNullOrEmpty()) {
                        handleAction(convo.action)
                    }
                }
            }
        }

        // Posted at once here, unlike the thinking setters, which wait 100 ms.
        postConversation()
    }

    private fun postConversation() {
        // Works on a copy, so the posted list is unaffected by later edits to conversationList.
        val items = conversationList.toMutableList().apply {
            // Append a thinking bubble for each active thinker, most recent first
            listOf(botThinking, userThinking).sortedDescending().forEach {
                // A bubble counts as the bot's when its timestamp equals botThinking.
                if (it != 0L) add(ConversationalThinkingEntity(it == botThinking))
            }
        }
        // postValue allows posting from the setter coroutines and the collect loop; LiveData
        // delivers only the latest of several quick posts.
        conversationData.postValue(items)
    }

    // Send out notification to trigger animation of face
    private fun triggerFacialExpression(emotion: String) {
        emotionEvent.postValue(LiveEvent(emotion))
    }

    fun clearAllMessages() {
        // Conversation ID, stored next step and thinking times are left unchanged.
        conversationList.clear()
        postConversation()
    }

    fun callNumber(number: String) {
        // Takes the same route as a "tel:" link, passing the number as given.
        coordinator.onEvent(CUICoordinatorEvent.SelectedPhoneLink(number))
    }

    fun returnToConversation() {
        // Options are cleared and the list reposted before the stored step is sent; the step is
        // then dropped, so a second call does nothing.
        storedNextStep?.let {
            clearAllOptionButtons()
            postConversation()
            progressConversation(intent = it.intent, entity = it.entity)
        }
        storedNextStep = null
    }

    internal fun showError(response: BaseResponse) {
        val user = sessionRepository.getUser()

        // An unreachable network overrides any error code.
        val errorResponse = when {
            !networkUtils.get().isNetworkReachable() -> ConversationalElement(tone = "SDCUIAnimationShock", resourceId = R.string.cui_error_no_network, dynamicContent = user?.name ?: "")
            else -> when (response.errorCode) {
                "500" -> ConversationalElement(tone = "SDCUIAnimationShock", resourceId = R.string.cui_error_server_down, dynamicContent = user?.name ?: "")
                "SD205" -> {
                    // For "SD205" the session is marked timed out and the chat closed; null means
                    // no bubble is added.
                    sessionRepository.timedOut()
                    closeCUI()
                    null
                }
                "SD850" -> ConversationalElement(message = response.errorMessage, tone = "SDCUIAnimationShock")
                "SD999" -> ConversationalElement(message = response.errorMessage, tone = "SDCUIAnimationShock")
                else -> {
                    // Unrecognised codes are logged and shown with the cui_error_internet_offline
                    // string.
                    CrashReporting.log("CUI - SHOULD NOT SEE THIS: Unknown Error Handled, using generic error string, code: " + response.errorCode)
                    ConversationalElement(tone = "SDCUIAnimationShock", resourceId = R.string.cui_error_internet_offline, dynamicContent = user?.name ?: "")
                }
            }
        }

        errorResponse?.let {
            addToConversation(it)
        }
    }

    private fun handleAction(actionFlag: Map<String, String>) {
        // A missing or unknown "id" does nothing; each hint uses the action's "title" as label, or
        // an empty string when absent.
        when (actionFlag["id"]) {
            "showTypingWindowBubble" -> {
                val id = uk.co.very.myvery.R.id.cui_text_input
                // Hint points down at the text input.
                notification.notify(NotificationDetail.Hint(label = actionFlag["title"]?.toString() ?: "", delay = R.integer.hint_view_standard_delay, duration = R.integer.zero, target = id, pointingUp = false))
            }
            "showMenuBubble" -> {
                val id = uk.co.very.myvery.R.id.quick_menu_button

                // Hint points down at the quick menu button, with extra padding of 16.
                notification.notify(NotificationDetail.Hint(label = actionFlag["title"]?.toString() ?: "", delay = R.integer.hint_view_standard_delay, duration = R.integer.zero, target = id, pointingUp = false, extraPadding = 16))
            }
            "showCloseButtonBubble" -> {
                val id = com.urbanairship.R.id.close_button

                // Only this hint points up; it targets the close button with extra padding of 8.
                notification.notify(NotificationDetail.Hint(label = actionFlag["title"]?.toString() ?: "", delay = R.integer.hint_view_standard_delay, duration = R.integer.zero, target = id, pointingUp = true, extraPadding = 8))
            }
        }
    }

    fun dismissHintViews() {
        // Removes hints shown through handleAction via the notification coordinator.
        notification.dismissHints()
    }
}
