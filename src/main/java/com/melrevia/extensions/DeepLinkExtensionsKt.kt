/*
 * Regex patterns and matchers that sort deep-link URLs by page type, plus extraction of the
 * content path from web and modal links. Most matchers lowercase the input and then require the
 * whole string to match, which is why the patterns start and end with wildcards.
 */
package com.melrevia.extensions

import android.net.Uri
import com.melrevia.configuration.model.IConfigurationRepository
import java.util.Locale

// region constants
const val PRD_PATTERN = ".*[.]prd.*"
const val END_PATTERN = ".*[.]end.*"
const val PAGE_PATTERN = ".*.[.]page.*"
const val MODAL_RETRIEVE_PATTERN = ".*/modal/(.*)"
const val MODAL_PATTERN = ".*/modal/.*"
const val WEB_RETRIEVE_PATTERN = ".*/web/(.*)"
const val WEB_PATTERN = ".*/web/.*"
/**
 * There is no trailing wildcard, so only URLs ending in basket match here; basket.page URLs are
 * covered by BASKET_PAGE.
 */
const val BASKET_PATTERN = ".*basket"
const val LOGIN_PATTERN = ".*account/login[.]page"
const val ACCOUNT_RESET = ".*account/resetPassword[.]page.*"
const val ACCOUNT_FORGOTTEN = ".*account/forgottenPassword[.]page.*"
const val ACCOUNT_PATTERN = ".*/myaccount.*"
const val BASKET_PAGE = ".*basket[.]page.*"
const val SAVE_FOR_LATER_PATTERN = ".*saveditems"
const val REVIEW_PATTERN = ".*newReview[.]page.*"
const val LINKED_ACTIVITY = "LINKED_ACTIVITY"
const val PROMO_PATTERN = ".*/promo/.*"
const val HELP_PATTERN = ".*online-help-system[.]page.*"
const val HELP_SECTION_NAME = "sectionName"
// endregion

// region matchers
fun String.matchesEndecaCondition() = lowercase(Locale.getDefault()).matches(END_PATTERN.toRegex())

fun String.matchesProductCondition() = lowercase(Locale.getDefault()).matches(PRD_PATTERN.toRegex())

fun String.matchesBasketCondition() = lowercase(Locale.getDefault()).run {
    matches(BASKET_PAGE.toRegex()) || matches(BASKET_PATTERN.toRegex())
}

/**
 * Unlike the other matchers, this one does not lowercase the input, so it matches
 * case-sensitively.
 */
fun String.matchesSignInCondition() = matches(ACCOUNT_RESET.toRegex()) || matches(ACCOUNT_FORGOTTEN.toRegex())

fun Uri.matchesWebCondition() = toString().lowercase(Locale.getDefault()).matches(WEB_PATTERN.toRegex())

fun Uri.matchesModalCondition() = toString().lowercase(Locale.getDefault()).matches(MODAL_PATTERN.toRegex())
// endregion

// region Paths
fun Uri.getContentPath(configurationRepository: IConfigurationRepository): String {
    val url = toString()
    val webRegex = WEB_RETRIEVE_PATTERN.toPattern().matcher(url)
    // The web capture is tried first, and a modal capture replaces it when both are found.
    var path = if (webRegex.find()) webRegex.group(1) else String.empty
    val modalRegex = MODAL_RETRIEVE_PATTERN.toPattern().matcher(url)
    if (modalRegex.find()) path = modalRegex.group(1)
    if (path.isNotEmpty()) {
        path = if (configurationRepository.isAppUrl(scheme)) {
            // This expects an absolute URI, because a missing scheme or host makes the !! throw.
            url.replaceFirst("${scheme!!}://".toRegex(), String.empty)
        } else {
            url.replace("${scheme!!}://", String.empty).replace("${host!!}/", String.empty)
        }
    }
    return path
}
// endregion
