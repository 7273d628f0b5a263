/*
 * Regex patterns and path segment names for sorting deep-link URLs, plus helpers that test a
 * string against a pattern over the whole string. Each call to matches builds a new Regex from the
 * pattern string.
 */
package com.garbelio.platform.extension

import java.util.Locale

const val ACCOUNT_FORGOTTEN = ".*account/forgottenPassword[.]page.*"
const val ACCOUNT_RESET = ".*account/resetPassword[.]page.*"
/**
 * The leading and trailing .* are needed because Regex.matches must cover the whole input, so
 * these patterns act as "contains" tests.
 */
const val PAGE_PATTERN = ".*.[.]page.*"
const val PRD_PATTERN = ".*[.]prd.*"
const val END_PATTERN = ".*[.]end.*"
const val UCLI_VIEW_OFFER_PATTERN = "ucliViewOffer.page.*"
const val REVIEW_PATTERN = ".*newReview[.]page.*"
const val HELP_PATTERN = ".*online-help-system[.]page.*"
const val WAYS_TO_PAY = "ways-to-pay.page"
const val CREDIT_CARD_AND_LOANS = "credit-cards-and-loans.page"
const val BASKET_PAGE = ".*basket[.]page.*"
const val ACCOUNT_SUMMARY_PATTERN = "accountSummary.page.*"
const val COMMERCE_ITEM_LITERAL = "amendCommerceItemId"
const val HELP_SECTION_NAME = "sectionName"
const val WEB_SEGMENT = "web"
const val BASKET_SEGMENT = "basket"
const val ACCOUNT_SEGMENT = "account"
const val MY_ACCOUNT_SEGMENT = "myaccount"
const val SAVED_FOR_LATER_SEGMENT = "savedforlater"
const val HELP_SEGMENT = "help"
const val SHOP_SEGMENT = "shop"
const val MODAL_SEGMENT = "modal"
const val HOME_SEGMENT = "home"

infix fun CharSequence.matches(pattern: String): Boolean {
    return Regex(pattern).matches(this)
}

fun String.matchesProductCondition(): Boolean {
    // The input is lowercased with Locale.ROOT, so ".PRD" matches as well.
    return Regex(PRD_PATTERN).matches(this.lowercase(Locale.ROOT))
}

fun String.matchesEndecaCondition(): Boolean {
    return Regex(END_PATTERN).matches(this.lowercase(Locale.ROOT))
}

fun String.matchesSignInCondition(): Boolean {
    // Nothing is lowercased here, so the reset and forgotten-password patterns are case-sensitive.
    return this.matches(ACCOUNT_RESET) || this.matches(ACCOUNT_FORGOTTEN)
}
