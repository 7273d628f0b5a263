/*
 * Runs fingerprint authentication inside a dialog, in one of two modes: sign-in decrypts a stored
 * refresh token with a cipher that the fingerprint unlocks, and authorise saves the token and
 * switches the user's touch ID flag on. onResume prepares the cipher (sign-in mode only) and
 * starts listening through fingerprintUtils. Results come back through the
 * IBiometricUtils.Callback methods, which move to the UI thread, update the status icon and text,
 * and schedule a delayed follow-up on the shared Timer. The timerTask field tracks the latest
 * pending task, so a newer result can cancel the older one. Every exit passes through cancelTouch
 * or dismissAllowingStateLoss.
 */
package com.melrevia.authentication.presentation.dialog

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.melrevia.R
import com.melrevia.account.repository.SessionRepository
import com.melrevia.account.repository.SignInStatus
import com.melrevia.account.usecase.SignInWithTokenUseCase
import com.melrevia.authentication.domain.util.IBiometricUtils
import com.melrevia.authentication.domain.util.ICryptoUtils
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.notification.INotificationCoordinator
import com.melrevia.coordinator.notification.NotificationDetail
import com.melrevia.dialog.DialogFactory
import com.melrevia.events.SessionEvents
import com.melrevia.events.sendSessionEvent
import com.melrevia.injection.Injectable
import com.melrevia.tracking.ITrackingController
import com.melrevia.utils.CrashReporting
import com.melrevia.utils.ServiceException
import com.garbelio.events.IEventSender
import java.util.Timer
import java.util.TimerTask
import javax.crypto.Cipher
import javax.inject.Inject
import kotlinx.coroutines.launch

class FingerprintAuthenticationDialog : androidx.fragment.app.DialogFragment(), IBiometricUtils.Callback, Injectable {

    companion object {

        const val TAG = "SIGN_IN_FRAGMENT"

        /**
         * Bundle keys. The mode is compared against SessionRepository.SIGN_IN_MODE and
         * AUTHORISE_MODE, the redirect is passed on to the login coordinator event, and the
         * originator becomes the page-navigation tracking source.
         */
        private const val ARG_MODE = "ARG_MODE"
        private const val ARG_REDIRECT = "ARG_REDIRECT"
        private const val ARG_ORIGINATOR = "ARG_ORIGINATOR"

        /**
         * How long the success animation stays visible before the mode-specific completion runs.
         */
        const val SUCCESS_DELAY_MILLIS = 1000L
        /**
         * Delay before an error state resets to the hint, and before an abort ends the flow.
         */
        const val ERROR_TIMEOUT_MILLIS = 1300L

        /**
         * Every later lifecycle step reads these arguments. Without them the cancel button gets no
         * listener and every mode check compares null, so neither mode branch runs.
         */
        @JvmStatic
        fun newInstance(mode: Int, redirect: String, originator: String): FingerprintAuthenticationDialog = FingerprintAuthenticationDialog().apply {
            arguments = bundleOf(
                    ARG_MODE to mode,
                    ARG_REDIRECT to redirect,
                    ARG_ORIGINATOR to originator)
        }
    }

    /**
     * Holds the most recently scheduled task so the next result can cancel it. In onAbort the
     * reset task that showError scheduled stays scheduled, and this field then refers only to the
     * abort task.
     */
    internal var timerTask: TimerTask? = null
    /**
     * Timer tasks run on the Timer's own thread, not the UI thread, which is why every task body
     * posts its work through runOnUiThread.
     */
    internal val timer = Timer("Touch ErrorDialog UI schedule")

    private var cipher: Cipher? = null
    /**
     * Stays null in authorise mode, so startListening then receives no crypto object.
     */
    private var cryptoObject: FingerprintManager.CryptoObject? = null

    @Inject
    lateinit var sessionRepository: SessionRepository

    @Inject
    lateinit var fingerprintUtils: IBiometricUtils

    @Inject
    lateinit var eventSender: IEventSender

    @Inject
    lateinit var trackingController: ITrackingController

    @Inject
    lateinit var signInWithTokenUseCase: SignInWithTokenUseCase

    @Inject
    lateinit var notification: INotificationCoordinator

    @Inject
    lateinit var cryptoUtils: ICryptoUtils

    @Inject
    lateinit var coordinator: ICoordinator

    @Inject
    lateinit var configurationRepository: IConfigurationRepository

    /**
     * theme is the style set by setStyle in onCreate, which runs before the dialog is created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(requireContext(), theme) {

        /**
         * Cancels the fingerprint flow instead of the default dialog cancel when back is pressed.
         */
        override fun onBackPressed() {
            cancelTouch(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its timer and crypto object, across configuration changes
        // instead of recreating it.
        retainInstance = true
        // Must be called before onCreateDialog reads theme, or it has no effect on the dialog.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.setTitle(getString(R.string.fingerprint_login))
        // Stops outside touches from closing the dialog, so every exit goes through cancelTouch
        // and resets the opt-in flag where the mode requires it.
        dialog?.setCanceledOnTouchOutside(false)

        return inflater.inflate(R.layout.dialog_fingerprint, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In sign-in mode, cancelling first sends the user to the login screen with the original
        // redirect and then dismisses. In authorise mode, cancelTouch alone dismisses and clears
        // the touch ID flag.
        arguments?.let { arguments ->
            requireView().findViewById<AppCompatButton>(R.id.cancel_button).setOnClickListener {
                // mode 0 is sign in, mode 1 is the opt-in authentication
                if (arguments.getInt(ARG_MODE) == SessionRepository.SIGN_IN_MODE) {
                    requiresLogin(arguments.getString(ARG_REDIRECT, ""))
                }
                cancelTouch(null)
            }
        }

        // create returns null if the drawable cannot be built, in which case the icon is left as
        // the layout defines it.
        context?.let { context ->
            AnimatedVectorDrawableCompat.create(context, R.drawable.anim_fingerprint)?.let {
                requireView().findViewById<ImageView>(R.id.fingerprint_icon).setImageDrawable(it)
                it.start()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The dialog's window exists by onStart, so the dialog can be widened here to full width
        // with a height that wraps its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onResume() {
        super.onResume()

        // Only sign-in needs a decryption cipher. Authorise mode listens without one.
        if (arguments?.getInt(ARG_MODE) == SessionRepository.SIGN_IN_MODE) {
            try {
                cryptoUtils.requestDecryptionCipher().let {
                    cryptoObject = FingerprintManager.CryptoObject(it)
                    cipher = it
                }
            } catch (t: Exception) {
                CrashReporting.logException(t)
                sessionRepository.clearToken()
                cryptoUtils.clearKey()
                cancelTouch(R.string.fingerprint_invalid_encryption_cipher)
                return
            }
        }

        // Paired with stopListening in onPause, so the sensor is listened to only between resume
        // and pause.
        fingerprintUtils.startListening(this, cryptoObject)

        // Tracked only when an originator was supplied.
        arguments?.getString(ARG_ORIGINATOR)?.let {
            trackingController.trackPageNavigation(it, "Touch ID Sign In")
        }
    }

    override fun onPause() {
        super.onPause()

        fingerprintUtils.stopListening()
    }

    override fun onStop() {
        super.onStop()

        // A cancelled Timer accepts no more tasks, so any pending reset or completion is dropped,
        // and the dialog is dismissed in the same step.
        timerTask?.cancel()
        timer.cancel()
        activity?.runOnUiThread {
            dismissAllowingStateLoss()
            requireView().findViewById<ImageView>(R.id.status_icon).clearAnimation()
        }
    }

    /**
     * Cancels any pending error reset so it cannot overwrite the success text, and disables cancel
     * during completion. After SUCCESS_DELAY_MILLIS (1000 ms) it completes: authorise mode saves
     * the token, and sign-in mode decrypts with the cipher from authObject.
     */
    override fun onAuthenticated(authObject: FingerprintManager.CryptoObject?) {

        activity?.runOnUiThread {
            timerTask?.cancel()

            with(requireView().findViewById<ImageView>(R.id.status_icon)) {
                AnimatedVectorDrawableCompat.create(context, R.drawable.anim_fingerprint_success)?.let {
                    requireView().findViewById<ImageView>(R.id.status_icon).setImageDrawable(it)
                    it.start()
                }
            }

            with(requireView().findViewById<AppCompatButton>(R.id.cancel_button)) {
                isEnabled = false
            }

            with(requireView().findViewById<TextView>(R.id.status_text)) {
                setTextColor(resources.getColor(R.color.fingerprint_success, null))
                text = resources.getString(R.string.fingerprint_success)
            }

            timerTask = object : TimerTask() {
                override fun run() {
                    activity?.runOnUiThread {
                        arguments?.let { arguments ->
                            when (arguments.getInt(ARG_MODE)) {
                                SessionRepository.AUTHORISE_MODE -> completeAuthenticate()
                                SessionRepository.SIGN_IN_MODE -> {
                                    // The cipher inside authObject is the one the fingerprint
                                    // unlocked. Without it nothing can be decrypted, so the flow
                                    // ends with a nudge.
                                    if (authObject != null) {
                                        completeSignIn(authObject.cipher)
                                        // If completeSignIn failed, cancelTouch has already
                                        // dismissed the dialog, so the status text is updated only
                                        // while it is still attached.
                                        requireView().findViewById<TextView>(R.id.status_text).takeIf {
                                            it.isAttachedToWindow
                                        }?.let {
                                            with(requireView().findViewById<TextView>(R.id.status_text)) {
                                                text = resources.getString(R.string.signing_in_notice)
                                            }
                                        }
                                    } else {
                                        cancelTouch(R.string.fingerprint_invalid_encryption_cipher)
                                    }
                                }
                            }
                        }
                    }
                }
            }.also {
                timer.schedule(it, SUCCESS_DELAY_MILLIS)
            }
        }
    }

    /**
     * A failure the user can retry from. The dialog keeps listening, and a null message falls back
     * to the not-recognised text.
     */
    override fun onError(error: String?) {
        activity?.runOnUiThread { showError(error ?: resources.getString(R.string.fingerprint_not_recognised)) }
    }

    /**
     * A failure that ends the flow. Cancel is disabled, the error is shown, and after
     * ERROR_TIMEOUT_MILLIS (1300 ms) authorise mode cancels with the flag cleared while sign-in
     * mode dismisses and routes to login.
     */
    override fun onAbort(error: String) {
        activity?.runOnUiThread {
            with(requireView().findViewById<AppCompatButton>(R.id.cancel_button)) {
                isEnabled = false
            }

            showError(error)

            timerTask = object : TimerTask() {
                override fun run() {
                    activity?.runOnUiThread {
                        arguments?.let { arguments ->
                            when (arguments.getInt(ARG_MODE)) {
                                SessionRepository.AUTHORISE_MODE -> {
                                    cancelTouch(null)
                                    trackingController.trackEvent("app - touch ID", "touch id opt-in", "Cancel")
                                }
                                SessionRepository.SIGN_IN_MODE -> {
                                    dismissAllowingStateLoss()
                                    requiresLogin(arguments.getString(ARG_REDIRECT, ""))
                                    trackingController.trackEvent("app - touch ID", trackingController.currentScreen, "Cancel")
                                }
                            }
                        }
                    }
                }
            }.also {
                timer.schedule(it, ERROR_TIMEOUT_MILLIS)
            }
        }
    }

    /**
     * The tracking event and the login session event are sent before decryption, so both go out
     * even when decryption fails.
     */
    internal fun completeSignIn(cipher: Cipher) {
        trackingController.trackEvent("app - touch ID", trackingController.currentScreen, "Authenticate")

        // Falls back to an empty id when no user is stored.
        val userId = sessionRepository.getUser()?.id ?: ""
        eventSender.sendSessionEvent(SessionEvents.logIn("biometric", userId))
        try {
            // The decrypted token becomes the refresh token that signUserIn's use case presumably
            // relies on. Any failure here or in launching the sign-in clears the token and key,
            // exactly as onResume does.
            sessionRepository.refreshToken = cryptoUtils.decryptString(sessionRepository.encryptedToken, cipher)
            signUserIn()
        } catch (t: Exception) {
            CrashReporting.logException(t)
            sessionRepository.clearToken()
            cryptoUtils.clearKey()
            cancelTouch(R.string.fingerprint_invalid_encryption_cipher)
        }
    }

    private fun signUserIn() {
        // Runs in lifecycleScope, so the sign-in is cancelled if the fragment is destroyed.
        // Complete dismisses the dialog. Error shows a code-specific dialog and then cancels this
        // one. Any other status leaves it open.
        lifecycleScope.launch {
            val redirect = arguments?.getString(ARG_REDIRECT, "") ?: ""

            when (val signInStatus = signInWithTokenUseCase.execute(redirect)) {
                is SignInStatus.Complete -> {
                    // sign in succeeded so close the dialog
                    dismissAllowingStateLoss()
                }
                is SignInStatus.Error -> displayTokenErrorDialog((signInStatus.error as? ServiceException)?.response?.errorCode)
                .also { cancelTouch(null) }
                else -> Unit
            }
        }
    }

    /**
     * Maps the service error code to a follow-up dialog. SD200 offers to dial the configured phone
     * number before going to login, or to go straight to login. SD201 leads to login. Any other
     * code, or none, returns null and shows nothing.
     */
    private fun displayTokenErrorDialog(errorCode: String?) =
            when (errorCode) {
                "SD200" -> DialogFactory.showInvalidSecretDialogBuilder(activity, configurationRepository.phoneNumber, DialogInterface.OnClickListener { _, _ ->
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(context?.getString(R.string.tel_uri, configurationRepository.phoneNumber)))
                    activity?.startActivity(intent)
                    requiresLogin(arguments?.getString(ARG_REDIRECT, "") ?: "")
                }, DialogInterface.OnClickListener { _, _ ->
                    requiresLogin(arguments?.getString(ARG_REDIRECT, "") ?: "")
                })
                "SD201" -> DialogFactory.showInvalidTokenDialogBuilder(activity, DialogInterface.OnClickListener { _, _ ->
                    requiresLogin(arguments?.getString(ARG_REDIRECT, "") ?: "")
                })
                else -> null
            }

    /**
     * Does nothing when no user is stored, and the dialog then stays open. On failure, cancelTouch
     * runs in authorise mode and so sets the touch ID flag it was enabling back to false.
     */
    internal fun completeAuthenticate() {
        sessionRepository.getUser()?.let {
            try {
                sessionRepository.saveToken()
                sessionRepository.setUserTouchID(it.id, true)
                trackingController.trackEvent("app - touch ID", "touch id opt-in", "Authenticate")
                dismissAllowingStateLoss()
            } catch (t: Exception) {
                CrashReporting.logException(t)
                cancelTouch(R.string.unable_fingerprint_authentication)
            }
        }
    }

    /**
     * Swaps in the error icon, reveals it from radius 0 out to its measured width around its
     * pivot, shakes it, and shows the message in the warning colour. It then schedules a reset
     * after 1300 ms, so an error arriving within that window cancels the pending reset and the
     * countdown starts again.
     */
    internal fun showError(error: CharSequence?) {
        requireView().findViewById<ImageView>(R.id.status_icon).setImageResource(R.drawable.ic_fingerprint_error)
        ViewAnimationUtils.createCircularReveal(
                requireView().findViewById(R.id.status_icon),
                requireView().findViewById<ImageView>(R.id.status_icon).pivotX.toInt(),
                requireView().findViewById<ImageView>(R.id.status_icon).pivotY.toInt(),
                0f,
                requireView().findViewById<ImageView>(R.id.status_icon).measuredWidth.toFloat()).start()
        (AnimatorInflater.loadAnimator(requireView().findViewById<ImageView>(R.id.status_icon).context, R.animator.shake) as AnimatorSet).apply {
            setTarget(requireView().findViewById<ImageView>(R.id.status_icon))
            start()
        }

        with(requireView().findViewById<TextView>(R.id.status_text)) {
            setText(error)
            setTextColor(resources.getColor(R.color.fingerprint_warning, null))
        }

        timerTask?.cancel()
        timerTask = object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    // The task may fire after the dialog has been dismissed, so each view is
                    // touched only while it is still attached.
                    requireView().findViewById<TextView>(R.id.status_text)?.takeIf { it.isAttachedToWindow }?.let { statusText ->
                        with(statusText) {
                            setTextColor(requireView().findViewById<TextView>(R.id.status_text).resources.getColor(R.color.fingerprint_hint, null))
                            text = requireView().findViewById<TextView>(R.id.status_text).resources.getString(R.string.fingerprint_hint)
                        }
                    }

                    requireView().findViewById<ImageView>(R.id.status_icon)?.takeIf { it.isAttachedToWindow }?.let { statusIcon ->
                        ViewAnimationUtils.createCircularReveal(
                                statusIcon,
                                statusIcon.pivotX.toInt(),
                                statusIcon.pivotY.toInt(),
                                statusIcon.measuredWidth.toFloat(),
                                0f
                        ).apply {
                            // Only the end of the collapse matters: the icon is cleared once the
                            // reverse reveal has hidden it.
                            addListener(object : Animator.AnimatorListener {

                                override fun onAnimationRepeat(animation: Animator) {
                                    // no-op
                                }

                                override fun onAnimationStart(animation: Animator) {
                                    // no-op
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                    // no-op
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    // clear the status icon once it has been hidden
                                    statusIcon.setImageDrawable(null)
                                }
                            })
                        }.start()
                    }
                }
            }
        }.also {
            timer.schedule(it, ERROR_TIMEOUT_MILLIS)
        }
    }

    /**
     * The common exit path. In authorise mode it records that the user did not opt in. It then
     * dismisses, and shows a nudge only when a string resource is given, so null exits silently.
     */
    internal fun cancelTouch(@StringRes feedback: Int?) {
        if (arguments?.getInt(ARG_MODE) == SessionRepository.AUTHORISE_MODE) {
            sessionRepository.getUser()?.let { sessionRepository.setUserTouchID(it.id, false) }
        }

        dismissAllowingStateLoss()

        feedback?.let { notification.notify(NotificationDetail.Nudge(it)) }
    }

    /**
     * Hands navigation to the coordinator, passing the redirect on (an empty string when none was
     * supplied).
     */
    internal fun requiresLogin(redirect: String) {
        coordinator.onEvent(FingerprintAuthCoordinatorEvents.LoginRequired(redirect))
    }

}
