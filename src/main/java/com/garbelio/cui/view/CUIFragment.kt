/*
 * Runs the conversational chat screen: a message list fed by the view model of the hosting
 * CUIActivity, an input child fragment, and an avatar icon that moves during circular reveal and
 * hide animations. onCreate reads the icon's launch offset from the activity intent, and
 * onCreateView inflates the binding, wires the adapter and adds the input fragment. On a fresh
 * start onViewCreated plays the reveal, which starts the conversation when it ends, and subscribes
 * the list and icon to the view model's LiveData. Taps in list cells come back through
 * ICUIClickCallbacks and are passed to the view model. finishConversation runs the hide animation,
 * and the activity finishes when that animation ends.
 */
package com.garbelio.cui.view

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
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.garbelio.chat.R
import com.garbelio.chat.databinding.FragmentCuiBinding
import com.garbelio.cui.CUIActivity
import com.garbelio.cui.assets.INetworkAssetLoader
import com.garbelio.cui.fragment.IFragmentControls
import com.garbelio.cui.navigation.currentTopFragment
import com.garbelio.cui.view.components.CUIAvatarView
import com.garbelio.cui.viewmodel.CUIViewModel
import com.garbelio.cui.viewmodel.ICUIClickCallbacks
import com.melrevia.cui.data.ConversationalListItem
import com.melrevia.cui.data.ConversationalOption
import com.melrevia.cui.data.ConversationalOrderItem
import com.melrevia.cui.data.ConversationalOrderParcel
import com.garbelio.platform.utils.context.dismissKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.hypot

@AndroidEntryPoint
class CUIFragment: Hilt_CUIFragment(), IFragmentControls, ICUIClickCallbacks {

    /**
     * Injected by Hilt before onCreateView, which passes it to the list adapter.
     */
    @Inject
    lateinit var assetLoader: INetworkAssetLoader

    /**
     * Not created here: onCreate takes the hosting CUIActivity's view model, so the conversation
     * state belongs to the activity and outlives this fragment's views.
     */
    private lateinit var cuiViewModel: CUIViewModel
    /**
     * Both are assigned in onCreateView, so onViewCreated, onStart, onStop and finishConversation
     * must not run before it.
     */
    private lateinit var messageAdapter: CUIListAdapter
    private lateinit var messageRecycler: CUIRecyclerView

    /**
     * Used for circular reveal & hide animation
     */
    private var initialX = 0
    /**
     * Zero means no offset was supplied, so a real offset of 0 on one axis is treated the same way
     * and falls back to the icon's layout margin on that axis.
     */
    private var initialY = 0

    /**
     * Set to null in onDestroyView, so code that may run after the view is gone reads it through
     * ?. calls.
     */
    private var binding: FragmentCuiBinding? = null
    /**
     * Set by selectItem and selectOrder, and cleared only in onResume and when this fragment
     * becomes the top of the back stack again.
     */
    private var lockedUI = false // Prevents multiple inputs during view transition (e.g. tapping an item multiple times on order screen)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): CoordinatorLayout? {
        binding = FragmentCuiBinding.inflate(inflater, container, false)

        // The adapter gets this fragment as its click callbacks, so taps in list cells arrive at
        // selectItem, selectOption and the other overrides below.
        messageAdapter = CUIListAdapter(assetLoader, this)

        binding?.apply {
            messageRecycler = d.apply {
                adapter = messageAdapter
                // This icon is the one finishConversation hides and onStart and onStop animate.
                iconReference = b
            }

            c.setOnClickListener {
                finishConversation()
            }
        }

        // Register an observer to scroll items to last when chat list changes
        messageAdapter.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
            // positionStart is the first new row. Appending two messages to a list of five gives
            // 5, so the adapter knows which cell to animate before the list scrolls to the end.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                messageAdapter.cellToAnimate = positionStart
                binding?.d?.scrollToLast()
            }
        })

        childFragmentManager.beginTransaction().apply {
            add(R.id.F, CUIInputFragment(), "CUI Input")
            commit()
        }

        return binding?.root
    }

    /**
     * Moves the icon from its spot in the chat back to the launch offset while the list fades out
     * and the reveal circle shrinks to nothing. The end listener then hides the view and finishes
     * the activity.
     */
    private fun circularHide(cuiIcon: CUIAvatarView) {
        val location = IntArray(2) { 0 }
        messageRecycler.getLocationOnScreen(location)

        val params = cuiIcon.layoutParams as CoordinatorLayout.LayoutParams

        // Returns null when that row is not laid out or is not an avatar row. In that case the
        // icon starts from the bottom edge of the view at its current left margin.
        val holder = messageRecycler.findViewHolderForAdapterPosition(messageAdapter.botFocusIndex)
        val messageHolder = holder as? CUIListAdapter.AvatarViewHolder

        val iconLocation = binding?.b?.let { animationView ->
            messageHolder?.getIconPositionRect(animationView) ?: Rect(params.leftMargin, view?.height ?: 0, 0, 0)
        } ?: Rect(params.leftMargin, view?.height ?: 0, 0, 0)

        // Initial starting point for the icon
        val iconStartingX = iconLocation.left
        val iconStartingY = iconLocation.top

        // Determine where our eventual finishing location should be
        val finishingX = if(initialX == 0) params.leftMargin else initialX
        val finishingY = if(initialY == 0) params.topMargin else initialY

        // Half of this dimension is added to the finishing corner to get the circle centre. A
        // finish of (100, 200) and a dimension of 48 give a centre of (124, 224).
        val stroke =  resources.getDimension(R.dimen.b) / 2f

        val centreX = (finishingX + stroke).toInt()
        val centreY = (finishingY + stroke).toInt()

        // Fade out the chat messages and move the CUI icon back to its starting point
        val iconAnimation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                messageRecycler.alpha = 1f - interpolatedTime
                val iconParams = cuiIcon.layoutParams as CoordinatorLayout.LayoutParams
                // Linear interpolation: a start of 300, a finish of 100 and time 0.5 give 300 +
                // (-200 × 0.5) = 200.
                iconParams.leftMargin = (iconStartingX + (finishingX - iconStartingX) * interpolatedTime).toInt()
                iconParams.topMargin = (iconStartingY + (finishingY - iconStartingY) * interpolatedTime).toInt()
                cuiIcon.layoutParams = iconParams
            }
        }

        // Calculate radius based on starting position and size of view
        val maxSize = hypot((messageRecycler.width - centreX).toDouble(), (messageRecycler.height - centreY).toDouble()).toFloat()

        // Create a circular reveal which acts as the reverse of chat showing on open
        val revealAnimation = ViewAnimationUtils.createCircularReveal(view, centreX, centreY, maxSize, 0f)

        // Complete the reverse of circular reveal when the animation is finished
        revealAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {}

            // Only the end callback finishes the activity; a cancelled reveal leaves the screen as
            // it is.
            override fun onAnimationEnd(animation: Animator) {
                binding?.b?.stopAnimations()
                view?.visibility = View.INVISIBLE
                activity?.finishAfterTransition()
            }

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}

        })

        // Animate the circular reveal and cui icon together
        revealAnimation.start()
        iconAnimation.duration = revealAnimation.duration - 50 // Finish 50ms early
        cuiIcon.startAnimation(iconAnimation)
    }

    /**
     * Places the icon at the launch offset, then after the next layout grows the reveal circle
     * from radius 40 while sliding the icon back to the margins it had in the layout.
     */
    private fun circularReveal(cuiIcon: CUIAvatarView) {
        val params = cuiIcon.layoutParams as CoordinatorLayout.LayoutParams

        // Default positions to layout parameters (in case explicit parameters not provided)
        val finishingX = params.leftMargin
        val finishingY = params.topMargin

        // Determine where our starting location should be
        val startingX = if(initialX == 0) finishingX else initialX
        val startingY = if(initialY == 0) finishingY else initialY

        // Position cui icon exactly where it should be on the other view
        params.leftMargin = startingX
        params.topMargin = startingY
        // Reassigning the params makes the icon draw at the starting point before the reveal
        // begins.
        cuiIcon.layoutParams = params

        // Icon halfway point is determined to start the circular reveal
        val halfwayPoint =  resources.getDimension(R.dimen.b) / 2f

        val xPos = initialX + halfwayPoint.toInt()
        val yPos = initialY + halfwayPoint.toInt()

        // The reveal needs a laid-out view with a real size. The listener removes itself first, so
        // the reveal starts only once.
        view?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                v.removeOnLayoutChangeListener(this)
                // A circular reveal cannot be started on a view that is not attached to a window.
                if (v.isAttachedToWindow) {
                    // Calculate radius based on distance to far side of container
                    val maxSize = hypot((messageRecycler.width - xPos).toDouble(), (messageRecycler.height - yPos).toDouble()).toFloat()

                    val revealAnimation = ViewAnimationUtils.createCircularReveal(v, xPos, yPos, 40f, maxSize)

                    //Start conversation following completion of reveal animation
                    revealAnimation.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationCancel(animation: Animator) {}

                        // The conversation starts only on a normal end; a cancelled reveal never
                        // starts it.
                        override fun onAnimationEnd(animation: Animator) {
                            beginTheConversation()
                        }

                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}
                    })

                    // Animate the circular reveal and cui icon together
                    revealAnimation.start()

                    if (cuiIcon.isAttachedToWindow) {
                        val chatCUIAnimation = object : Animation() {
                            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                                val iconParams = cuiIcon.layoutParams as CoordinatorLayout.LayoutParams
                                iconParams.leftMargin = (startingX + (finishingX - startingX) * interpolatedTime).toInt()
                                iconParams.topMargin = (startingY + (finishingY - startingY) * interpolatedTime).toInt()
                                cuiIcon.layoutParams = iconParams
                            }
                        }

                        // The icon uses the same duration as the reveal, so it reaches its margins
                        // as the circle finishes.
                        chatCUIAnimation.duration = revealAnimation.duration
                        cuiIcon.startAnimation(chatCUIAnimation)
                    }
                }
            }
        })
    }

    /**
     * Clears the old messages before starting, so the new conversation's first message is not
     * added after stale rows.
     */
    fun beginTheConversation() {
        cuiViewModel.clearAllMessages()

        // Always return to full size and remove any animation effects on icon
        messageRecycler.resetCUIIconPosition()

        // new avatar face will be shown on screen entry!
        cuiViewModel.initialiseAvatarFace()

        cuiViewModel.startConversation()
    }

    override fun dialNumber(telephoneNumber: String) {
        cuiViewModel.callNumber(telephoneNumber)
    }

    /**
     * If the icon reference is null, no hide runs and the activity is not finished by this method.
     */
    fun finishConversation() {
        cuiViewModel.dismissHintViews()

        view?.let { messageView ->
            context?.dismissKeyboard(messageView)
        }

        if(messageRecycler.iconReference != null) {
            circularHide(messageRecycler.iconReference!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This assumes the fragment is always hosted by CUIActivity.
        cuiViewModel = (activity as CUIActivity).viewModel

        activity?.apply {
            // Incoming rectangle offset values - return to 0 if not found
            (intent?.getSerializableExtra(ICON_OFFSET) as? Pair<Int, Int>?).also {
                initialX = it?.first ?: 0
                initialY = it?.second ?: 0
            }
        }

        // When a fragment pushed over this one is popped, this fragment unlocks input and resumes
        // the conversation, just as onResume does.
        parentFragmentManager.addOnBackStackChangedListener {
            val topFragment = parentFragmentManager.currentTopFragment
            if(topFragment != null && topFragment is CUIFragment) {
                lockedUI = false
                cuiViewModel.returnToConversation()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        lockedUI = false
        cuiViewModel.returnToConversation()
    }

    override fun onStart() {
        super.onStart()
        // The icon animates only between onStart and onStop, so it stops while the screen is not
        // visible.
        messageRecycler.iconReference?.startAnimations()
    }

    override fun onStop() {
        super.onStop()
        messageRecycler.iconReference?.stopAnimations()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh start plays the opening reveal, which begins the conversation when it ends.
        // After recreation the reveal is skipped and the conversation begins at once, unless the
        // activity's view model still holds it.
        if(savedInstanceState == null) {
            circularReveal(binding?.d?.iconReference!!)
        }
        else if (cuiViewModel.conversationData.value.isNullOrEmpty()) {
            beginTheConversation()
        }

        // submitList diffs the new list. Appended rows trigger the insert observer from
        // onCreateView, which animates and scrolls.
        cuiViewModel.conversationData.observe(viewLifecycleOwner) { list ->
            messageAdapter.submitList(list)
        }

        cuiViewModel.emotionEvent.observe(viewLifecycleOwner) { listenerEvent ->
            listenerEvent?.consumeContent()?.let {
                messageRecycler.iconReference?.injectAnimationToList(it)
            }
        }

        cuiViewModel.clipboard.observe(viewLifecycleOwner, Observer { event ->
            event?.consumeContent()?.let { msg ->
                val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The message is copied as plain text under this label, then a long snackbar
                // confirms the copy.
                val clip = ClipData.newPlainText("Account Number", msg)
                clipboard.setPrimaryClip(clip)
                Snackbar.make(view, R.string.a, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    override fun selectItem(item: ConversationalOrderItem) {
        // The first tap locks input, and further item or parcel taps are ignored until onResume or
        // a return to this fragment unlocks it.
        if(!lockedUI) {
            lockedUI = true
            cuiViewModel.orderItemSelected(item)
        }
    }

    /**
     * List items and options are not guarded by lockedUI, so repeated taps reach the view model
     * each time.
     */
    override fun selectListItem(item: ConversationalListItem) {
        cuiViewModel.listElementSelected(item)
    }

    override fun selectOption(option: ConversationalOption) {
        // The flow is tracked with the option's next step and title before the view model acts on
        // the option.
        cuiViewModel.trackFlow(option.next, option.title)
        cuiViewModel.optionSelected(option)
    }

    override fun selectOrder(parcel: ConversationalOrderParcel) {
        if(!lockedUI) {
            lockedUI = true

            cuiViewModel.orderParcelSelected(parcel)
        }
    }

    override fun setNextIntent(next: String) {
        // Only stores the step on the view model; nothing here acts on it.
        cuiViewModel.storedNextStep = CUIViewModel.NextStep(next)
    }

    companion object {
        const val TAG = "CUI"
        /**
         * Intent extra key read in onCreate; it holds a Pair of the icon's x and y offsets.
         */
        const val ICON_OFFSET = "ICON_OFFSET"
        fun createBundle() = bundleOf()
    }

}
