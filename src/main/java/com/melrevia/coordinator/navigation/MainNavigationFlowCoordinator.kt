/*
 * Turns coordinator events from screens into navigation on the injected INavigator host. onEvent
 * maps each event type to a private method that adds or removes fragments, shows overlays or
 * dialogs, or starts activities. Links from screens, or returned by a web modal, are split into
 * app-scheme deep links and web URLs, and both are parsed into the same navigation methods. A
 * lazily read experiment flag decides whether tab switches clear the back stack first and whether
 * the basket opens as a fragment or in the checkout activity. Two activity-result launchers are
 * registered while the object is built, and their OK results lead back into biometric
 * authentication or link processing.
 */
package com.melrevia.coordinator.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.melrevia.R
import com.melrevia.account.LogInActivity
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.repository.SessionStatus
import com.melrevia.account.repository.UserDetails
import com.melrevia.authentication.domain.IAuthenticationStatusModel
import com.melrevia.authentication.presentation.FingerprintPromptActivity
import com.melrevia.authentication.presentation.dialog.FingerprintAuthCoordinatorEvents
import com.melrevia.authentication.presentation.dialog.FingerprintAuthenticationDialog
import com.melrevia.basket.view.BasketFragment
import com.melrevia.basket.viewmodel.BasketCoordinatorEvent
import com.melrevia.checkout.CheckoutActivity
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.cui.CUIActivity
import com.melrevia.events.NavigationEvents
import com.melrevia.events.sendNavigationEvent
import com.melrevia.experimentation.IExperimentationModel
import com.melrevia.experimentation.model.ExperimentationData
import com.melrevia.extensions.appendLeadingSlash
import com.melrevia.extensions.getAllDeepLinkSubParts
import com.melrevia.extensions.getDeepLinkHost
import com.melrevia.extensions.getValueFromQueryString
import com.melrevia.extensions.pathAndParameters
import com.melrevia.help.answer.view.HelpAnswerFragment
import com.melrevia.help.answer.viewmodel.HelpAnswerCoordinatorEvents
import com.melrevia.help.model.HelpQuestion
import com.melrevia.help.model.HelpSection
import com.melrevia.help.questions.view.HelpQuestionsFragment
import com.melrevia.help.questions.viewmodel.HelpQuestionsCoordinatorEvent
import com.melrevia.help.sections.view.HelpSectionsFragment
import com.melrevia.help.sections.viewmodel.HelpSectionsCoordinatorEvent
import com.melrevia.help.web.view.HelpWebViewFragment
import com.melrevia.home.model.Card
import com.melrevia.home.viewmodel.HomeCoordinatorEvent
import com.melrevia.homescreen.model.banners.BannerContent
import com.melrevia.homescreen.model.products.ProductSummary
import com.melrevia.homescreen.viewmodel.HomeScreenCoordinatorEvent
import com.melrevia.hometest.view.HomeTestFragment
import com.melrevia.injection.module.NetModule
import com.melrevia.modal.ModalWebViewActivity
import com.melrevia.model.FooterData
import com.melrevia.myaccount.view.AccountSettingsFragment
import com.melrevia.myaccount.view.MyAccountFragment
import com.melrevia.myaccount.viewmodel.AccountSettingsCoordinatorEvents
import com.melrevia.myaccount.viewmodel.AccountSummaryCoordinatorEvent
import com.melrevia.navigation.viewmodel.DrawerNavigationCoordinatorEvent
import com.melrevia.navigation.viewmodel.NavigationCoordinatorEvent
import com.melrevia.onboarding.view.OnBoardingFragment
import com.melrevia.onboarding.viewmodel.OnBoardingCoordinatorEvent
import com.melrevia.onboarding.viewmodel.OnBoardingMode
import com.melrevia.products.view.AddedToBasketSheet
import com.melrevia.products.view.ProductFragment
import com.melrevia.products.viewmodel.AddedToBasketCoordinatorEvents
import com.melrevia.products.viewmodel.ProductCoordinatorEvent
import com.melrevia.promo.usecase.PromotionCheckUseCaseCoordinatorEvent
import com.melrevia.promo.view.PromoFragment
import com.melrevia.promo.viewmodel.PromoPromptCoordinatorEvent
import com.melrevia.promo.viewmodel.PromoScreenCoordinatorEvent
import com.melrevia.promptmessage.viewmodel.PromptMessageCoordinatorEvent
import com.melrevia.recentlyviewed.RecentlyViewedCoordinatorEvent
import com.melrevia.saveforlater.view.SFLWebViewFragment
import com.melrevia.saveforlater.viewmodel.SavedForLaterCoordinatorEvent
import com.melrevia.search.view.SearchSuggestionsFragment
import com.melrevia.search.viewmodel.SearchCoordinatorEvent
import com.melrevia.shop.model.Department
import com.melrevia.shop.model.TradingBanner
import com.melrevia.shop.view.DepartmentsFragment
import com.melrevia.shop.view.SubDepartmentsFragment
import com.melrevia.shop.viewmodel.DepartmentsCoordinatorEvent
import com.melrevia.shop.viewmodel.SubDepartmentsCoordinatorEvent
import com.melrevia.splash.view.SplashFragment
import com.melrevia.updates.view.UpdateFragment
import com.melrevia.updates.viewmodel.UpdateCoordinatorEvent
import com.melrevia.updates.viewmodel.UpdateMode
import com.melrevia.utils.CrashReporting
import com.melrevia.utils.isVery
import com.melrevia.webview.IExternalWebContentHandler
import com.melrevia.webview.view.GenericWebViewFragment
import com.melrevia.webview.viewmodel.WebCoordinatorEvent
import com.garbelio.events.IEventSender
import java.util.Locale
import javax.inject.Inject

/**
 * Implements ICoordinator and delegates the IExternalWebContentHandler members to the injected
 * handler. experimentationModel is a plain constructor parameter, not a property; only the lazy
 * initialiser of bottomNavigationFlow captures it.
 */
class MainNavigationFlowCoordinator @Inject constructor(
    override val host: INavigator,
    private val configRepository: IConfigurationRepository,
    private val eventSender: IEventSender,
    private val sessionRepository: SessionRepository,
    private val authenticationStatusModel: IAuthenticationStatusModel,
    experimentationModel: IExperimentationModel,
    private val externalWebContentHandler: IExternalWebContentHandler
): ICoordinator, IExternalWebContentHandler by externalWebContentHandler
{
    // Computed once, on first access, and cached for this object's lifetime, so later changes to
    // the experiment data are not seen. When true, navigateToHome, navigateToShop, navigateToHelp
    // and navigateToAccountSummary keep the back stack, and navigateToBasket shows BasketFragment
    // instead of starting CheckoutActivity.
    private val bottomNavigationFlow: Boolean by lazy {
        val featureData = experimentationModel.getRawFeatureData("bottom_navigation")
        // Falls back to a default instance when the feature data is missing or malformed
        val experimentationData = try {
            // A null result from fromJson is replaced by a default instance created by reflection.
            // In that case isOn is whatever a default ExperimentationData holds.
            NetModule().provideJsonParser().adapter(ExperimentationData::class.java).fromJson(featureData)
                ?: ExperimentationData::class.java.newInstance()
        } catch (e: Exception) {
            Log.e("toDataObject", "String misconfiguration, STRING: $featureData")
            ExperimentationData::class.java.newInstance()
        }
        experimentationData.isOn
    }

    /*PUBLIC*/

    override fun start(args: Any?) {
        super.start(args)
        // Home is added before the splash overlay, so the splash sits over it. The splash stays
        // until a SplashScreenComplete event reaches removeSplashScreen.
        navigateToHome()
        if (isVery()) {
            displaySplashScreen()
        }
    }

    // This is the single entry point for every screen's coordinator event. The when checks types
    // in order and the first matching branch wins. An event type with no branch is only logged as
    // a warning, so a new event class needs a branch here. Several events from different screens
    // share a target; for example, four different sign-in events all go to requiresSignIn.
    override fun onEvent(event: CoordinatorEvent) {
        when(event) {
            is NavigationCoordinatorEvent.SelectedNavigation -> {
                // A bottom-bar id not listed here is ignored silently, with no log, because this
                // inner when has no else.
                when (event.id) {
                    R.id.home -> navigateToHome()
                    R.id.shop -> navigateToShop()
                    R.id.basket -> navigateToBasket()
                    // This passes false as force, while web and help-answer events pass true;
                    // MyAccountFragment receives the flag.
                    R.id.account -> navigateToAccountSummary(false)
                    R.id.saved -> navigateToSavedForLater()
                    R.id.help -> navigateToHelp()
                }
            }
            is NavigationCoordinatorEvent.LaunchingLink -> processLinks(event.link)
            is NavigationCoordinatorEvent.LaunchingUpdate -> navigateToUpdate(event.mode)
            is NavigationCoordinatorEvent.LaunchingOnBoarding -> navigateToOnBoarding(event.mode)
            is NavigationCoordinatorEvent.SessionSignedIn -> sessionSignedIn(event.userDetails)
            is NavigationCoordinatorEvent.SelectedSearch -> navigateToSearch()
            is NavigationCoordinatorEvent.DismissedSearch -> dismissSearch()
            is NavigationCoordinatorEvent.SplashScreenComplete -> removeSplashScreen()
            is NavigationCoordinatorEvent.PopOffBackStack -> host.removeFromBackStack(event.tag)
            is DrawerNavigationCoordinatorEvent.SelectedSignIn ->  requiresSignIn(event.redirect, event.originator)
            is AccountSettingsCoordinatorEvents.SignedOut, is DrawerNavigationCoordinatorEvent.SignedOut -> navigateToHome()
            is DrawerNavigationCoordinatorEvent.SelectedHeaderLink -> navigateToWebScreen(event.link.pathAndParameters())
            is OnBoardingCoordinatorEvent.Complete -> removeOnBoarding()
            is HomeScreenCoordinatorEvent.SelectedAccount -> navigateToAccountSummary(event.force)
            is HomeScreenCoordinatorEvent.SelectedProduct -> navigateToProduct(event.product)
            is HomeScreenCoordinatorEvent.SelectedBanner -> navigateToEditorialScreen(event.banner)
            is HomeScreenCoordinatorEvent.SelectedFooter -> presentFooterModal(event.footer)
            is HomeCoordinatorEvent.SelectedFeatureLink -> navigateToFeature(event.feature)
            is HomeCoordinatorEvent.SelectedProduct -> navigateToProduct(event.product.linkUrl.pathAndParameters())
            is HomeCoordinatorEvent.SelectedBanner -> navigateToEditorialScreen(event.banner.linkUrl.pathAndParameters())
            is HomeCoordinatorEvent.SelectedFooter -> presentFooterModal(event.footer)
            is DepartmentsCoordinatorEvent.SelectedDepartment -> navigateToDepartment(event.department)
            is DepartmentsCoordinatorEvent.SelectedBanner -> navigateToTradingBanner(event.banner)
            is SubDepartmentsCoordinatorEvent.SelectedCategory -> navigateToGallery(event.category.url)
            is SubDepartmentsCoordinatorEvent.SelectedBanner -> navigateToTradingBanner(event.banner)
            is ProductCoordinatorEvent.AddedToBasket -> presentAddedToBasketModal()
            is ProductCoordinatorEvent.SelectedBasket -> navigateToBasket()
            is AccountSummaryCoordinatorEvent.SelectedSignIn -> requiresSignIn(event.redirect, event.originator)
            is AccountSummaryCoordinatorEvent.SelectedAccountSettings -> navigateToAccountSettings()
            is AccountSummaryCoordinatorEvent.SelectedChatBot -> navigateToChatBot(event.offset)
            is BasketCoordinatorEvent.RequiresSignIn -> requiresSignIn(event.redirect, event.originator)
            is BasketCoordinatorEvent.SelectedCheckout -> navigateToCheckout(event.path)
            is BasketCoordinatorEvent.SelectedProduct -> navigateToProduct(event.path)
            is BasketCoordinatorEvent.SelectedAmendProduct -> navigateToProduct(event.path)
            is UpdateCoordinatorEvent.Complete -> removeUpdate()
            is UpdateCoordinatorEvent.SelectedUpdate -> selectedAppStoreLink("")
            is WebCoordinatorEvent.SelectedSignIn -> requiresSignIn(event.redirect, event.originator)
            is WebCoordinatorEvent.SelectedModalJourney -> presentWebModal(event.path)
            is WebCoordinatorEvent.SelectedGallery -> navigateToGallery(event.path)
            is WebCoordinatorEvent.SelectedAccount -> navigateToAccountSummary(true)
            is WebCoordinatorEvent.SelectedProduct -> navigateToProduct(event.path)
            is WebCoordinatorEvent.SelectedDepartment -> navigateToDepartment(event.department)
            is WebCoordinatorEvent.SelectedExternalLink -> openExternalWebContent(event.url)
            is WebCoordinatorEvent.SelectedPhoneLink -> sendDialIntent(event.url)
            is WebCoordinatorEvent.SelectedMailToLink -> sendEmailIntent(event.url)
            is WebCoordinatorEvent.SelectedAppStore -> selectedAppStoreLink(event.parameters)
            is WebCoordinatorEvent.SelectedHelpSection -> selectedHelpSection(HelpSection(event.section))
            is WebCoordinatorEvent.SelectedAppLink -> processLinks(event.link)
            is WebCoordinatorEvent.SelectedHome -> navigateToHome()
            is WebCoordinatorEvent.SelectedBasket -> navigateToBasket()
            is HelpAnswerCoordinatorEvents.SelectedHome -> navigateToHome()
            is HelpAnswerCoordinatorEvents.SelectedAccount -> navigateToAccountSummary(true)
            is HelpAnswerCoordinatorEvents.SelectedPhoneLink -> sendDialIntent(event.url)
            is HelpAnswerCoordinatorEvents.SelectedMailToLink -> sendEmailIntent(event.url)
            is HelpAnswerCoordinatorEvents.SelectedAppLink -> processLinks(event.link)
            is HelpAnswerCoordinatorEvents.SelectedExternalLink -> openExternalWebContent(event.url)
            is HelpAnswerCoordinatorEvents.SelectedModalJourney -> presentWebModal(event.path)
            is HelpAnswerCoordinatorEvents.SelectedWebJourney -> navigateToWebScreen(event.path)
            is HelpSectionsCoordinatorEvent.SelectedSection -> selectedHelpSection(event.section)
            is HelpQuestionsCoordinatorEvent.SelectedQuestion -> navigateToHelpAnswer(event.section, event.question)
            is SearchCoordinatorEvent.SubmitSearch -> {
                // The search screen is removed by its "Search" tag before the result screen is
                // pushed.
                dismissSearch()
                // The raw query string is used as the ProductFragment path.
                navigateToProduct(event.query)
            }
            is FingerprintAuthCoordinatorEvents.LoginRequired -> presentLoginFlow(event.redirect)
            is RecentlyViewedCoordinatorEvent.SelectedProduct -> navigateToProduct(event.product)
            is PromoScreenCoordinatorEvent.ClosePromo -> closePromoScreen()
            is PromoPromptCoordinatorEvent.SelectedPromo -> navigateToPromoScreen()
            is AddedToBasketCoordinatorEvents.SelectedBasket -> navigateToBasket()
            is AddedToBasketCoordinatorEvents.SelectedProduct -> navigateToProduct(event.product)
            is SavedForLaterCoordinatorEvent.SelectedProduct -> navigateToProduct(event.path)
            is PromotionCheckUseCaseCoordinatorEvent.LaunchPromo -> navigateToPromoScreen()
            is PromptMessageCoordinatorEvent.SelectedPromptMessage -> navigateToWebScreen(event.prompt.pageURL.pathAndParameters())
            is AccountSettingsCoordinatorEvents.SelectedActiveBiometrics -> presentBiometricAuthentication(SessionRepository.AUTHORISE_MODE, "", "Login & Security")
            else -> {
                Log.w(LOG_TAG, "Unhandled event [${event}]")
            }
        }
    }

    /*PRIVATE*/

    //region Promo

    private fun navigateToPromoScreen() {
        // closePromoScreen removes the overlay by the "promo_fragment" tag, so the two strings
        // must stay equal.
        host.addOverlayFragment(
            PromoFragment.newInstance(),
            "promo_fragment",
            true,
            R.anim.promo_slide_in_from_bottom,
            R.anim.promo_slide_out_to_bottom
        )
    }

    private fun closePromoScreen() {
        host.removeOverlayFragment(tag = "promo_fragment")
    }

    //endregion

    //region Links

    private fun processLinks(link: String) {
        // configRepository decides which links use the app's own scheme. Everything else,
        // including web URLs returned by modals and help answers, is handled as a universal link.
        if(configRepository.isAppUrl(link)) {
            Log.d(LOG_TAG, "Deep Link: $link")
            processDeepLink(link)
        } else {
            Log.d(LOG_TAG, "Universal Link: $link")
            processUniversalLink(link)
        }
    }

    // Dispatches on the deep link's host using Regex.matches, which requires the whole string to
    // match. So "shop" matches only a host of exactly shop, not shopping. Branches are checked top
    // to bottom, and a host that matches none does nothing and logs nothing.
    private fun processDeepLink(link: String) {

        val deepLinkHost = link.getDeepLinkHost()
        // Branches read different sub-parts: shop and modal use the last one, help uses the first,
        // and web uses both.
        val subLinks = link.getAllDeepLinkSubParts()

        when {
            Regex("myaccount").matches(deepLinkHost) -> navigateToAccountSummary(true)
            Regex("home").matches(deepLinkHost) -> navigateToHome()
            Regex("savedforlater").matches(deepLinkHost) -> navigateToSavedForLater()
            Regex("shop").matches(deepLinkHost) -> {
                // Example: a last sub-part "dress.prd" opens a product and "sale.end" opens a
                // gallery. Any other last sub-part is treated as a department dimension. With no
                // sub-parts at all, the shop tab opens, because the inner when always yields Unit
                // and the elvis only fires on null.
                val shopTarget = subLinks.lastOrNull()
                shopTarget?.let {
                    when {
                        Regex(".*[.]prd.*").matches(it) -> navigateToProduct(it)
                        Regex(".*[.]end.*").matches(it) -> navigateToGallery(it)
                        else -> navigateToSpecificDepartmentWithDim(it)
                    }
                } ?: navigateToShop()
            }
            Regex("basket").matches(deepLinkHost) -> navigateToBasket()
            Regex("modal").matches(deepLinkHost) -> {
                // A modal link with no sub-parts opens nothing.
                subLinks.lastOrNull()?.let { presentWebModal(it) }
            }
            Regex("web").matches(deepLinkHost) -> {
                val nextLevel = subLinks.lastOrNull()
                val type = subLinks.firstOrNull().orEmpty()
                // When the first sub-part is exactly "account", the whole original link is handed
                // to the login activity as its redirect. Otherwise the last sub-part opens in the
                // generic web screen, or nothing opens if there is none.
                if (Regex("account").matches(type)) presentLoginFlow(link)
                else nextLevel?.let { navigateToWebScreen(it) }
            }
            Regex("help").matches(deepLinkHost) -> {
                val nextLevel = subLinks.firstOrNull()
                // A first sub-part is used directly as the help section name for the questions
                // screen. With none, the help sections list opens.
                nextLevel?.let { navigateToHelpQuestions(it) } ?: navigateToHelp()
            }
        }
    }

    // Returns the pair only when both the "ac" and "la" query values are non-blank. If either
    // value is blank, the result is null.
    private fun checkUniversalLink(url: String): Pair<String, String>? {
        val acCode = url.getValueFromQueryString("ac")
        val laCode = url.getValueFromQueryString("la")
        if (acCode.isNotBlank() && laCode.isNotBlank()) {
            return Pair(acCode, laCode)
        }
        return null
    }

    private fun processUniversalLink(url: String) {
        // The tracking event is sent before routing and does not depend on it, so a link is
        // reported even when no route below matches.
        checkUniversalLink(url)?.let{ eventSender.sendNavigationEvent(NavigationEvents.universalLink(it.first, it.second)) }
        // Only segment 0 is compared exactly, against "account". All later branches match patterns
        // against the full path and query, so a marker anywhere routes the link; for example,
        // a/b/item.prd?x=1 opens a product by that whole path.
        url.pathAndParameters().split("/").apply {
            if (isNotEmpty()) {
                when {
                    // Under account, only myaccount/accountSummary.page and
                    // myaccount/ucliViewOffer.page open the in-app summary; the second forces it
                    // and passes the full URL on. A missing or different second segment goes to
                    // the login activity. An unknown third segment under myaccount is logged and
                    // reported.
                    Regex("account").matches(this[0]) -> {
                        val nextLevel = getOrNull(1)
                        nextLevel?.let {
                            when {
                                Regex("myaccount").matches(it) -> {
                                    val nextLevel2 = getOrNull(2)
                                    when {
                                        // nextLevel2 is null when the path has only two segments.
                                        // The ?.let then yields null, which the == true comparison
                                        // treats as no match.
                                        nextLevel2?.let { Regex("accountSummary.page").matches(it) } == true -> navigateToAccountSummary(false)
                                        nextLevel2?.let { Regex("ucliViewOffer.page").matches(it) } == true -> navigateToAccountSummary(true, url)
                                        else -> {
                                            Log.d(LOG_TAG, "Unhandled Universal Link: $url")
                                            CrashReporting.logException(Throwable("Unhandled Universal Link: $url"))
                                        }
                                    }
                                }
                                else -> presentLoginFlow(url)
                            }
                        } ?: presentLoginFlow(url)
                    }
                    Regex(".*[.]prd.*").matches(url.pathAndParameters()) -> navigateToProduct(url.pathAndParameters())
                    Regex(".*[.]end.*").matches(url.pathAndParameters()) -> navigateToGallery(url.pathAndParameters())
                    // Help pages are routed by the sectionName query value. A non-blank value
                    // opens that section's questions, and a blank or missing one opens the section
                    // list.
                    Regex(".*online-help-system[.]page.*").matches(url.pathAndParameters()) -> {
                        val topic = url.getValueFromQueryString("sectionName")
                        if (topic.isNotBlank()) {
                            navigateToHelpQuestions(topic)
                        } else {
                            navigateToHelp()
                        }
                    }
                    Regex(".*basket[.]page.*").matches(url.pathAndParameters()) -> navigateToBasket()
                    Regex(".*newReview[.]page.*").matches(url.pathAndParameters()) -> presentWebModal(url.pathAndParameters())
                    else -> {
                        Log.d(LOG_TAG, "Unhandled Universal Link: $url")
                        CrashReporting.logException(Throwable("Unhandled Universal Link: $url"))
                    }
                }
            }
        }
    }

    @Deprecated("Remove with legacy home screen")
    private fun navigateToFeature(feature: Card) {
        val link = feature.linkUrl
        val deepLink = when {
            configRepository.isAppUrl(link) -> link.lowercase(Locale.getDefault()).replace("my_account", "myaccount")
            Regex(".*[.]prd.*").matches(link) || Regex(".*[.]end.*").matches(link) -> "${configRepository.urlScheme}://shop/web" + link.appendLeadingSlash()
            else -> {
                if (link.isNotEmpty()) {
                    "${configRepository.urlScheme}://web" + link.appendLeadingSlash()
                } else {
                    "${configRepository.urlScheme}://home"
                }
            }
        }
        // Any literal "sdgapp" in the built link is replaced with the configured scheme before
        // dispatch.
        processDeepLink(deepLink.replace("sdgapp", configRepository.urlScheme))
    }

    //endregion

    //region Help

    private fun navigateToHelpAnswer(section: String, question: HelpQuestion) {
        // The question text is used as the fragment tag, so two questions with identical text
        // share a tag.
        host.addPrimaryFragment(
            HelpAnswerFragment.newInstance(section, question.questionId),
            question.question,
            true,
            true
        )
    }

    private fun navigateToHelpWeb(path: String, displayName: String) {
        host.addPrimaryFragment(
            HelpWebViewFragment.newInstance(path),
            displayName,
            true,
            true
        )
    }

    private fun navigateToHelpQuestions(sectionName: String) {
        host.addPrimaryFragment(
            HelpQuestionsFragment.newInstance(sectionName),
            sectionName,
            true,
            true
        )
    }

    // A section with a path is shown as web content. One with a null or empty path falls back to
    // the native questions list, keyed by its display name.
    private fun selectedHelpSection(section: HelpSection) {
        if (section.path.isNullOrEmpty()) {
            navigateToHelpQuestions(section.displayName)
        } else {
            navigateToHelpWeb(section.path, section.displayName)
        }
    }

    //endregion

    //region Session Login

    private val startBiometricPromptForResult: ActivityResultLauncher<Intent> = host.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The result launchers are registered during construction. The activity-result API
            // requires this to happen before the host starts, so they cannot be created lazily.
            // RESULT_OK from the prompt opens the biometric dialog to authorise; other results do
            // nothing.
            presentBiometricAuthentication(SessionRepository.AUTHORISE_MODE,"", "Touch ID")
        }
    }

    // Runs after a sign-in event and does nothing for a locked user, when the fingerprint feature
    // is unavailable, or when the token is empty. An opted-in user with no stored encrypted token
    // goes through the fingerprint prompt activity, whose OK result opens the authorise dialog.
    // Otherwise, if the second opt-in check passes, the token is saved. The two isTouchOptedIn
    // calls pass different boolean arguments.
    private fun sessionSignedIn(userDetails: UserDetails) {
        if (!userDetails.locked && authenticationStatusModel.touchFeatureAvailable){
            if (userDetails.token.isNotEmpty()){
                if (sessionRepository.isTouchOptedIn(userDetails.id, true) && sessionRepository.encryptedToken.isEmpty()){
                    navigateToBiometricPromptFlow()
                } else if(sessionRepository.isTouchOptedIn(userDetails.id, false)) {
                    sessionRepository.saveToken()
                }
            }
        }
    }

    // The order of the checks matters. A session still marked LoggedIn is told it timed out
    // instead of being shown a login screen. Only after that is biometric sign-in offered, when
    // the feature is available and in use. The login activity is the final fallback.
    private fun requiresSignIn(redirect: String, originator: String) {
        val status = sessionRepository.sessionStatus.value
        when {
            status is SessionStatus.LoggedIn -> sessionRepository.timedOut()
            authenticationStatusModel.touchFeatureAvailable && sessionRepository.biometricLoginInUse()  -> presentBiometricAuthentication(SessionRepository.SIGN_IN_MODE, redirect, originator)
            else -> presentLoginFlow(redirect)
        }
    }

    private fun presentLoginFlow(redirect: String) {
        // Started directly on the host context rather than through processIntent or a launcher, so
        // no result comes back here; the redirect travels in the intent.
        host.ctx.startActivity(LogInActivity.createIntent(host.ctx, redirect))
    }

    private fun presentBiometricAuthentication(type: Int, redirect: String, originator: String) {
        // Every biometric dialog uses the same "SIGN_IN_FRAGMENT" tag, in both sign-in and
        // authorise mode.
        host.presentDialog(
            FingerprintAuthenticationDialog.newInstance(type, redirect, originator),
            "SIGN_IN_FRAGMENT"
        )
    }

    private fun navigateToBiometricPromptFlow() {
        startBiometricPromptForResult.launch(FingerprintPromptActivity.createIntent(host.ctx))
    }

    //endregion

    //region Account

    private fun navigateToAccountSummary(force: Boolean, urlRedirect: String = "") {
        // Without bottom navigation the back stack is cleared before the account screen is added;
        // with it, the existing stack is kept.
        if(!bottomNavigationFlow){
            host.emptyBackStack(true)
        }
        // The tag is the account resource id converted to a string, matching the ids handled in
        // onEvent. urlRedirect defaults to empty; only the ucliViewOffer universal link passes
        // one.
        host.addPrimaryFragment(
            MyAccountFragment.newInstance(force, urlRedirect),
            R.id.account.toString(),
            true,
            true
        )
    }

    private fun navigateToAccountSettings() {
        host.addPrimaryFragment(
            AccountSettingsFragment.newInstance(),
            "Account Settings",
            true
        )
    }
    //endregion

    //region Chat Bot

    private fun navigateToChatBot(offset: Pair<Int, Int>) {
        // The offset pair is passed to the chat activity in its intent; this coordinator does
        // nothing else with it.
        host.processIntent(CUIActivity.createIntent(host.ctx, offset))
    }

    //endregion

    //region Banners

    private fun navigateToEditorialScreen(banner: BannerContent) {
        // Both overloads open ProductFragment by path under the "Editorial Screen" tag. This one
        // passes the banner link unchanged, while HomeCoordinatorEvent callers trim their link
        // with pathAndParameters before calling the String overload.
        host.addPrimaryFragment(
            ProductFragment.newInstance(path = banner.linkUrl),
            "Editorial Screen",
            true
        )
    }

    @Deprecated("For use only with legacy HomeFragment")
    private fun navigateToEditorialScreen(path: String) {
        host.addPrimaryFragment(
            ProductFragment.newInstance(path = path),
            "Editorial Screen",
            true
        )
    }

    private fun navigateToWebScreen(path: String) {
        // Every generic web screen is added with the same empty tag.
        host.addPrimaryFragment(
            GenericWebViewFragment.newInstance(path),
            "",
            true
        )
    }

    //endregion

    //region Footer

    private fun presentFooterModal(option: FooterData) {
        // Footer modals go through processIntent and return no result here, unlike
        // presentWebModal, whose result may carry a link.
        host.processIntent(ModalWebViewActivity.createIntent(host.ctx, option.url))
    }

    // Registered during construction, like the biometric launcher. On RESULT_OK, a non-empty data
    // string from the returned intent is routed through processLinks, so a web modal can hand back
    // a deep link or a web URL. Null data or an empty string is ignored.
    private val startWebModalForResult: ActivityResultLauncher<Intent> = host.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.dataString?.takeIf { it.isNotEmpty() }?.let {
                processLinks(it)
            }
        }
    }

    private fun presentWebModal(path: String) {
        startWebModalForResult.launch(ModalWebViewActivity.createIntent(host.ctx, path))
    }

    //endregion

    //region Splash

    private fun displaySplashScreen() {
        // Uses addOverlayFragmentNow rather than addOverlayFragment. The "Splash" tag must match
        // the one removeSplashScreen uses.
        host.addOverlayFragmentNow(
            SplashFragment.newInstance(),
            "Splash"
        )
    }

    private fun removeSplashScreen() {
        host.removeOverlayFragment("Splash")
    }

    //endregion

    //region Navigation

    private fun navigateToHome() {
        // Without bottom navigation, the stack is cleared and any existing home fragment is
        // removed before a fresh one is added.
        if(!bottomNavigationFlow){
            host.emptyBackStack(true)
            host.removeFragment(R.id.home.toString())
        }

        // The third argument is whether any back-stack entries remain, read after the clearing
        // step. For example, with bottom navigation on and two screens stacked, it is true.
        host.addPrimaryFragment(
            HomeTestFragment.newInstance(),
            R.id.home.toString(),
            host.backStackSize > 0,
            true
        )
    }

    private fun navigateToShop() {
        if(!bottomNavigationFlow){
            host.emptyBackStack(true)
        }

        host.addPrimaryFragment(
            DepartmentsFragment.newInstance(),
            R.id.shop.toString(),
            true,
            true
        )
    }

    // The dimension string, whether from a deep link or a Department, is passed to
    // SubDepartmentsFragment unchanged.
    private fun navigateToSpecificDepartmentWithDim(dim: String) {
        host.addPrimaryFragment(
            SubDepartmentsFragment.newInstance(dim),
            "Department",
            true
        )
    }

    private fun navigateToDepartment(department: Department) {
        // A department with null or empty sections opens its product gallery by URL. Otherwise the
        // sub-departments screen opens for its dimension.
        if (department.sections.isNullOrEmpty()) {
            navigateToGallery(department.url)
        } else{
            navigateToSpecificDepartmentWithDim(department.dimension)
        }
    }

    private fun navigateToTradingBanner(banner: TradingBanner) {
        host.addPrimaryFragment(
            ProductFragment.newInstance(path = banner.pageURL.pathAndParameters()),
            "Banner",
            true
        )
    }

    // Galleries, trading banners, editorial screens and products all open ProductFragment by path;
    // only the tag differs, "Products" here.
    private fun navigateToGallery(path: String) {
        host.addPrimaryFragment(
            ProductFragment.newInstance(path = path),
            "Products",
            true
        )
    }

    private fun navigateToProduct(product: ProductSummary) {
        // With an empty product id, this falls back to the path and query of the summary's link,
        // opening the product by path instead of by id.
        if (product.pId.isNotEmpty()) {
            host.addPrimaryFragment(
                ProductFragment.newInstance(product = product.pId),
                "Product",
                true
            )
        } else {
            navigateToProduct(product.linkUrl.pathAndParameters())
        }
    }

    private fun navigateToProduct(path: String) {
        host.addPrimaryFragment(
            ProductFragment.newInstance(path = path),
            "Product",
            true
        )
    }

    private fun navigateToSavedForLater() {
        host.addPrimaryFragment(
            SFLWebViewFragment.newInstance(),
            R.id.saved.toString(),
            true,
            true
        )
    }

    private fun navigateToBasket() {
        // The basket is a fragment only with bottom navigation. Otherwise CheckoutActivity starts
        // with an empty path, the same activity that BasketCoordinatorEvent.SelectedCheckout opens
        // with its own path.
        if(bottomNavigationFlow){
            host.addPrimaryFragment(
                BasketFragment.newInstance(),
                R.id.basket.toString(),
                true,
                true
            )
        } else {
            navigateToCheckout("")
        }
    }

    private fun navigateToHelp() {
        if(!bottomNavigationFlow){
            host.emptyBackStack(true)
        }

        host.addPrimaryFragment(
            HelpSectionsFragment.newInstance(),
            R.id.help.toString(),
            true,
            true
        )
    }

    //endregion

    //region Update

    private fun navigateToUpdate(mode: UpdateMode) {
        // removeUpdate removes this overlay by the "update_fragment" tag, so the strings must stay
        // equal.
        host.addOverlayFragment(
            UpdateFragment.newInstance(mode),
            "update_fragment",
            true
        )
    }

    private fun removeUpdate() {
        host.removeOverlayFragment(tag = "update_fragment")
    }

    //endregion

    //region Onboarding

    private fun navigateToOnBoarding(mode: OnBoardingMode) {
        // removeOnBoarding later takes this away through removeFromBackStack, using the same
        // "on_boarding_fragment" tag.
        host.addOverlayFragment(
            OnBoardingFragment.newInstance(mode),
            "on_boarding_fragment",
            true
        )
    }

    //endregion

    //region Search

    private fun navigateToSearch() {
        host.addPrimaryFragment(
            SearchSuggestionsFragment.newInstance(),
            "Search",
            true
        )
    }

    private fun dismissSearch() {
        // Matches the "Search" tag given in navigateToSearch.
        host.removeFromBackStack("Search")
    }

    private fun removeOnBoarding() {
        host.removeFromBackStack(tag = "on_boarding_fragment")
    }

    //endregion

    //region Add to Basket Modal

    private fun presentAddedToBasketModal() {
        // A new sheet instance is created on each call and tagged "Add To Basket Modal".
        host.presentDialog(AddedToBasketSheet(), "Add To Basket Modal")
    }

    //endregion

    //region Checkout Activity

    private fun navigateToCheckout(path: String) {
        host.processIntent(CheckoutActivity.createIntent(host.ctx, path))
    }

    private fun selectedAppStoreLink(parameters: String) {
        // Non-empty parameters are appended after an ampersand, so the configured base is expected
        // to carry a query already. Example: a base ending in ?id=app with parameters ref=web
        // yields ?id=app&ref=web. UpdateCoordinatorEvent.SelectedUpdate passes an empty string and
        // opens the base unchanged.
        val appStoreUrl = StringBuilder(configRepository.appStoreURL)
        if (parameters.isNotEmpty()) {
            appStoreUrl.append("&$parameters")
        }

        val playStoreUri = Uri.parse(appStoreUrl.toString())
        // The URI is sent as an ACTION_VIEW intent through the host, so whichever installed app
        // handles it opens it.
        host.processIntent(Intent(Intent.ACTION_VIEW, playStoreUri))
    }
    //endregion

    companion object {

        /**
         * Tag for this class's navigation logs; the experiment parse error in bottomNavigationFlow
         * uses its own tag.
         */
        private const val LOG_TAG = "Navigation Coordinator"
    }
}
