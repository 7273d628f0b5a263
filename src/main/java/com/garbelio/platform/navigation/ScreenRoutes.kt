/*
 * Defines the navigation route patterns and the functions that turn argument values into matching
 * destination strings. Each route constant with {name} placeholders is a pattern. Each build
 * function writes the same prefix and keys with real values, most of them passed through
 * URLEncoder in UTF-8. That encoder uses form encoding, so a space becomes + and / becomes %2F. A
 * builder and its pattern must keep the same prefix, keys and separators, or the destination will
 * not match. isProductOrCategoryRoute checks only the prefix.
 */
package com.garbelio.platform.navigation

import com.garbelio.platform.utils.logging.logDebug

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

internal const val MAIN_APP_ROUTE = "main_app_route"

internal const val HOME_SCREEN_ROUTE = "home_screen"

internal const val SAVED_SCREEN_ROUTE = "saved_screen"

@Suppress("detekt.MaxLineLength")
internal const val PRODUCT_SCREEN = "product_screen"

@Suppress("detekt.MaxLineLength")
internal const val PRODUCT_ID = "productId"

@Suppress("detekt.MaxLineLength")
internal const val PRODUCT_URL = "productUrl"

/**
 * Arguments here are separated by ? rather than &, and buildProductScreenUrl writes the same
 * separator, so a change to one needs the same change in the other.
 */
@Suppress("detekt.MaxLineLength")
internal const val PRODUCT_SCREEN_ROUTE = "$PRODUCT_SCREEN?$PRODUCT_ID={$PRODUCT_ID}?$PRODUCT_URL={$PRODUCT_URL}"

internal const val CATEGORY_SCREEN = "category_screen"

internal const val CATEGORY_SCREEN_ROUTE =
    "$CATEGORY_SCREEN?departmentName={departmentName}&departmentDimension={departmentDimension}"

internal const val LOGIN_SCREEN = "login_screen"

internal const val ADDED_TO_BASKET_BOTTOM_SHEET = "addedToBasketModal"

@Suppress("detekt.MaxLineLength")
internal const val LOGIN_SCREEN_ROUTE = "$LOGIN_SCREEN?biometric_failed={biometric_failed}&redirect_url={redirect_url}"

@Suppress("detekt.MaxLineLength")
internal const val SIGN_IN_MULTI_ACC_SCREEN_ROUTE = "sign_in_multi_acc_route"

@Suppress("detekt.MaxLineLength")
internal const val SIGN_IN_DOB_SCREEN_ROUTE = "sign_in_dob_route"

@Suppress("detekt.MaxLineLength")
internal const val BIOMETRICS_DECLINE_INFO_SCREEN_ROUTE = "biometrics_decline_info_route"

@Suppress("detekt.MaxLineLength")
internal const val BIOMETRICS_ONBOARDING_SCREEN_ROUTE = "biometrics_onboarding_route"

internal const val BIOMETRIC_FAILED = "biometric_failed"

internal const val BIOMETRICS_SIGN_IN_PROGRESS = "biometric_sign_in_progress"

internal const val MODAL_WEB_SCREEN = "modal_web_screen"

internal const val URL = "url"

/**
 * Same text as URL. The modal builders write this key while the modal route patterns declare URL,
 * so the two values must stay equal.
 */
internal const val MODAL_URL = "url"

@Suppress("detekt.MaxLineLength")
internal const val MODAL_WEB_SCREEN_ROUTE = "$MODAL_WEB_SCREEN?$URL={$URL}"

internal const val SIGN_IN_MODAL_WEB_SCREEN = "sign_in_modal_web_screen"

@Suppress("detekt.MaxLineLength")
internal const val SIGN_IN_MODAL_WEB_SCREEN_ROUTE = "$SIGN_IN_MODAL_WEB_SCREEN?$URL={$URL}"

internal const val WEB_SCREEN_ROUTE = "web_screen?$URL={$URL}"

@Suppress("detekt.MaxLineLength")
internal const val HELP_WEB_SCREEN = "help_web_screen"

internal const val HELP_WEB_LINK = "help_web_link"

@Suppress("detekt.MaxLineLength")
internal const val HELP_WEB_ROUTE = "$HELP_WEB_SCREEN?$HELP_WEB_LINK={$HELP_WEB_LINK}"

internal const val HELP_ANSWERS_SCREEN = "help_answers"

internal const val HELP_QUESTION_ID = "help_question_id"

internal const val HELP_QUESTION_TITLE = "help_question_title"

@Suppress("detekt.MaxLineLength")
internal const val HELP_ANSWER_SCREEN_ROUTE = "$HELP_ANSWERS_SCREEN?$HELP_QUESTION_ID={$HELP_QUESTION_ID}&$HELP_QUESTION_TITLE={$HELP_QUESTION_TITLE}"

internal const val HELP_QUESTIONS_SCREEN = "help_questions"

internal const val HELP_SECTION_ID = "help_section_id"

internal const val HELP_SECTION_ROUTE = "help_section_route"

internal const val HELP_QUESTIONS_SCREEN_ROUTE = "$HELP_QUESTIONS_SCREEN?$HELP_SECTION_ID={$HELP_SECTION_ID}"

internal const val REDIRECT_URL = "redirect_url"

internal const val DEPARTMENT_NAME = "departmentName"

internal const val DEPARTMENT_DIMENSION = "departmentDimension"

internal const val SEARCH_SCREEN_ROUTE = "searchScreen"

internal const val SHOP_SCREEN_ROUTE = "shop_screen"

internal const val FIND_MORE_MODAL_ROUTE = "find_more_modal_route"

internal const val MODIFACE_TRY_ON = "modiface_try_on_screen"

internal const val MODIFACE_ROUTE = "modiface_screen"

internal const val HELP_ACCOUNT_CLOSER_ROUTE = "help_account_closer_route"

internal const val ACCOUNT_SCREEN_ROUTE = "account_screen"

internal const val ACCOUNT_SETTINGS_SCREEN_ROUTE = "account_settings_screen"

internal const val MAIN_SCREEN_ROUTE = "main_screen_route"

internal const val BASKET_SCREEN_ROUTE = "basket_screen"

internal const val OFFERS_LIST_ROUTE = "offers_list_screen"

internal const val OFFERS_DETAIL_ROUTE = "offers_detail_screen"

/**
 * Produces the concrete form of LOGIN_SCREEN_ROUTE. With the defaults it gives
 * login_screen?biometric_failed=false&redirect_url=, since an empty url encodes to an empty
 * string.
 */
fun buildLoginPathWithRedirectUrl(url: String = "", biometricFailed: Boolean = false) =
    "$LOGIN_SCREEN?$BIOMETRIC_FAILED=$biometricFailed&$REDIRECT_URL=${
        URLEncoder.encode(
            url,
            StandardCharsets.UTF_8.toString(),
        )
    }"

fun buildHelpWebUrl(link: String = "") =
    "$HELP_WEB_SCREEN?$HELP_WEB_LINK={${URLEncoder.encode(link, StandardCharsets.UTF_8.toString())}}"

/**
 * Only departmentName is encoded, and departmentDimension is written unchanged. For name "Skin
 * Care" and dimension "42" the result is
 * category_screen?departmentName=Skin+Care&departmentDimension=42.
 */
fun buildCategoryScreenUrl(departmentName: String, departmentDimension: String) =
    "$CATEGORY_SCREEN?$DEPARTMENT_NAME=${
        URLEncoder.encode(
            departmentName,
            StandardCharsets.UTF_8.toString(),
        )
    }&$DEPARTMENT_DIMENSION=$departmentDimension"

@Suppress("detekt.MaxLineLength")
fun buildProductScreenUrl(productId: String = "", productUrl: String = ""): String {
    var encodedUrl = ""

    // Skipping the encoder for an empty productUrl leaves encodedUrl empty, the same result as
    // encoding an empty string. productId is not encoded. For id 7 and url a/b c the result is
    // product_screen?productId=7?productUrl=a%2Fb+c.
    if (productUrl.isNotEmpty()) {
        encodedUrl = URLEncoder.encode(
            productUrl,
            StandardCharsets.UTF_8.toString(),
        )
    }

    // Logs the exact string returned below.
    logDebug("buildProductScreenUrl", "productID: $productId encodedUrl: $encodedUrl, total returned url: $PRODUCT_SCREEN?$PRODUCT_ID=$productId?$PRODUCT_URL=$encodedUrl")

    return "$PRODUCT_SCREEN?$PRODUCT_ID=$productId?$PRODUCT_URL=$encodedUrl"
}

fun buildModalUrl(url: String = "") =
    "$MODAL_WEB_SCREEN?$MODAL_URL=${URLEncoder.encode(url, StandardCharsets.UTF_8.toString())}"

fun buildSignInModalUrl(url: String = "") =
    "$SIGN_IN_MODAL_WEB_SCREEN?$MODAL_URL=${URLEncoder.encode(url, StandardCharsets.UTF_8.toString())}"

/**
 * UnsupportedEncodingException comes from the URLEncoder signature, and UTF-8 is a charset every
 * Java platform supports.
 */
@Throws(UnsupportedEncodingException::class)
fun buildWebScreenUrl(url: String = ""): String {
    var encodedUrl = ""
    if (url.isNotEmpty()) {
        encodedUrl = URLEncoder.encode(
            url,
            StandardCharsets.UTF_8.toString(),
        )
    }

    // The prefix is written as a literal and must match the one in WEB_SCREEN_ROUTE.
    return "web_screen?$URL=$encodedUrl"
}

fun buildHelpQuestionUrl(sectionId: String = "") =
    "$HELP_QUESTIONS_SCREEN?$HELP_SECTION_ID=${
        URLEncoder.encode(
            sectionId,
            StandardCharsets.UTF_8.toString(),
        )
    }"

/**
 * Both values are encoded under the keys declared in HELP_ANSWER_SCREEN_ROUTE, so a title such as
 * What's new? becomes What%27s+new%3F.
 */
fun buildHelpAnswerUrl(questionId: String = "", questionTitle: String = "") =
    "$HELP_ANSWERS_SCREEN?$HELP_QUESTION_ID=${
        URLEncoder.encode(
            questionId,
            StandardCharsets.UTF_8.toString(),
        )
    }&$HELP_QUESTION_TITLE=${URLEncoder.encode(questionTitle, StandardCharsets.UTF_8.toString())}"

/**
 * Matches both the patterns and the built destinations, since each starts with the screen prefix.
 * For example, home_screen gives false.
 */
fun isProductOrCategoryRoute(route: String): Boolean = route.startsWith(PRODUCT_SCREEN) || route.startsWith(CATEGORY_SCREEN)
