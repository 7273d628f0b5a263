/*
 * Exercises the account tab's sign-in against accounts the backend tells apart by email, password
 * and postcode: a blank password and a wrong password each show their own error and store no
 * profile, the good credentials reach the account page, and two further accounts bring up the
 * date-of-birth and multiple-accounts steps before storing the chosen profile ID. Each test calls
 * start first, since every route and modal check assumes the app launched signed out; submitSignIn
 * and signIn come from the base class.
 */
package com.garbelio.login

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

// G9: the account tab's sign-in (LoginViewPager's sign-in tab), from program G's start against the
// backend stand-in's accounts
class SignInTest : AccountSignInTest() {

    // G9: an empty field and a wrong password give their errors; good credentials land on the
    // account page
    @Test
    fun g9_theSignInTabShowsItsErrorsAndLandsOnTheAccount() {
        start()
        // Only the password is blank, so the password error is the one to expect.
        submitSignIn("ada@example.com", "", "AB1 2CD")
        advanceUntil { has(hasText("Please enter your password")) }
        // the register tab names its page
        assertTrue(has(hasText("Register")))

        submitSignIn("ada@example.com", "wrong", "AB1 2CD")
        advanceUntil { has(hasText("Your email, password or postcode is not right. Please try again.")) }
        // The rejected attempt leaves no profile ID stored.
        assertEquals("", user.profileID)
        // The error dialog has to be dismissed before the form can be submitted again.
        rule.onNodeWithText(context.getString(R.string.error_dialog_positive_button)).performClick()

        signIn()
        assertEquals("main_screen_route", modalRoute)
        assertEquals("account_screen", route)
        assertEquals("100001", user.profileID)
        assertTrue(shadowOf(accountPage()).lastLoadedUrl.endsWith(ACCOUNT_PATH))
        assertFalse(has(hasTestTag("authentication_required_sign_in_button")))
    }

    // G9: the register tab's button opens the registration page
    @Test
    fun theRegisterTabOpensTheRegistrationPage() {
        start()
        rule.onNodeWithTag("bottom_nav_my_account").performClick()
        advanceUntil { has(hasTestTag("login_sign_in_button")) }
        rule.onNodeWithText("Register").performClick()
        advanceUntil { has(hasTestTag("register_now_button")) }
        // the pages have stopped scrolling (a tap while they scroll only stops them)
        rule.mainClock.advanceTimeBy(1_000)
        rule.onNodeWithTag("register_now_button").performClick()
        advanceUntil { modalRoute?.startsWith("sign_in_modal_web_screen") == true }
    }

    /** Picks an item of an open drop-down menu (its items are off screen, past the menu's scroll). */
    private fun choose(item: String) {
        advanceUntil { has(hasText(item)) }
        // The unmerged tree yields the text node itself; walking up its parents finds the nearest
        // node with an OnClick action, and first() fails if none has one.
        val text = rule.onAllNodes(hasText(item), useUnmergedTree = true).fetchSemanticsNodes().first()
        val clickable = generateSequence(text) { it.parent }.first { SemanticsActions.OnClick in it.config }
        // Calling the OnClick semantics action directly does not depend on the item lying within
        // the screen, as a touch at its bounds would.
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        // Gives the menu time to close before the next field is tapped.
        rule.mainClock.advanceTimeBy(500)
    }

    // G9: the date-of-birth step opens when the backend asks for it, and completes the sign-in
    @Test
    fun theDateOfBirthStepCompletesTheSignIn() {
        start()
        submitSignIn("ben@example.com", "Passw0rd!", "CD3 4EF")
        advanceUntil { modalRoute == "sign_in_dob_route" && has(hasTestTag("sign_in_dob_days")) }
        // Each pair opens a drop-down by its tag, then picks its item, giving 15 June 1975.
        for ((field, item) in listOf("sign_in_dob_days" to "15", "sign_in_dob_months" to "June", "sign_in_dob_years" to "1975")) {
            rule.onNodeWithTag(field).performClick()
            choose(item)
        }
        rule.onNodeWithTag("sign_in_dob_next_button").performClick()
        advanceUntil { modalRoute == "main_screen_route" }
        // 100002 is the profile the backend gives this account once its date of birth is sent.
        assertEquals("100002", user.profileID)
    }

    // G9: the multiple-accounts step opens when the backend asks for it, and signs in to the chosen account
    @Test
    fun theMultipleAccountsStepSignsInToTheChosenAccount() {
        start()
        submitSignIn("cal@example.com", "Passw0rd!", "EF5 6GH")
        advanceUntil { modalRoute == "sign_in_multi_acc_route" && has(hasText("Second shop")) }
        rule.onNodeWithText("Second shop").performClick()
        rule.onNodeWithTag("sign_in_multi_acc_next_button").performClick()
        advanceUntil { modalRoute == "main_screen_route" }
        // The profile stored is that of the shop picked.
        assertEquals("100004", user.profileID)
    }
}
