package com.melrevia.promo.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melrevia.R
import com.melrevia.injection.Injectable
import com.melrevia.promo.events.PromoEvent
import com.melrevia.promo.events.sendPromoEvent
import com.melrevia.promo.model.PromoSummary
import com.melrevia.promo.viewmodel.PromoViewModel
import com.melrevia.ui.components.CountDownView
import com.melrevia.utils.datetime.DateUtils
import com.melrevia.utils.datetime.ISystemDateTime
import com.melrevia.utils.scheduler.IScheduledTask
import com.melrevia.utils.scheduler.IScheduler
import com.garbelio.events.IEventSender
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Shows one promotion from PromoViewModel.promotion: it fills the text fields, lets the user copy
 * the code, and moves between the expired, ending-soon, future and no-expiry states, rescheduling
 * itself through the injected scheduler. The injected lateinit fields must be set before onCreate,
 * because onCreate reads viewModelFactory.
 */
class PromoFragment : Fragment(), Injectable {

    companion object {
        const val TAG = "promo_fragment"
        /**
         * Used as hours in two places: as the window passed to DateUtils.isDateWithinRange, and as
         * the offset subtracted from the expiry when scheduling the switch into that window.
         */
        private const val ONE_DAY_TIME = 24;
        private const val PROMO_CODE = "PROMO_CODE"

        fun newInstance() = PromoFragment()
    }

    @Inject
    lateinit var systemDateTime: ISystemDateTime
    @Inject
    lateinit var scheduler: IScheduler
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var eventSender: IEventSender

    private lateinit var promoButton: AppCompatButton
    private lateinit var viewModel: PromoViewModel
    private lateinit var confettiMotionLayout: MotionLayout

    private lateinit var countDownView: CountDownView
    /**
     * Holds at most one pending state-change task. Each setter that schedules cancels the old task
     * first, and onDestroyView cancels and clears it.
     */
    private var timerTask: IScheduledTask? = null

    /**
     * False means the main button copies the code on tap; true means it closes the promo. It
     * becomes true after a copy from the button or when the promo is expired. A copy from the code
     * text leaves it false, even though codeCopiedUpdateState still relabels the button.
     */
    private var alreadyCopiedCode = false

    /**
     * Removing the text's own listener makes this copy and its event happen at most once for each
     * created view.
     */
    private fun triggerCodeCopyFromText(it: View) {
        eventSender.sendPromoEvent(PromoEvent.USER_COPIED_CODE_TEXT)
        copyCodeToClipboard()
        it.setOnClickListener(null)
    }

    /**
     * The flag is set after the branch, so the tap that copies never also closes. Only the next
     * tap sends the continue event and calls closePromo.
     */
    private fun triggerCodeCopyFromButton() {
        if (alreadyCopiedCode) {
            eventSender.sendPromoEvent(PromoEvent.USER_CONTINUED_SHOPPING)
            viewModel.closePromo()

        } else {
            eventSender.sendPromoEvent(PromoEvent.USER_COPIED_CODE_BUTTON)
            copyCodeToClipboard()
        }

        alreadyCopiedCode = true
    }

    /**
     * Does nothing while the fragment has no context. If promotion holds no value, the clip text
     * is null.
     */
    private fun copyCodeToClipboard() {

        context?.let {
            val clipBoard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Promo Code", viewModel.promotion.value?.code)
            clipBoard.setPrimaryClip(clip)
            codeCopiedUpdateState()
        }
    }

    /**
     * Runs the MotionLayout transition to its end state and restyles the button as activated.
     * requireContext throws when there is no context, so this runs only inside
     * copyCodeToClipboard's context check.
     */
    private fun codeCopiedUpdateState() {
        confettiMotionLayout.transitionToEnd()
        promoButton.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.promo_button_background_activated)
        promoButton.text = resources.getString(R.string.promo_button_copied)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this fragment, so the same instance and its promotion data
        // are kept across configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PromoViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The views cached from this root (countDownView, confettiMotionLayout, promoButton) are
        // lateinit. Every state setter touches them, so none of the setters may run before this
        // method.
        val linearLayout: View = inflater.inflate(R.layout.fragment_promo, container, false)

        countDownView = linearLayout.findViewById(R.id.count_down_time_remaining)
        confettiMotionLayout = linearLayout.findViewById(R.id.promo_confetti_motionlayout)

        linearLayout.findViewById<ImageView>(R.id.promo_back_arrow).setOnClickListener {
            eventSender.sendPromoEvent(PromoEvent.USER_NAVIGATED_BACK)
            viewModel.closePromo()
        }
        linearLayout.findViewById<TextView>(R.id.promo_code).setOnClickListener { triggerCodeCopyFromText(it) }
        linearLayout.findViewById<AppCompatButton>(R.id.promo_copy_code_button).apply {
            promoButton = this
            setOnClickListener { triggerCodeCopyFromButton() }
        }

        return linearLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner stops updates once the view is destroyed. Each non-null
        // emission rewrites the text and re-runs the expiry logic, and a null summary closes the
        // promo.
        viewModel.promotion.observe(viewLifecycleOwner, Observer { promoSummary ->
            if (promoSummary != null) {
                setStaticContent(promoSummary)
                setExpirationData(promoSummary)
            } else {
                viewModel.closePromo()
            }
        })
    }

    private fun setStaticContent(promoSummary: PromoSummary) {
        view?.let { view ->
            view.findViewById<TextView>(R.id.promo_long_terms_text).text =
                promoSummary.termsAndConditions
            view.findViewById<TextView>(R.id.promo_title).text = promoSummary.title
            view.findViewById<TextView>(R.id.promo_code_title).text = promoSummary.codeTitle
            view.findViewById<TextView>(R.id.promo_code).text = promoSummary.code

            // An empty exclusions or category string hides its view instead of showing blank text.
            if (promoSummary.exclusions.isNotEmpty()) {
                view.findViewById<TextView>(R.id.promo_exclusions).text = promoSummary.exclusions
            } else {
                view.findViewById<TextView>(R.id.promo_exclusions).visibility = View.GONE
            }

            if (promoSummary.category.isNotEmpty()) {
                view.findViewById<TextView>(R.id.promo_category_text).text = promoSummary.category
            } else {
                view.findViewById<TextView>(R.id.promo_category_text).visibility = View.GONE
            }
        }
    }

    /**
     * Called by the observer and again by the scheduled tasks. Null or blank expiry means no
     * expiry, and a null parse result leaves the state unchanged. The past check runs first, so an
     * expired date never reaches the range check, and anything outside both checks counts as
     * future.
     */
    fun setExpirationData(promoSummary: PromoSummary) {
        when {
            (promoSummary.expires.isNullOrBlank()) -> setNoExpiration()
            else -> {
                val promoExpires = DateUtils.iso8601Formatter.parse(promoSummary.expires)
                if (promoExpires != null) {
                    when {
                        DateUtils.isDateInThePast(systemDateTime.now(), promoExpires) -> setPromoExpired()
                        DateUtils.isDateWithinRange(
                            systemDateTime.now(),
                            promoExpires,
                            ONE_DAY_TIME
                        ) -> setPromoSoon(promoExpires, promoSummary)
                        else -> setPromoFuture(promoExpires, promoSummary)

                    }
                }
            }
        }
    }

    /**
     * This is the final state and schedules nothing. Forcing alreadyCopiedCode to true turns the
     * button into continue shopping, so a tap closes the promo instead of copying a dead code.
     */
    private fun setPromoExpired() {
        view?.let { view ->
            view.findViewById<TextView>(R.id.promo_code).isEnabled = false
            countDownView.visibility = View.GONE
            view.findViewById<TextView>(R.id.promo_code_status_text).text =
                getString(R.string.promo_code_expired)
            alreadyCopiedCode = true
            context?.let {
                promoButton.background =
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.promo_button_background_activated
                    )
                promoButton.text = resources.getString(R.string.promo_continue_shopping)
            }
        }
    }

    private fun setPromoSoon(date: Date, promoSummary: PromoSummary) {
        view?.let { view ->
            view.findViewById<TextView>(R.id.promo_code).isEnabled = true
            countDownView.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.promo_code_status_text).text =
                getString(R.string.promo_code_expires_in)

            // The countdown view receives the current time, the expiry, the activity and the
            // scheduler.
            countDownView.setRemaingTime(systemDateTime.now(), date, activity, scheduler)

            timerTask?.cancel()

            // Fires at the exact expiry. setExpirationData then sees a past date and switches to
            // the expired state. The callback hops to the UI thread, and it is skipped if the
            // fragment no longer has an activity.
            timerTask = scheduler.schedule("PromoSoonToExpire", date) {
                activity?.runOnUiThread {
                    Log.d(TAG, "SOON to EXPIRED -> Schduled task triggered")
                    setExpirationData(promoSummary)
                }
            }
        }
    }

    /**
     * Passes the date through a Calendar and formats it with DateUtils.promotionFormatter for the
     * expires-on text.
     */
    private fun getPromoDayMonthYearFormat(date: Date): String {
        val cal = Calendar.getInstance()
        cal.setTime(date)
        return DateUtils.promotionFormatter.format(cal.getTime())
    }

    private fun setPromoFuture(date: Date, promoSummary: PromoSummary) {
        view?.let { view ->
            view.findViewById<TextView>(R.id.promo_code).isEnabled = true
            countDownView.visibility = View.GONE

            // A non-empty period string takes priority over the formatted expiry date.
            if (promoSummary.period.isNotEmpty()) {
                view.findViewById<TextView>(R.id.promo_code_status_text).text =
                    promoSummary.period
            } else {
                view.findViewById<TextView>(R.id.promo_code_status_text).text = getString(
                    R.string.promo_code_expires_on,
                    getPromoDayMonthYearFormat(date)
                )
            }

            // Re-evaluate the state once the promo enters its last day
            val dateToTriggerOn = DateUtils.dateAddHours(date, -(ONE_DAY_TIME));

            timerTask?.cancel()

            // Same pattern as the soon task: cancel the old task, schedule a new one, re-evaluate
            // on the UI thread.
            timerTask = scheduler.schedule("PromoFutureToSoon", dateToTriggerOn) {
                activity?.runOnUiThread {
                    Log.d(TAG, "FUTURE to SOON -> Schduled task triggered")
                    setExpirationData(promoSummary)
                }
            }
        }
    }

    /**
     * Hides both the countdown and the status text and schedules nothing, because no expiry time
     * exists.
     */
    private fun setNoExpiration() {
        view?.let { view ->
            view.findViewById<TextView>(R.id.promo_code).isEnabled = true
            countDownView.visibility = View.GONE
            view.findViewById<TextView>(R.id.promo_code_status_text).visibility = View.GONE
        }
    }

    /**
     * Uses the promo top-background colour when on and the primary colour when off. statusBarColor
     * needs API 21, and the light-status-bar flag, which draws dark icons, needs API 23.
     */
    private fun toggleStatusBarColour(on: Boolean) {
            context?.let { context ->
                @ColorInt
                val statusBarColor = when (on) {
                    true -> ContextCompat.getColor(context, R.color.promo_top_background)
                    else -> ContextCompat.getColor(context, R.color.primary)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity?.apply {
                        window?.apply {
                            this.statusBarColor = statusBarColor

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val decor = decorView
                                val systemUiFlags = decor.systemUiVisibility
                                // Switching on ORs the light-icon flag in; switching off clears it.
                                val alteredUiFlags = when (on) {
                                    // ORing sets only that one bit, and ANDing with its inverse
                                    // clears only that bit. All other system UI flags keep their
                                    // current values.
                                    true -> systemUiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                    else -> systemUiFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                                }
                                decorView.systemUiVisibility = alteredUiFlags
                            }
                        }
                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Promo colours apply only while the fragment is resumed. onPause restores the default
        // colours.
        toggleStatusBarColour(true)
    }

    override fun onPause() {
        super.onPause()
        toggleStatusBarColour(false)
    }

    override fun onDestroyView() {
        // Cancelled before super so no pending task outlives the view. A task that still ran would
        // find view null and change nothing.
        timerTask?.cancel()
        timerTask = null
        super.onDestroyView()
    }
}
