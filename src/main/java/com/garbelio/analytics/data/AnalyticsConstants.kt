/*
 * Holds the string constants for analytics: screen names, event categories, actions, labels,
 * method names and section names, grouped under comment headings. Each is a top-level const val,
 * so the compiler inlines the literal wherever it is used and nothing is created at runtime.
 * Values mix title-case phrases with snake_case tokens, and each string is passed on exactly as
 * written, so changing its wording, case or punctuation changes the value every caller sends.
 */
package com.garbelio.analytics.data

// Screen names
const val HOME_SCREEN = "Home Screen"
const val CATEGORIES_SCREEN = "Categories Screen"
const val SHOP_SCREEN = "Shop Screen"
const val SEARCH_SCREEN = "Search Screen"
const val TOP_PICKS_SCREEN = "Top Picks Screen"

// Sign in/ Register
const val SIGN_IN_REGISTER_SCREEN = "Sign In / Register Screen"
const val LOGIN_JOURNEY = "App Login Journey"
const val VERIFY_DEVICE_EMAIL_SENT = "Verify Device Email Sent"
const val SIGN_IN_DOB_SCREEN = "Sign In DOB Screen"
const val LOGIN_SUCCESS_POST_VERIFY_DEVICE = "Login Success Post Verify Device"
const val SIGN_IN_MULTI_ACC = "Sign In Multi Acc Screen"
/**
 * Keep each dash as written: the two fail values use a plain hyphen and the two success values
 * below use an en dash, and these characters reach callers unchanged.
 */
const val SIGN_IN_FAIL_FOR_NON_UK = "Sign in - fail for non uk/ireland"
const val SIGN_IN_FAIL_FOR_UK = "Sign in - fail for uk/ireland"
const val SIGN_IN_SUCCESS_FOR_UK = "Sign in – success for uk/ireland"
const val SIGN_IN_SUCCESS_FOR_NON_UK = "Sign in – success for non uk/ireland"
/**
 * The request and forgotten account number values each come in a uk/ireland and a non uk/ireland
 * form that differ only in that region suffix.
 */
const val REQUEST_ACC_NUM_FOR_NON_UK = "Request Account Number for non uk/ireland"
const val REQUEST_ACC_NUM_FOR_UK = "Request Account Number for uk/ireland"
const val FORGOTTEN_ACC_NUM_FOR_NON_UK = "Forgotten Account Number for non uk/ireland"
const val FORGOTTEN_ACC_NUM_FOR_UK = "Forgotten Account Number for uk/ireland"

// Events categories(type)
const val LOGIN_AND_SECURITY = "Login & Security"

// Events action
const val SWIPE_ACTION = "Swipe"
/**
 * Actions mix styles: the swipe and biometrics values are phrases, while the search and tap values
 * are snake_case tokens.
 */
const val BIOMETRICS_ACTION = "Biometrics opt-in"
const val SUBMIT_SEARCH_ACTION = "submit_search"
const val TAP_INTERACTION_ACTION = "tap_interaction"


// Events labels
const val AUTHENTICATION_LABEL = "Authenticate"
const val GO_TO_BASKET = "Go To Basket"
const val CLOSE_X = "Close X"
const val CONTINUE_SHOPPING = "Continue Shopping"


// Bottomsheet
const val BOTTOM_NAV = "bottom_nav"
const val SIGN_IN_TAB = "Sign In Tab"
const val REGISTER_TAB = "Register Tab"

// Interplay Event values
const val AUTH_REQUIRED_SCREEN = "Auth Required Screen"
const val BIOMETRICS_ONBOARDING_SCREEN = "Biometrics Onboarding Screen"
const val BIOMETRICS_DECLINED_SCREEN = "Biometrics Declined Screen"
const val BIOMETRICS_CATEGORY = "App - Biometrics"
/**
 * Method values are short lowercase tokens, and the fingerprint constant holds touch, so its name
 * and value differ.
 */
const val METHOD_FINGERPRINT = "touch"
const val METHOD_FACE = "face"
const val METHOD_CREDENTIALS = "credentials"
const val METHOD_BIOMETRIC = "biometric"
const val METHOD_WEB = "web_form"
const val CRITEO_CAROUSEL_LABEL = "criteo_carousel"
const val DEPARTMENT_CAROUSEL_LABEL = "dept_carousel"
const val OFFERS_BANNER_LABEL = "offers_banner"
const val TOP_PICKS_BANNER_LABEL = "top_picks_banner"
const val TOP_PICKS_GALLERY = "top_picks_gallery"
const val TOP_PICKS_PRODUCT_LABEL = "top_picks_product"
const val SEARCH_BAR_LABEL = "search_bar"

// app dynamics
const val HOME = "Home"
const val BNPL = "BNPL"
const val ADD_ON_ACTION = "Product add on sale"
const val REGISTER_CHECKOUT = "Registration/Checkout"
const val ZONE = "Zone"
const val UX = "UX"
const val FIRE = "Fire"
const val REAL_ESTATE = "Real Estate"
const val CHECKOUT = "Checkout"
const val HELP_SCREEN = "Help"
const val PRODUCT_PAGE = "Product Page"
const val PAYMENT = "Payment"
const val EXPERIMENTS = "Experiments"
const val SEARCH_HOME = "Search_Home"
const val CHECKOUT_COMPLETE = "Checkout Complete"
const val PROMO_CAROUSEL_LABEL = "hero_brand_carousel"
/**
 * Only this label ends in an underscore, so any text a caller appends follows it with no
 * separator.
 */
const val CONTINUE_BROWSING_LABEL = "continue_browsing_"
const val SUBMIT_FOR_RESULTS_LABEL = "submit_for_results"
const val SUGGESTED_SEARCHES_LABEL = "suggested_searches"
const val PREVIOUS_SEARCHES_LABEL = "previous_searches"
const val PAYMENT_CONFIRMATION = "Payment Confirmation"
const val PRODUCT_VISIBLE = "Product Visible"
const val ORDER_DETAILS = "Order Details"
const val REGISTRATION = "Registration"
/**
 * These three values are lowercase, unlike the title-case entries around them.
 */
const val ON_BOARDING = "on boarding"
const val FORM_SIGN_IN_REGISTER = "Form - Sign-in / Register"
const val GALLERY = "Gallery"
const val LOG_IN_REGISTER_TAB = "Log In - Register Tab"
const val SIGN_IN = "sign in"
const val FORGOTTEN_PASSWORD = "forgotten password"
