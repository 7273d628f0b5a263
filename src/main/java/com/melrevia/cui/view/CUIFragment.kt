package com.melrevia.cui.view

import android.animation.Animator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.melrevia.R
import com.melrevia.base.view.IFragmentControls
import com.melrevia.cui.data.ConversationalListItem
import com.melrevia.cui.data.ConversationalOption
import com.melrevia.cui.data.ConversationalOrderItem
import com.melrevia.cui.data.ConversationalOrderParcel
import com.melrevia.cui.data.ConversationalVideo
import com.melrevia.cui.view.components.CUIAvatarView
import com.melrevia.cui.viewmodel.CUIViewModel
import com.melrevia.cui.viewmodel.ICUIClickCallbacks
import com.melrevia.extensions.dismissKeyboard
import com.melrevia.injection.Injectable
import com.melrevia.tracking.ITrackingController
import com.melrevia.utils.assetloading.INetworkAssetLoader
import java.util.Locale
import javax.inject.Inject

/**
 * The main conversation view for the CUI
 *
 * Here text responses, images and buttons etc are displayed with some simple / basic controls over
 * user interaction
 */
class CUIFragment : Fragment(), IFragmentControls, Injectable,
    ICUIClickCallbacks {

    @Inject
    lateinit var trackingController: ITrackingController

    lateinit var inputFragment: CUIInputFragment

    //used to prevent multiple options being clicked at once
    private var lockedUI: Boolean = false

    private lateinit var messageAdapter: CUIListAdapter

    private lateinit var viewModel: CUIViewModel

    @Inject
    lateinit var assetLoader: INetworkAssetLoader

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var messageRecycler: CUIRecyclerView

    private var initialX = 0
    private var initialY = 0

    private var trackingStringBuilder = MAIN_MENU_STRING

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //access activity viewmodel, this is scoped to the activity NOT this fragment
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(CUIViewModel::class.java)

        //grab the initial cui animation offset for the circular reveal animation
        activity?.intent?.getSerializableExtra(ICON_OFFSET)?.let {
            // A payload that is not a Pair gives null, and null halves fall back to 0, meaning no
            // offset.
            val cuiPoint = it as? Pair<Int?, Int?>
            initialX = cuiPoint?.first ?: 0
            initialY = cuiPoint?.second ?: 0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_cui, container, false)

        messageAdapter = CUIListAdapter(assetLoader, this)

        messageRecycler = v.findViewById<CUIRecyclerView>(R.id.messageRecycler).also {
            it.adapter = messageAdapter
            //give the messageRecycler a reference to the icon that floats around in the foreground / is used to animate to
            it.iconReference = v.findViewById(R.id.icon_cui_top)
        }

        v.findViewById<FloatingActionButton>(R.id.close_button).setOnClickListener {
            finishConversation()
        }

        //observe when new data has been added to the adapter
        messageAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                //instruct the adapter to animate a new message's images
                messageAdapter.cellToAnimate = positionStart
                // The recycler is looked up from the root each time instead of using
                // messageRecycler. Both refer to the same view.
                v.findViewById<CUIRecyclerView>(R.id.messageRecycler).scrollToLast()
            }
        })

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //prevent the animation from re-plating again for fragment recreations / when coming back from input screen etc etc
        if (savedInstanceState == null) {

            val cuiIcon = view.findViewById<CUIRecyclerView>(R.id.messageRecycler).iconReference!!

            circularReveal(cuiIcon)

            // The input fragment is kept if already set, so the same instance is attached again
            // rather than a second one being created.
            if (!::inputFragment.isInitialized) {
                inputFragment = CUIInputFragment()
            }

            // The input fragment is only added on first creation. On recreation the fragment
            // manager restores it.
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                replace(R.id.cui_input_fragment, inputFragment)
                commit()
            }
        } else {
            // After recreation no reveal runs, so the conversation is started here only when the
            // view model holds no messages yet.
            if (viewModel.conversationData.value.isNullOrEmpty()) {
                beginTheConversation()
            }
        }

        //funnel all of the adapter controls through the viewModel, making the format independent
        viewModel.conversationData.observe(viewLifecycleOwner, Observer {
            messageAdapter.submitList(it)
        })

        viewModel.emotionEvent.observe(viewLifecycleOwner, Observer {
            it?.let {
                // consumeContent returns content once, so an emotion is not replayed when the
                // observer re-subscribes after a view recreation.
                it.consumeContent()?.let {
                    messageRecycler.iconReference?.injectAnimationToList(it)
                }
            }
        })

        viewModel.clipboard.observe(viewLifecycleOwner, Observer {
            it?.let {
                it.consumeContent()?.let {

                    // The cast fails if the context is null, so this is only reached while the
                    // fragment is attached.
                    val clipboard =
                        context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                    val clip = ClipData.newPlainText("Account Number", it)

                    clipboard.setPrimaryClip(clip)

                    Snackbar.make(view, R.string.cui_copied_to_clipboard, Snackbar.LENGTH_LONG)
                        .show()

                }
            }
        })
    }

    override fun dialNumber(telelphoneNumber: String) {
        // Only the last four digits go into tracking, so the full number is never sent with the
        // event. Numbers shorter than four characters are sent whole.
        val contentValue = "Call -_- ${telelphoneNumber.takeLast(4)}"

        trackingController.trackEventCUIV2(
            "Hand Off",
            contentValue,
            viewModel.conversationalTracking,
            viewModel.conversationID

        )

        viewModel.callNumber(telelphoneNumber)
    }

    fun beginTheConversation() {

        viewModel.clearAllMessages()

        messageRecycler.resetCUIIconPosition()

        viewModel.initialiseAvatarFace()

        //start the conversation
        viewModel.startConversation()
    }

    override fun onStart() {
        super.onStart()
        // The avatar animations only run between onStart and onStop, so they are paused while the
        // fragment is not visible.
        messageRecycler.iconReference?.startAnimations()
    }

    override fun onStop() {
        super.onStop()
        messageRecycler.iconReference?.stopAnimations()
    }

    /**
     * Use circular reveal to hide the cui and finish the conversation activity
     */
    fun finishConversation() {

        viewModel.dismissHintViews()
        view?.let { v ->
            context?.let {
                it.dismissKeyboard(v)
            }
        }

        messageRecycler.iconReference?.let {
            circularHide(it)
        }
    }

    /**
     * Appends the button text to the tracked CUI flow and pushes the flow
     * @param step - when it is MYACCOUNTRESTART the flow is reset to the main menu
     */
    private fun trackCUIFlowString(step: String, buttonText: String?) {
        // An empty or null button text adds nothing to the flow, but the current flow is still
        // pushed below.
        if (!buttonText.isNullOrEmpty()) {

            // The flow grows with every tracked click, e.g. "Main Menu:Orders:Track".
            trackingStringBuilder += ":$buttonText"

            //push the meta-tracking flow this
            trackingController.trackCUIFlow(trackingStringBuilder)

            //reset the tracking flow, if logged in
            if (step.isNotEmpty()) {
                // For a MYACCOUNTRESTART step the appended path is pushed once, then the flow
                // restarts at "Main Menu". The final push below sends "Main Menu" again, so the
                // listener receives it twice.
                if (RESTART_ACCOUNT == step) {
                    //reset tracking
                    trackingStringBuilder = MAIN_MENU_STRING
                    //push the meta-tracking flow this
                    trackingController.trackCUIFlow(trackingStringBuilder)
                }
            }
        }

        //who ever is listening, will be able to decide
        trackingController.trackCUIFlow(trackingStringBuilder)
    }

    private fun circularReveal(cuiIcon: CUIAvatarView) {
        //capture the destination bounds of the cui avatar so it can be animated
        val initialLeaderParams = cuiIcon.layoutParams as CoordinatorLayout.LayoutParams

        val destinationX = initialLeaderParams.leftMargin
        val destinationY = initialLeaderParams.topMargin

        // A zero offset means no launch position was passed, so the icon starts at its layout
        // destination and does not travel.
        val initialPositionX = if (initialX == 0) destinationX else initialX
        val initialPositionY = if (initialY == 0) destinationY else initialY

        //place cui behind the nav icon, animation will bounce forward
        //set position of cui icon based on original position of the nav icon
        (cuiIcon.layoutParams as CoordinatorLayout.LayoutParams).apply {
            this.leftMargin = initialPositionX
            this.topMargin = initialPositionY
            cuiIcon.layoutParams = this
        }

        //the center of the CUI Icon Used to grow the circle, cui avatar + center of the icon offset
        val iconCenterOffset = (resources.getDimension(R.dimen.cui_icon_size) / 2).toInt()
        // The reveal centre uses the raw initialX/initialY, not the fallback, so with no extra it
        // grows from the icon-size offset near the top-left corner. With a 48px icon and initialX
        // 100, cx is 124.
        val cx = initialX + iconCenterOffset
        val cy = initialY + iconCenterOffset

        view?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {

                // The listener removes itself first so later layout passes do not start the reveal
                // again.
                v.removeOnLayoutChangeListener(this)

                // createCircularReveal throws on a detached view, so the animation is skipped if
                // the fragment was removed before layout.
                if (v.isAttachedToWindow) {

                    // The radius reaches the bottom-right corner of the recycler from the centre,
                    // so the whole view is covered when the reveal ends. For cx 124, cy 124 on a
                    // 1080x1920 recycler it is about 1151.
                    val finalRadius =
                        Math.hypot(
                            (messageRecycler.width - cx).toDouble(),
                            (messageRecycler.height - cy).toDouble()
                        ).toFloat()

                    val circularReveal =
                        ViewAnimationUtils.createCircularReveal(v, cx, cy, 40f, finalRadius)

                    circularReveal.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {}

                        override fun onAnimationEnd(animation: Animator) {
                            // The conversation only starts once the reveal ends, so the first
                            // messages are not animated under the growing circle. A restored
                            // fragment calls beginTheConversation directly instead.
                            beginTheConversation()
                        }

                        override fun onAnimationCancel(animation: Animator?) {}

                        override fun onAnimationStart(animation: Animator?) {}
                    })

                    circularReveal.start()

                    if (cuiIcon.isAttachedToWindow) {
                        // Create animation.
                        val a = object : Animation() {
                            override fun applyTransformation(
                                interpolatedTime: Float,
                                t: Transformation?
                            ) {
                                //move X to original X and Y to original Y during animation
                                (cuiIcon.layoutParams as CoordinatorLayout.LayoutParams).apply {
                                    // This moves linearly from the launch position to the layout
                                    // margins, in step with the reveal because it shares its
                                    // duration.
                                    this.leftMargin =
                                        (initialPositionX + (destinationX - initialPositionX) * interpolatedTime).toInt()
                                    this.topMargin =
                                        (initialPositionY + (destinationY - initialPositionY) * interpolatedTime).toInt()
                                    cuiIcon.layoutParams = this
                                }
                            }
                        }
                        // Set custom duration.
                        a.duration = circularReveal.duration
                        // Start the icon's animation
                        cuiIcon.startAnimation(a)
                    }
                }
            }
        })
    }

    private fun circularHide(cuiIcon: CUIAvatarView) {
        val rootViewLocation = IntArray(2)
        messageRecycler.getLocationOnScreen(rootViewLocation)

        val avatarLayoutParams = cuiIcon.layoutParams as CoordinatorLayout.LayoutParams

        //capture the initial animation position of the cui icon
        val vh =
            messageRecycler.findViewHolderForAdapterPosition(messageAdapter.botFocusIndex) as? CUIListAdapter.AvatarViewHolder

        // Without a visible avatar cell at botFocusIndex, the hide starts from the current left
        // margin at the bottom edge of the view, so the icon rises from below.
        val iconBounds = vh?.getIconPositionRect(
            requireView().findViewById<CUIAvatarView>(R.id.icon_cui_top)
        ) ?: Rect(avatarLayoutParams.leftMargin, view?.height ?: 0, 0, 0)

        val startX = iconBounds.left
        val startY = iconBounds.top


        // This is the same zero fallback as in the reveal. With no launch offset the icon returns
        // to its current margins.
        val destinationX = if (initialX == 0) avatarLayoutParams.leftMargin else initialX
        val destinationY = if (initialY == 0) avatarLayoutParams.topMargin else initialY

        //offset to middle of nav back
        val cx =
            (destinationX + (resources.getDimension(R.dimen.cui_icon_size) / 2)).toInt()
        val cy =
            (destinationY + (resources.getDimension(R.dimen.cui_icon_size) / 2)).toInt()

        // Create animation.
        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // The recycler fades out together with the shrinking circle, reaching zero alpha
                // when the icon arrives.
                messageRecycler.alpha = 1f - interpolatedTime

                //move X to original X and Y to original Y during animation

                (cuiIcon.layoutParams as CoordinatorLayout.LayoutParams).apply {
                    this.leftMargin =
                        (startX + (destinationX - startX) * interpolatedTime).toInt()
                    this.topMargin =
                        (startY + (destinationY - startY) * interpolatedTime).toInt()
                    cuiIcon.layoutParams = this
                }
            }
        }

        val finalRadius =
            Math.hypot(
                (messageRecycler.width - cx).toDouble(),
                (messageRecycler.height - cy).toDouble()
            ).toFloat()

        // This runs the reveal backwards, shrinking from the full radius to 0 around the launch
        // point.
        val circularHide =
            ViewAnimationUtils.createCircularReveal(view, cx, cy, finalRadius, 0f)

        circularHide.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator) {
                //hide the animating icon
                view?.findViewById<CUIAvatarView>(R.id.icon_cui_top)?.stopAnimations()
                // The view is made invisible before finishing so nothing shows through during the
                // activity exit transition.
                view?.visibility = View.INVISIBLE

                activity?.finishAfterTransition()
            }

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}
        })

        circularHide.start()

        //remove 50 to end the CUI animation early
        a.duration = (circularHide.duration) - 50
        cuiIcon.startAnimation(a)
    }

    override fun selectItem(item: ConversationalOrderItem) {
        val nextIntent = item.next
        trackingController.trackEventCUIV2(
            "Send Message",
            nextIntent,
            viewModel.conversationalTracking,
            viewModel.conversationID

        )

        // The event is tracked even when the UI is locked, so repeated taps are each recorded
        // while only the first reaches the viewModel. The lock is released in onResume.
        if (!lockedUI) {
            //prevent some rage clicks
            lockedUI = true
            viewModel.orderItemSelected(item)
        }
    }

    override fun selectOrder(parcel: ConversationalOrderParcel) {
        val contentValue = capitalizeWords(parcel.actionTitle)
        trackingController.trackEventCUIV2(
            "User Interaction",
            contentValue,
            viewModel.conversationalTracking,
            viewModel.conversationID

        )

        if (!lockedUI) {
            //prevent some rage clicks
            lockedUI = true
            viewModel.orderParcelSelected(parcel)
        }
    }

    override fun selectOption(option: ConversationalOption) {
        // A click is tracked here only when the viewModel holds no tracked message ID. The flow
        // string is tracked regardless.
        if (viewModel.trackMessageID.isNullOrEmpty()) {
            val contentValue = "Click Button -_- ${option.title}"
            trackingController.trackEventCUIV2(
                "User Interaction",
                contentValue,
                viewModel.conversationalTracking,
                viewModel.conversationID

            )
        }

        trackCUIFlowString(option.next, option.title)
        viewModel.optionSelected(option)
    }

    override fun selectListItem(item: ConversationalListItem) {
        val nextIntent = "List -_- ${item.nextIntent}"
        trackingController.trackEventCUIV2(
            "Send Message",
            nextIntent,
            viewModel.conversationalTracking,
            viewModel.conversationID

        )

        viewModel.listElementSelected(item)
    }

    override fun videoPlayed(video: ConversationalVideo) {
        trackingController.trackEventCUIV2(
            "User Interaction",
            "Play Video",
            viewModel.conversationalTracking,
            viewModel.conversationID

        )
    }

    override fun setNextIntent(next: String) {
        viewModel.storedNextStep = CUIViewModel.NextStep(next)
    }

    private fun capitalizeWords(text: String): String {
        // Every word is lower-cased with Locale.ROOT and then its first letter is upper-cased,
        // e.g. "TRACK my PARCEL" becomes "Track My Parcel". Repeated spaces give empty words,
        // which are kept.
        return text.split(" ")
            .joinToString(separator = " ") { it.lowercase(Locale.ROOT).capitalize() }
    }


    override fun onResume() {
        super.onResume()

        // Returning to the screen unlocks the order buttons again after a selection opened another
        // screen.
        lockedUI = false

        viewModel.returnToConversation()
    }

    companion object {
        const val ICON_OFFSET = "ICON_OFFSET"

        private const val MAIN_MENU_STRING = "Main Menu"
        private const val RESTART_ACCOUNT = "MYACCOUNTRESTART"
    }

}
