/*
 * Runs a sign-in form with identification, password and postcode fields, sending submissions to
 * SignInCredentialsViewModel and showing what it publishes. onCreate gets the view model from the
 * injected factory, so injection must be done before then. onViewCreated binds the views, wires
 * the buttons and keyboard action, and observes four LiveData streams: remember-me values, loading
 * state, validation errors and a security prompt. Validation errors come back as string resources
 * on each TextInputLayout and are cleared when a field gains focus or its text changes. Focus
 * changes and layout changes scroll the focused field close to the top of the scroll view.
 */
package com.melrevia.account.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.melrevia.R
import com.melrevia.account.viewmodel.SignInCredentialsViewModel
import com.melrevia.account.viewmodel.SignInCredentialsViewModel.Credential
import com.melrevia.base.view.IFragmentControls
import com.melrevia.extensions.dismissKeyboard
import com.melrevia.injection.Injectable
import com.melrevia.model.toPx
import com.melrevia.tracking.ITrackingController
import com.melrevia.ui.components.PrimaryCTAButton
import com.melrevia.ui.components.SDEditText
import javax.inject.Inject

class SignInCredentialsFragment : Fragment(), IFragmentControls, Injectable  {

    @Inject
    lateinit var trackingController:ITrackingController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var signInButton: PrimaryCTAButton

    private lateinit var emailEditText: SDEditText
    private lateinit var emailTextLayout: TextInputLayout
    private lateinit var passwordTextLayout: TextInputLayout
    private lateinit var passwordEditText: SDEditText
    private lateinit var postcodeTextLayout: TextInputLayout
    private lateinit var postcodeEditText: SDEditText
    private lateinit var scrollView: ScrollView

    private lateinit var viewModel: SignInCredentialsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so the same view model instance is returned
        // across configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(SignInCredentialsViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        // postValue delivers on the main thread later, and the loading observer then calls
        // setLoading(false), which re-enables the form each time the fragment starts.
        viewModel.loading.postValue(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sign_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requestFocus()

        signInButton = view.findViewById<PrimaryCTAButton>(R.id.sign_in_button).apply {
            setOnClickListener {
                // Both tracked taps use the fixed category "Real Estate" and the lowercased view
                // model tag, and differ only in the action string.
                val analyticsTag: String = viewModel.analyticsTag.lowercase()
                trackingController.trackEvent("Real Estate", analyticsTag, "sign in")
                signIn()
            }
        }

        view.findViewById<TextView>(R.id.sign_in_forgotten_password_text).setOnClickListener {
            val analyticsTag: String = viewModel.analyticsTag.lowercase()
            trackingController.trackEvent("Real Estate", analyticsTag, "forgotten password")
            viewModel.forgottenPassword()
        }

        view.findViewById<AppCompatButton>(R.id.forget_acc_num_button).setOnClickListener {
            viewModel.forgotAccountNumber()
        }

        emailEditText = view.findViewById(R.id.email_input)
        emailTextLayout = view.findViewById(R.id.email_text_layout)

        passwordEditText = view.findViewById<SDEditText>(R.id.password_input).apply {
            typeface = Typeface.DEFAULT
        }
        passwordTextLayout = view.findViewById(R.id.password_text_layout)

        postcodeEditText = view.findViewById<SDEditText>(R.id.postcode_input).apply {
            // Only IME_ACTION_GO submits, and returning true consumes it; any other action returns
            // false so the default handling still runs.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    signIn()
                    context?.dismissKeyboard(view)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
        postcodeTextLayout = view.findViewById(R.id.postcode_text_layout)

        viewModel.getRememberMe().observe(
            viewLifecycleOwner,
            Observer {
                // A null value is ignored. The pair's first item fills the email field and its
                // second fills the postcode field.
                it?.let {
                    emailEditText.setText(it.first)
                    postcodeEditText.setText(it.second)

                    // If remember me has been observed, then assume ready to type in password.
                    passwordEditText.requestFocus()
                }
            }
        )

        viewModel.loading.observe(
            viewLifecycleOwner,
            Observer {
                setLoading(it)
            }
        )

        viewModel.inputValidationError.observe(
            viewLifecycleOwner,
            Observer { invalidInput(it) }
        )

        viewModel.securityPrompt.observe(
            viewLifecycleOwner,
            Observer {
                view.findViewById<LinearLayout>(R.id.account_number_login_prompt).apply {
                    // A non-null prompt shows the panel and sets its reason text. It also changes
                    // the email hint to the prompt's resource and empties the email and password
                    // fields, while the postcode is kept. A null prompt sets GONE, so the panel
                    // takes no space.
                    visibility = if (it != null) {
                        view.findViewById<TextView>(R.id.account_number_login_reason).apply {
                            text = it.message
                        }

                        emailEditText.apply {
                            // Update the hint on the SDEditText
                            hint = getString(it.inputPrompt)
                            // Clear the email/password fields.
                            setText("")
                            passwordEditText.setText("")
                        }
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        )

        scrollView = view.findViewById(R.id.scroll_view)
        // Any layout change of the scroll view, such as a resize, scrolls again so the focused
        // field stays in view.
        scrollView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            adjustFocus()
        }

        // These calls must come after the fields and layouts are assigned, because the listeners
        // they add use them.
        configureInputLayouts(emailEditText, emailTextLayout)
        configureInputLayouts(passwordEditText, passwordTextLayout)
        configureInputLayouts(postcodeEditText, postcodeTextLayout)

        // Observers added above are only delivered once the view lifecycle starts, so a
        // remember-me value can still move focus to the password after this call.
        emailEditText.requestFocus()
    }

    private fun configureInputLayouts(textField: SDEditText, textLayout: TextInputLayout) {
        // Every focus change, gained or lost, triggers a scroll. Only gaining focus hides that
        // field's error.
        textField.setOnFocusChangeListener { _, hasFocus ->
            adjustFocus()

            if (hasFocus) {
                textLayout.isErrorEnabled = false
            }
        }

        textField.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Any edit clears the error at once, so an error stays only until the user
                    // changes the field or focuses it. The other two callbacks do nothing.
                    textLayout.isErrorEnabled = false
                }

                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {}
            }
        )
    }

    override fun onPause() {
        super.onPause()
        // Dismiss the keyboard.
        view?.let {
            // Nothing happens if the view is already gone or the fragment has no context.
            context?.dismissKeyboard(it)
        }
    }

    private fun setLoading(loading: Boolean) {
        // Loading disables all three inputs and the sign-in button's text. The forgotten-password
        // and forgotten-account-number controls stay active.
        emailEditText.isEnabled = !loading
        passwordEditText.isEnabled = !loading
        postcodeEditText.isEnabled = !loading

        signInButton.loading = loading
        signInButton.setText(
            if (loading) {
                R.string.signing_in_notice
            } else {
                R.string.sign_in_prompt
            }
        )
    }

    private fun signIn() {
        // The raw field text is passed without trimming. Any validation result comes back through
        // inputValidationError and is handled by invalidInput.
        viewModel.signInWithCredentials(
            emailEditText.text.toString(),
            passwordEditText.text.toString(),
            postcodeEditText.text.toString()
        )
    }

    private fun invalidInput(loginFormErrors: Map<Credential, Int>) {
        // A credential missing from the map gives a null error, which clears that layout. For
        // example, a map holding only PASSWORD shows a password error and clears the email and
        // postcode errors.
        emailTextLayout.error = loginFormErrors[Credential.IDENTIFICATION]?.let {
            getString(it)
        }
        passwordTextLayout.error = loginFormErrors[Credential.PASSWORD]?.let {
            getString(it)
        }
        postcodeTextLayout.error = loginFormErrors[Credential.POSTCODE]?.let {
            getString(it)
        }
    }

    // Scroll so that the currently focused EditText sits 32dp below the top of the scroll view.
    private fun adjustFocus() {
        val verticalOffset = 32.toPx
        // Nothing scrolls if the fragment is detached or the focused view isn't an EditText. The
        // target is the field's top within its parent minus the offset; for example, a top of 400
        // px with an 84 px offset scrolls to 316.
        activity?.let { parentActivity ->
            (parentActivity.currentFocus as? EditText)?.let { currentInputView ->
                scrollView.smoothScrollTo(0, currentInputView.top - verticalOffset.toInt())
            }
        }
    }
}
