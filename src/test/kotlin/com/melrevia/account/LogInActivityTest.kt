/*
 * Drives the sign-in screen from its start: each test has the program ask for sign-in, builds
 * LogInActivity from the intent the program's activity started, fills the form or picks a step and
 * clicks, then polls with program.settle until the outcome shows. Outcomes are read from the
 * session's sessionStatus and webRedirect, from the TextInputLayout errors, from the latest dialog
 * still showing and from the fragment the activity makes primary. The TabHostShadow named in
 * @Config replaces Robolectric's TabHost shadow for every test here, so the fragment's tab host
 * can find its own tabs.
 */
package com.melrevia.account

import android.app.Dialog
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.melrevia.R
import com.melrevia.account.repository.SessionStatus
import com.melrevia.account.view.SignInDOBFragment
import com.melrevia.account.view.SignInMultiFragment
import com.melrevia.account.view.SignInWebViewFragment
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.webview.viewmodel.WebCoordinatorEvent
import android.widget.TabHost
import android.widget.TabWidget
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTabHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

// M8: from the start, sign in and register through LogInActivity, LoginFlowCoordinator,
// AccountService and SessionRepository, against the backend stand-in's accounts
@Config(shadows = [LogInActivityTest.TabHostShadow::class])
class LogInActivityTest : ProgramMTest() {

    companion object {
        /**
         * The query's from value is the path the first test expects back in webRedirect once
         * sign-in succeeds, rather than the whole sign-in address.
         */
        private const val REDIRECT = "http://127.0.0.1:8765/account/login.page?from=/account/myaccount/accountSummary.page"
    }

    /**
     * Robolectric's TabHost shadow looks for the tab widget in the activity only, so a tab host
     * inflated by a fragment (LogInFragment's) has none until it is attached; the real TabHost
     * finds its own child.
     */
    @Implements(TabHost::class)
    class TabHostShadow : ShadowTabHost() {
        /**
         * realView is the TabHost being shadowed, so the widget is looked up among that view's own
         * children and not in the activity.
         */
        @Implementation
        override fun getTabWidget(): TabWidget = realView.findViewById(android.R.id.tabs)
    }

    /**
     * JUnit makes a new test instance per test method, so every test gets a new ProgramM, and app,
     * session and activity all come from it.
     */
    private val program = ProgramM()
    private val app = program.app
    /**
     * Every assertion after a click waits here first, because the work a click starts finishes
     * later than the click itself.
     */
    private fun waitFor(done: () -> Boolean) = program.settle(done)

    /** Sign-in as a page that needs it asks the program for it. */
    private fun open(redirect: String): LogInActivity {
        // This has to come first: the next line takes the intent that this request made the
        // program's activity start, and nothing would be there to take without it.
        program.open(WebCoordinatorEvent.SelectedSignIn(redirect, ""))
        // setup() takes the activity through create, start and resume, so it has views before the
        // tests look for them.
        return Robolectric.buildActivity(LogInActivity::class.java, shadowOf(program.activity).nextStartedActivity).setup().get()
    }

    /**
     * The email field appears only once the sign-in form is inflated after setup, so launch waits
     * for it before handing the activity back.
     */
    private fun launch(): LogInActivity = open(REDIRECT).also { activity -> waitFor { activity.findViewById<EditText>(R.id.email_input) != null } }

    /**
     * Fills all three fields before clicking, so empty strings reach the activity's own checks
     * unchanged.
     */
    private fun LogInActivity.signIn(email: String, password: String, postcode: String) {
        findViewById<EditText>(R.id.email_input).setText(email)
        findViewById<EditText>(R.id.password_input).setText(password)
        findViewById<EditText>(R.id.postcode_input).setText(postcode)
        findViewById<android.view.View>(R.id.sign_in_button).performClick()
    }

    /** The session's status once its first value (posted to the main thread) has arrived. */
    private fun sessionStatus(): SessionStatus? = program.session.sessionStatus.let { status ->
        waitFor { status.value != null }
        status.value
    }

    /**
     * Gives null once a layout has no error, which is how a cleared error is checked.
     */
    private fun LogInActivity.error(layout: Int) = findViewById<TextInputLayout>(layout).error?.toString()

    /**
     * Only a dialog that is still showing counts, so an earlier dismissed dialog gives null.
     */
    private fun latestDialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun m8_goodCredentialsSignInAndHandBackTheRedirect() {
        val activity = launch()
        activity.signIn("ada@example.com", "Passw0rd!", "AB1 2CD")

        // Finishing is the sign that the activity handed control back to the program after
        // sign-in.
        waitFor { activity.isFinishing }
        val status = program.session.sessionStatus.value as SessionStatus.LoggedIn
        assertEquals("Ada", status.user.name)
        assertEquals("/account/myaccount/accountSummary.page", program.session.webRedirect.value?.peek())
        // the credentials are remembered for the next sign-in
        assertEquals(Pair("ada@example.com", "AB1 2CD"), program.session.getRememberedCredentials())
    }

    @Test
    fun emptyFieldsGiveTheirErrorsAndNothingIsSent() {
        val activity = launch()
        // The password is a single space, so the test shows that a blank-only value gets the same
        // required error as an empty one.
        activity.signIn("", " ", "")
        // All three errors are checked, but the wait is only on the first of them.
        waitFor { activity.error(R.id.email_text_layout) != null }

        assertEquals(app.getString(R.string.sign_in_email_required), activity.error(R.id.email_text_layout))
        assertEquals(app.getString(R.string.sign_in_password_required), activity.error(R.id.password_text_layout))
        assertEquals(app.getString(R.string.sign_in_postcode_required), activity.error(R.id.postcode_text_layout))
        // Still Anonymous after the errors, so the form never signed in.
        assertEquals(SessionStatus.Anonymous, sessionStatus())

        // typing into a field clears its error
        activity.findViewById<EditText>(R.id.password_input).setText("x")
        assertEquals(null, activity.error(R.id.password_text_layout))
    }

    @Test
    fun wrongCredentialsShowTheServersErrorAndStayOnTheForm() {
        val activity = launch()
        activity.signIn("ada@example.com", "wrong", "AB1 2CD")

        // The server's refusal comes back as a dialog message, not as a field error.
        waitFor { latestDialogMessage() != null }
        assertEquals("Your email, password or postcode is not right. Please try again.", latestDialogMessage())
        assertFalse(activity.isFinishing)
        assertEquals(SessionStatus.Anonymous, sessionStatus())
    }

    @Test
    fun anAccountThatAsksForItsDateOfBirthSignsInAfterTheDateStep() {
        val activity = launch()
        activity.signIn("ben@example.com", "Passw0rd!", "CD3 4EF")
        // This account does not finish sign-in after the form; the activity makes
        // SignInDOBFragment the primary fragment instead.
        waitFor { activity.supportFragmentManager.primaryNavigationFragment is SignInDOBFragment }

        val dob = activity.supportFragmentManager.primaryNavigationFragment as SignInDOBFragment
        // The fragment's view exists only after it is created, and the steps below read the date
        // and the buttons from it.
        waitFor { dob.view != null }
        // a wrong date keeps the user on the step with the server's words
        dob.userDOB.set(1975, Calendar.JUNE, 16)
        dob.requireView().findViewById<android.view.View>(R.id.next_button).performClick()
        // The step is still showing when the error text arrives.
        waitFor { dob.requireView().findViewById<TextView>(R.id.error_message_text).text.isNotEmpty() }
        assertEquals("That date of birth doesn't match our records.", dob.requireView().findViewById<TextView>(R.id.error_message_text).text.toString())
        // and the date can be chosen again
        for (spinner in listOf(R.id.day_spinner, R.id.month_spinner, R.id.year_spinner)) {
            assertTrue(dob.requireView().findViewById<android.view.View>(spinner).isEnabled)
        }

        // Only the day differs from the refused date, 15 June instead of 16 June, and that one
        // change lets the step finish sign-in.
        dob.userDOB.set(1975, Calendar.JUNE, 15)
        dob.requireView().findViewById<android.view.View>(R.id.next_button).performClick()
        waitFor { activity.isFinishing }
        assertEquals("Ben", (program.session.sessionStatus.value as SessionStatus.LoggedIn).user.name)
    }

    @Test
    fun detailsSharedByTwoAccountsLeadToTheAccountChoice() {
        val activity = launch()
        activity.signIn("cal@example.com", "Passw0rd!", "EF5 6GH")
        // Details shared by two accounts make SignInMultiFragment the primary fragment instead of
        // finishing.
        waitFor { activity.supportFragmentManager.primaryNavigationFragment is SignInMultiFragment }

        val list = activity.supportFragmentManager.primaryNavigationFragment!!.requireView().findViewById<ListView>(R.id.accounts_list)
        // The adapter can be set after the view exists, so the wait is for both accounts to be
        // listed.
        waitFor { list.adapter?.count == 2 }
        // getView builds row 1, the second account, so its brand name and account number can be
        // read.
        val second = list.adapter.getView(1, null, list)
        assertEquals("Second shop", second.findViewById<TextView>(R.id.brand_name).text.toString())
        assertEquals(app.getString(R.string.acc_number, "AB100004"), second.findViewById<TextView>(R.id.account_number).text.toString())

        // Selects position 1 (the second account); the next button is then found in the activity.
        list.performItemClick(second, 1, 1)
        activity.findViewById<android.view.View>(R.id.next_button).performClick()
        waitFor { activity.isFinishing }
        // The signed-in user carries the account number shown on the chosen row.
        assertEquals("AB100004", (program.session.sessionStatus.value as SessionStatus.LoggedIn).user.account)
    }

    @Test
    fun registerTabOpensTheRegistrationWebForm() {
        val activity = launch()
        val tabs = activity.findViewById<android.widget.TabHost>(android.R.id.tabhost)
        // Index 1 is the register tab; switching to it works only because TabHostShadow lets the
        // fragment's tab host find its widget.
        tabs.currentTab = 1
        waitFor { activity.findViewById<android.view.View>(R.id.register_button) != null }
        activity.findViewById<android.view.View>(R.id.register_button).performClick()

        // The registration form is added under the tag "Register" and becomes the primary
        // fragment.
        waitFor { activity.supportFragmentManager.primaryNavigationFragment?.tag == "Register" }
        // Exactly one back-stack entry means the form was pushed once on top of the sign-in
        // screen.
        assertTrue(activity.supportFragmentManager.backStackEntryCount == 1)
    }

    @Test
    fun anOutOfZoneAccountIsAskedForItsAccountNumber() {
        val activity = launch()
        activity.signIn("eli@example.com", "Passw0rd!", "ZZ9 9ZZ")
        // The prompt is looked up once and then polled until it becomes visible.
        val prompt = activity.findViewById<android.view.View>(R.id.account_number_login_prompt)
        waitFor { prompt.visibility == android.view.View.VISIBLE }

        assertEquals("Please sign in with your account number.", activity.findViewById<TextView>(R.id.account_number_login_reason).text.toString())
        // The password field is emptied when the prompt appears.
        assertEquals("", activity.findViewById<EditText>(R.id.password_input).text.toString())
        // the postcode is kept, and an empty field now asks for the account number alone
        activity.signIn("", "Passw0rd!", "ZZ9 9ZZ")
        waitFor { activity.error(R.id.email_text_layout) != null }
        // With the prompt showing, an empty first field gives sign_in_just_account_required
        // instead of sign_in_email_required.
        assertEquals(app.getString(R.string.sign_in_just_account_required), activity.error(R.id.email_text_layout))
    }

    @Test
    fun aRegistrationLinkOpensTheWebFormWhichHandsBackWhereTheUserLands() {
        // Opening with a registration page goes straight to SignInWebViewFragment instead of the
        // sign-in form.
        val activity = open("http://127.0.0.1:8765/account/registration.page")
        waitFor { (activity.supportFragmentManager.primaryNavigationFragment as? SignInWebViewFragment)?.view != null }
        val form = activity.supportFragmentManager.primaryNavigationFragment as SignInWebViewFragment
        // pages are always asked for over https
        assertEquals("https://127.0.0.1:8765/account/registration.page", org.robolectric.Shadows.shadowOf(form.webView).lastLoadedUrl)

        // a sign-in page stays in the form; any other page ends it with that page
        assertFalse(form.viewModel.processRequest("http://127.0.0.1:8765/checkout/login.page"))
        // true means this page ends the form; the activity finishes, and unlike a form sign-in the
        // whole page address is handed back.
        assertTrue(form.viewModel.processRequest("http://127.0.0.1:8765/account/myaccount/accountSummary.page"))
        waitFor { activity.isFinishing }
        assertEquals("http://127.0.0.1:8765/account/myaccount/accountSummary.page", program.session.webRedirect.value?.peek())
    }
}
