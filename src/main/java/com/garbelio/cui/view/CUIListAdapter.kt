/*
 * Renders a chat conversation in a RecyclerView, picking one view holder per message kind: speech
 * bubbles, typing dots, option buttons, selectable lists, a credit balance chart and expandable
 * orders. The adapter maps each item's runtime type to a view-type code in getItemViewType, and
 * onCreateViewHolder turns that code into a holder. Binding assigns the item to the holder's data
 * property, whose setter rebuilds that holder's views. submitList also records the position of the
 * newest bot item so that only that bubble hides its face icon. Taps on options, list rows, phone
 * links and order buttons go to the ICUIClickCallbacks passed in, and order images load through
 * the INetworkAssetLoader.
 */
package com.garbelio.cui.view

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TableRow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import com.garbelio.chat.R
import com.garbelio.chat.databinding.ElementCreditBalanceMessageBinding
import com.garbelio.chat.databinding.ElementListMessageBinding
import com.garbelio.chat.databinding.ElementMessageBinding
import com.garbelio.chat.databinding.ElementOptionsMessageBinding
import com.garbelio.chat.databinding.ElementOrderItemBinding
import com.garbelio.chat.databinding.ElementOrderMessageBinding
import com.garbelio.chat.databinding.ElementOrderParcelBinding
import com.garbelio.chat.databinding.ElementThinkingMessageBinding
import com.garbelio.cui.assets.INetworkAssetLoader
import com.garbelio.cui.viewmodel.ICUIClickCallbacks
import com.melrevia.cui.data.ConversationalBase as ConversationBase
import com.melrevia.cui.data.ConversationalCredit
import com.melrevia.cui.data.ConversationalElement
import com.melrevia.cui.data.ConversationalList
import com.melrevia.cui.data.ConversationalListItem
import com.melrevia.cui.data.ConversationalOptions
import com.melrevia.cui.data.ConversationalOrders
import com.melrevia.cui.data.ConversationalThinkingEntity
import com.melrevia.cui.data.ConversationalVideo
import com.garbelio.domain.R as DomainR
import com.garbelio.fuse.R as FuseR
import com.garbelio.platform.R as PlatformR
import com.garbelio.platform.extension.toPx

import java.net.MalformedURLException
import java.net.URL
import java.sql.Timestamp
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

import kotlin.math.max
import kotlin.math.min

/**
 * Layout codes returned by calculateGridSize: LARGE puts one button in each row, MEDIUM puts two
 * buttons in each row, and SMALL puts every button in a single row.
 */
private const val LARGE_BUTTONS = 2
private const val MEDIUM_BUTTONS = 1
private const val SMALL_BUTTONS = 0

/**
 * Items are diffed by CUIDiffCallback. assetLoader is public because the inner OrdersViewHolder
 * uses it to fetch product images.
 */
class CUIListAdapter(
    val assetLoader: INetworkAssetLoader,
    private val callback: ICUIClickCallbacks
) : ListAdapter<ConversationBase, CUIListAdapter.CUIBaseViewHolder>(CUIDiffCallback()) {

    /**
     * View-type codes returned by getItemViewType. VIDEO_VIEW_ELEMENT has no branch in
     * onCreateViewHolder, so video items fall to the else branch and are shown in a
     * ChatViewHolder.
     */
    companion object {
        const val SPEECH_VIEW_ELEMENT = 0
        const val THINKING_VIEW_ELEMENT = 1
        const val ORDERS_VIEW_ELEMENT = 2
        const val OPTIONS_VIEW_ELEMENT = 3
        const val LIST_VIEW_ELEMENT = 4
        const val VIDEO_VIEW_ELEMENT = 5
        const val CREDIT_VIEW_ELEMENT = 6

        /**
         * Compiled once on first use and shared by all chat holders. It matches 4 or 5 digits, an
         * optional space, 3 digits, an optional space, then 3 or 4 digits. For example, "12345 678
         * 901" and "1234567890" both match.
         */
        private val patternTel: Pattern by lazy {
            Pattern.compile("[0-9]{4,5}[ ]?[0-9]{3}[ ]?[0-9]{3,4}")
        }
    }

    /**
     * Position of the latest message from the bot. Used when
     * binding to decide which face to hide.
     */
    var botFocusIndex = -1

    /**
     * The position of the cell to animate on its next bind.
     */
    var cellToAnimate = -1

    /**
     * The holder builds its UI in the data setter. Both animation and face toggling run after the
     * data is set, so they act on the freshly bound views.
     */
    override fun onBindViewHolder(holder: CUIBaseViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.data = item

            // This is a one-shot trigger. Clearing cellToAnimate stops the entry animation from
            // replaying when the same position is rebound later, for example after a scroll or a
            // notifyItemChanged.
            if (position == cellToAnimate) {
                holder.animateEntry()
                cellToAnimate = -1
            }
        }

        (holder as? ChatViewHolder)?.toggleFaceVisibility(position != botFocusIndex)
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself. Only the
     * speech, options, orders and list holders receive the click callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CUIBaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder = when (viewType) {

            // Only THINKING_VIEW_ELEMENT, ORDERS_VIEW_ELEMENT and LIST_VIEW_ELEMENT get inner
            // classes, because those holders need the adapter itself. ThinkingViewHolder is the
            // exception among them that uses no adapter state. The order holder calls assetLoader.
            CUIListAdapter.THINKING_VIEW_ELEMENT -> ThinkingViewHolder(
                ElementThinkingMessageBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            CUIListAdapter.SPEECH_VIEW_ELEMENT -> ChatViewHolder(
                ElementMessageBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), callback
            )

            CUIListAdapter.OPTIONS_VIEW_ELEMENT -> OptionsViewHolder(
                ElementOptionsMessageBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), callback
            )

            CUIListAdapter.CREDIT_VIEW_ELEMENT -> CreditViewHolder(
                ElementCreditBalanceMessageBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            CUIListAdapter.ORDERS_VIEW_ELEMENT -> OrdersViewHolder(
                ElementOrderMessageBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), callback
            )

            CUIListAdapter.LIST_VIEW_ELEMENT -> ListViewHolder(
                ElementListMessageBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), callback
            )

            else -> ChatViewHolder(
                ElementMessageBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), callback
            )
        }
        return viewHolder
    }

    /**
     * The order of checks matters only if a data class matches more than one branch; the first
     * branch that matches wins. Any type not listed, including plain ConversationalElement speech,
     * maps to SPEECH_VIEW_ELEMENT.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ConversationalThinkingEntity -> CUIListAdapter.THINKING_VIEW_ELEMENT
            is ConversationalOrders -> CUIListAdapter.ORDERS_VIEW_ELEMENT
            is ConversationalOptions -> CUIListAdapter.OPTIONS_VIEW_ELEMENT
            is ConversationalList -> CUIListAdapter.LIST_VIEW_ELEMENT
            is ConversationalVideo -> CUIListAdapter.VIDEO_VIEW_ELEMENT
            is ConversationalCredit -> CUIListAdapter.CREDIT_VIEW_ELEMENT
            else -> CUIListAdapter.SPEECH_VIEW_ELEMENT
        }
    }

    /**
     * ListAdapter diffs the new list asynchronously, but botFocusIndex is computed at once from
     * the list passed in. A null list, or a list with no bot item, leaves botFocusIndex unchanged.
     */
    override fun submitList(list: List<ConversationBase>?) {
        super.submitList(list)

        list?.let {
            // Walks backwards so the first bot item found is the newest. Thinking entities expose
            // isFromTheBot, while speech elements expose fromTheBot.
            for (item in it.asReversed()) {
                if (
                    (item is ConversationalThinkingEntity && item.isFromTheBot)
                    || (item is ConversationalElement && item.fromTheBot)
                ) {
                    // Both the old and the new focus positions are rebound. The previous bot
                    // bubble shows its face again, and the new one hides its face through
                    // toggleFaceVisibility in onBindViewHolder.
                    val oldIndex = botFocusIndex
                    botFocusIndex = it.indexOf(item)

                    // Returns after the first match, so only the latest bot item is ever focused.
                    notifyItemChanged(oldIndex)
                    notifyItemChanged(botFocusIndex)

                    return
                }
            }
        }
    }

    /**
     * Setting data is the single entry point for binding. Subclasses rebuild their views in the
     * setter, and animateEntry is called only for the position named by cellToAnimate.
     */
    abstract class CUIBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun animateEntry()

        abstract var data: ConversationBase?
    }

    /**
     * Base class for holders that draw an avatar image beside the message: the chat and thinking
     * holders.
     */
    abstract class AvatarViewHolder(view: View) : CUIBaseViewHolder(view) {

        /**
         * Get the position of the icon in the window.
         * @return The position of the icon in the screen.
         */
        fun getIconPositionRect(cuiFace: ImageView): Rect {
            // getLocationOnScreen fills the array with the x and y position of the view on screen.
            val loc = IntArray(2)
            cuiFace.getLocationOnScreen(loc)

            // The rectangle's origin is the face image's screen position, but its width and height
            // are those of the whole item view. For example, a face at (40, 900) in a 1080×200
            // item gives Rect(40, 900, 1120, 1100).
            return Rect(
                loc[0],
                loc[1],
                loc[0] + itemView.width,
                loc[1] + itemView.height
            )
        }
    }

    /**
     * Shows the animated typing dots, mirrored depending on whether the bot or the user is typing.
     */
    inner class ThinkingViewHolder(val binding: ElementThinkingMessageBinding) :
        AvatarViewHolder(binding.root) {

        /**
         * These two paddings swap roles between the bot and user layouts so the dots sit the same
         * distance from the avatar side.
         */
        private val originalPaddingStart = 20.toPx
        private val originalPaddingEnd = 11.toPx

        /**
         * A null value is ignored and the previous item is kept. A non-thinking item is stored in
         * the field but leaves the views untouched.
         */
        override var data: ConversationBase? = null
            set(value) {
                if (value != null) {
                    field = value

                    if (value is ConversationalThinkingEntity) {
                        with(binding) {
                            // In the bot case the face is made INVISIBLE rather than GONE, so the
                            // dots keep the space the avatar would take and stay aligned with bot
                            // bubbles.
                            if (value.isFromTheBot) {

                                // Scale the image
                                dotsImage.scaleX = 1f
                                cuiFaceImage.visibility = View.INVISIBLE

                                // Set layout direction
                                dotsImage.layoutDirection = View.LAYOUT_DIRECTION_LTR
                                parent.layoutDirection = View.LAYOUT_DIRECTION_LTR

                                dotsImage.setPadding(
                                    originalPaddingStart,
                                    dotsImage.paddingTop,
                                    originalPaddingEnd,
                                    dotsImage.paddingBottom
                                )

                            } else {
                                // Scale the image
                                dotsImage.scaleX = -1f
                                // In the user case the dots are flipped horizontally with scaleX
                                // -1 and the whole row runs right-to-left. Every visual property
                                // is set in both branches because recycled holders may carry the
                                // other branch's state.
                                cuiFaceImage.visibility = View.VISIBLE

                                // Set layout direction
                                dotsImage.layoutDirection = View.LAYOUT_DIRECTION_RTL
                                parent.layoutDirection = View.LAYOUT_DIRECTION_RTL

                                // Relative padding is used here, so with the RTL direction set
                                // above, the start padding applies on the right side.
                                dotsImage.setPaddingRelative(
                                    originalPaddingEnd,
                                    dotsImage.paddingTop,
                                    originalPaddingStart,
                                    dotsImage.paddingBottom
                                )

                                // Set user icon
                                cuiFaceImage.setImageResource(R.drawable.h)
                            }
                        }
                    }
                }
            }

        /**
         * Loads a fresh AnimatorSet on each call and aims it at the dots image only, not the
         * avatar.
         */
        override fun animateEntry() {
            (AnimatorInflater.loadAnimator(
                itemView.context,
                R.animator.d
            ) as AnimatorSet).apply {
                setTarget(binding.dotsImage)
            }.start()
        }
    }

    /**
     * The view holder for a plain speech bubble message.
     */
    class ChatViewHolder(
        val binding: ElementMessageBinding,
        private val clickCallback: ICUIClickCallbacks
    ) : AvatarViewHolder(binding.root) {

        /**
         * Unlike ThinkingViewHolder, this setter stores a null value and rebuilds the UI.
         * configureUI then does nothing for null.
         */
        override var data: ConversationBase? = null
            set(value) {
                field = value
                configureUI()
            }

        /**
         * Only ConversationalElement items are drawn. Bot messages lay out left-to-right with a
         * tinted bot face and linked phone numbers, while user messages lay out right-to-left with
         * no tint.
         */
        private fun configureUI() {
            data?.let { data ->
                if (data is ConversationalElement) {
                    with(itemView) {
                        // A resourceId of -1 means the text comes from content. Otherwise the
                        // string resource is formatted with dynamicContent as its format argument.
                        if (data.resourceId != -1) {
                            with(binding) {
                                message.text =
                                    message.context.resources.getString(data.resourceId, data.dynamicContent)
                            }
                        } else with(binding) {
                            message.text = data.content
                        }
                        // Every property is set in both branches, because a recycled holder may
                        // have shown the other sender before.
                        if (data.fromTheBot) {
                            layoutDirection = View.LAYOUT_DIRECTION_LTR
                            with(binding) {
                                cuiFace.setColorFilter(
                                    ContextCompat.getColor(
                                        cuiFace.context,
                                        R.color.b
                                    )
                                )
                                cuiFace.setImageResource(R.drawable.g)
                                // This sets the starting face visibility. onBindViewHolder then
                                // overrides it through toggleFaceVisibility, based on
                                // botFocusIndex.
                                cuiFace.visibility =
                                    if (data.focussed) View.INVISIBLE else View.VISIBLE
                                message.setColors(Color.WHITE, R.color.c)
                            }
                            // Runs after the text is set, because it rewrites the TextView text
                            // with a clickable span.
                            linkPhoneNumbers(binding.message, patternTel)
                        } else {
                            // Clearing the color filter undoes the bot tint on recycled holders.
                            layoutDirection = View.LAYOUT_DIRECTION_RTL
                            with(binding) {
                                cuiFace.setColorFilter(null)
                                cuiFace.setImageResource(R.drawable.h)
                                cuiFace.visibility = View.VISIBLE
                                message.setColors(R.color.c, Color.WHITE)
                            }
                        }
                        // The bubble copies the row's direction, so its internal alignment follows
                        // the sender.
                        binding.message.layoutDirection = layoutDirection
                    }

                }
            }
        }

        /**
         * Only the first match in the text is linked, because find() is called once.
         */
        private fun linkPhoneNumbers(textView: TextView, phonePattern: Pattern) {
            val matcher = phonePattern.matcher(textView.text)
            if (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                val phoneNumber = textView.text.subSequence(start, end).toString()
                // StringBuilder copies only the characters, so any spans already on the text are
                // not carried into the new SpannableString.
                val linkedText = StringBuilder(textView.text)
                // The span removes the underline and draws the number in a fixed theme color
                // instead of the default link style.
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun updateDrawState(drawState: TextPaint) {
                        drawState.isUnderlineText = false
                        drawState.color = ContextCompat.getColor(itemView.context, FuseR.color.c)
                    }

                    // A pending next intent is sent once and then cleared, so later taps on the
                    // same number only dial. The dial string strips spaces: "12345 678 901"
                    // becomes "tel:12345678901".
                    override fun onClick(textView: View) {
                        (data as? ConversationalElement)?.let {
                            if (!it.next.isNullOrEmpty()) {
                                clickCallback.setNextIntent(it.next ?: "")
                                it.next = ""
                            }
                        }
                        clickCallback.dialNumber("tel:" + phoneNumber.replace(" ", ""))
                    }
                }
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge from joining the link.
                val ss = SpannableString(linkedText)
                ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.text = ss
                // LinkMovementMethod is needed for the ClickableSpan to receive taps.
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        /**
         * Animates only the message bubble, not the face.
         */
        override fun animateEntry() {
            (AnimatorInflater.loadAnimator(itemView.context, R.animator.c) as AnimatorSet).apply {
                setTarget(binding.message)
            }.start()
        }

        /**
         * Called by the adapter on every bind. Passing false hides the face with INVISIBLE, which
         * keeps its space so bubbles stay aligned.
         */
        fun toggleFaceVisibility(vis: Boolean) {
            binding.cuiFace.visibility = if (vis) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Extract out all the list view population part.
     */
    inner class ListViewHolder(
        private val binding: ElementListMessageBinding,
        private val clickCallback: ICUIClickCallbacks
    ) : CUIBaseViewHolder(binding.root) {

        /**
         * The setter rebuilds all rows each time, so rows from a previous item never remain.
         */
        override var data: ConversationBase? = null
            set(value) {
                field = value
                newConfigureUI()
            }

        /**
         * Called only from newConfigureUI inside its ConversationalList check, so the unchecked
         * casts to ConversationalList hold here.
         */
        private fun createRow(item: ConversationalListItem) = TextView(itemView.context).apply {

            // The locked flag lives on the data item, not on the holder. After one selection,
            // every row of that list, and any rebind of the same item, ignores further taps.
            setOnClickListener {
                (data as? ConversationalList)?.let {
                    if (!it.locked) {
                        it.locked = true
                        clickCallback.selectListItem(item)
                        disableInput()
                    }
                }
            }

            text = item.text
            textSize = 15f
            setTextAppearance(FuseR.style.a)
            // Locked lists are drawn in R.color.b without the trailing drawable. Unlocked lists
            // use FuseR.color.c, which is the color disableInput animates away from.
            setTextColor(
                if ((data as ConversationalList).locked) ContextCompat.getColor(
                    context,
                    R.color.b
                )
                else ContextCompat.getColor(
                    context,
                    FuseR.color.c
                )
            )

            // A width of MATCH_PARENT with weight 1 makes each row fill the vertical LinearLayout
            // holder.
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f
            )

            setPadding(
                0,
                resources.getDimensionPixelOffset(PlatformR.dimen.std_padding),
                0,
                resources.getDimensionPixelOffset(PlatformR.dimen.std_padding)
            )

            setLayoutParams(params)

            gravity = Gravity.CENTER_VERTICAL

            // Only unlocked rows get the trailing drawable.
            if (!(data as ConversationalList).locked) {
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.drawable.f),
                    null
                )
            }
        }

        /**
         * Animates every row's text and compound drawables at the same time, giving the locked
         * look without rebuilding the rows.
         */
        private fun disableInput() {
            // The animator runs from R.color.b to FuseR.color.c. Because it is played with
            // reverse(), the rows move from the unlocked color to the locked color.
            val rowColorAnimator = ValueAnimator.ofObject(
                ArgbEvaluator(),
                ContextCompat.getColor(itemView.context, R.color.b),
                ContextCompat.getColor(itemView.context, FuseR.color.c)
            )

            // A new color filter is built each frame with SRC_IN, so the drawables take the
            // animated color while keeping their shape.
            rowColorAnimator.addUpdateListener { animation ->
                val color = animation.animatedValue as Int

                with(binding.cuiListOptionHolder) {
                    for (i in 0 until childCount) {
                        val child = getChildAt(i)

                        if (child is TextView) {
                            val filter =
                                PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                            child.setTextColor(color)

                            for (drawable in child.compoundDrawables) {
                                if (drawable != null) {
                                    drawable.colorFilter = filter
                                }
                            }
                        }
                    }
                }
            }

            // Uses the platform's short animation time.
            rowColorAnimator.duration =
                itemView.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            // reverse() starts playback from the end value, so the last frame leaves rows in
            // R.color.b, the same color createRow uses for locked rows.
            rowColorAnimator.reverse()
        }

        /**
         * Null data leaves the existing rows in place. Any non-null item clears them, and only a
         * ConversationalList adds new ones.
         */
        private fun newConfigureUI() {
            data?.let { data ->

                binding.cuiListOptionHolder.removeAllViews()

                if (data is ConversationalList) {
                    with(binding) {
                        cuiListHeader.text = data.header
                    }

                    // One TextView row is added per item, in list order.
                    data.items.forEach { item ->
                        binding.cuiListOptionHolder.addView(
                            createRow(item)
                        )
                    }
                }
            }
        }

        /**
         * The list, credit and order holders share the animator R.animator.b, each aimed at its
         * own container.
         */
        override fun animateEntry() {
            (AnimatorInflater.loadAnimator(
                itemView.context,
                R.animator.b
            ) as AnimatorSet).apply {
                setTarget(binding.cuiListContainer)
            }.start()
        }
    }

    /**
     * Draws a credit summary: three bars for balance, available credit and the buy-now-pay-later
     * amount, with money labels that count up when the item is bound.
     */
    inner class CreditViewHolder(
        private val binding: ElementCreditBalanceMessageBinding
    ) : CUIBaseViewHolder(binding.root) {

        override fun animateEntry() {
            (AnimatorInflater.loadAnimator(
                itemView.context,
                R.animator.b
            ) as AnimatorSet).apply {
                setTarget(binding.cuiCreditContainer)
            }.start()
        }

        /**
         * Works out the bar heights.
         * @return The balance, available and BNPL bar heights.
         */
        private fun calculate(item: ConversationalCredit): Triple<Double, Double, Double> {
            // The tallest a balance bar can be. availableH below is not clamped to this value.
            val maxH = 80f.toPx               // 80dp
            var minH = 0.0

            var buyTotalH = 0.0
            var balanceH = 0.0
            var availableH = 0.0

            // Bars only get a minimum height when there is a BNPL balance
            if (item.bnplBalance > 0) {
                // When there is a BNPL balance, minH lifts small bars so both the balance bar and
                // the BNPL section stay visible.
                minH = 22f.toPx.toDouble()    // 22dp
            }

            // Heights scale with the share of the limit. For example, with limit 1000 and
            // available 250, availableH is 0.25 × maxH. An available amount above the limit gives
            // a height above maxH.
            availableH =
                (item.available / item.limit) * maxH

            // balanceH is clamped into the range [minH, maxH]. A balance of 1500 on a 1000 limit
            // gives 1.5 × maxH, which is capped to maxH.
            balanceH = (item.balance / item.limit) * maxH
            balanceH = max(minH, min(balanceH, maxH.toDouble()))

            // A BNPL amount greater than the balance fills the whole balance bar. Otherwise the
            // BNPL section takes its share of the balance bar.
            if (item.bnplBalance != 0.0) {
                if (item.balance != 0.0) {
                    if (item.bnplBalance > item.balance) {
                        buyTotalH = balanceH
                    } else {
                        // Example: with bnpl 100, balance 500 and limit 1000, balanceH is 0.5 ×
                        // maxH and buyTotalH is 0.2 × 0.5 × maxH = 0.1 × maxH. That value is
                        // raised to minH if it is smaller.
                        buyTotalH = item.bnplBalance / item.balance * balanceH
                        buyTotalH = max(buyTotalH, minH)
                        // The balance bar is kept at least twice minH tall, so a BNPL section of
                        // minH height still leaves balance visible above it.
                        balanceH = max(balanceH, 2 * minH)
                    }
                } else {
                    // With no balance but some BNPL amount, both bars fall back to the minimum
                    // height.
                    balanceH = minH
                    buyTotalH = minH
                }
            }

            // The result is ordered as (balance, available, BNPL), and present reads it through
            // first, second and third in that order.
            return Triple(balanceH, availableH, buyTotalH)
        }

        /**
         * Each bind restyles the views and replays the bar and money animations.
         */
        override var data: ConversationBase? = null
            set(value) {
                field = value
                newConfigureUI()
            }

        private fun newConfigureUI() {
            data?.let { item ->

                if (item is ConversationalCredit) {

                    // style must run before present. style sets the BNPL amount's alpha to 0, and
                    // present then fades it back in.
                    style(item)

                    present(
                        item,
                        calculate(item)
                    )
                }
            }
        }

        /**
         * Sets text and colors only. Sizes and animations are handled by present.
         */
        private fun style(item: ConversationalCredit) {

            with(binding) {

                val context = root.context

                // Show how much is owing
                cuiCreditBnplAmt.text = context.getString(
                    R.string.c,
                    currencyFormat(item.bnplBalance.toFloat())
                )

                // Start hidden, we'll animate this bad boy in.  Watch!
                cuiCreditBnplAmt.alpha = 0f

                // The APR label becomes INVISIBLE rather than GONE when the APR is zero, so the
                // layout does not shift.
                if (item.apr == 0.0) {
                    installmentCardChargeApr.visibility = View.INVISIBLE
                } else {
                    installmentCardChargeApr.visibility = View.VISIBLE
                    installmentCardChargeApr.text = context.resources.getString(
                        R.string.b,
                        item.apr
                    )
                }

                // The limit is always shown
                availableLabel.text = context.resources.getString(
                    R.string.f,
                    currencyFormat(item.limit.toFloat(), decimalPlaces = 0)
                )

                // Start hidden, we'll animate this bad boy in.  Watch!
                cuiCreditBnplAmt.alpha = 0f

                // Draw the bar sections, filling ourselves with excitement.
                val availableColor = if (item.available == 0.0) {
                    // When no credit is available, the available amount, its currency label and
                    // its bar switch to FuseR.color.d.
                    ContextCompat.getColor(
                        context,
                        FuseR.color.d
                    )
                } else {
                    ContextCompat.getColor(
                        context,
                        FuseR.color.c
                    )
                }

                // All the text for the available label should be the same color
                cuiCreditAvailableAmt.setTextColor(availableColor)
                availableCurrency.setTextColor(availableColor)
                cuiCreditAvailableBar.setBackgroundColor(availableColor)

                // The limit label is disabled once the balance goes over the limit.
                availableLabel.isEnabled = item.balance <= item.limit

                // Going over the limit switches the balance elements to FuseR.color.e and the BNPL
                // bar to R.color.a. A balance exactly at the limit keeps the normal colors.
                val alreadyBoughtColor = if (item.balance > item.limit) {
                    ContextCompat.getColor(
                        context,
                        FuseR.color.e
                    )
                } else {
                    ContextCompat.getColor(
                        context,
                        FuseR.color.d
                    )
                }

                // All the balance elements share the same color
                cuiCreditBalanceAmt.setTextColor(alreadyBoughtColor)
                spentCurrency.setTextColor(alreadyBoughtColor)
                cuiCreditBalanceBar.setBackgroundColor(alreadyBoughtColor)

                // Uses the same over-limit test as the balance colors, so the BNPL bar and the
                // balance bar change together.
                val buyNowPayLaterColor = if (item.balance > item.limit) {
                    ContextCompat.getColor(
                        context,
                        R.color.a
                    )
                } else {
                    ContextCompat.getColor(
                        context,
                        FuseR.color.b
                    )
                }
                cuiCreditBnplBar.setBackgroundColor(buyNowPayLaterColor)
            }
        }

        /**
         * Starts all the animations for one bind. The BNPL bar and amount appear only when
         * bnplBalance is above zero.
         */
        private fun present(
            item: ConversationalCredit,
            calculation: Triple<Double, Double, Double>
        ) {

            with(binding) {

                // Finally, animate those views in to life!
                animateBar(
                    calculation.first,
                    cuiCreditBalanceBar
                )
                animateBar(
                    calculation.second,
                    cuiCreditAvailableBar
                )

                // The BNPL bar is made INVISIBLE, not GONE, so it still holds its place in the
                // constraint layout.
                if (item.bnplBalance > 0.0) {
                    animateBar(
                        calculation.third,
                        cuiCreditBnplBar
                    )
                } else {
                    // The bar must be hidden explicitly, because animateBar on an earlier bind of
                    // this holder may have made it visible.
                    cuiCreditBnplBar.visibility = View.INVISIBLE
                }

                // Count the money amounts up when the interface is displayed.
                animateMoney(
                    item.balance.toFloat(),
                    cuiCreditBalanceAmt
                )
                animateMoney(
                    item.available.toFloat(),
                    cuiCreditAvailableAmt
                )

                // The BNPL amount is removed with GONE when there is no BNPL balance. Otherwise it
                // fades in from the alpha of 0 set in style.
                if (item.bnplBalance > 0.0) {
                    cuiCreditBnplAmt.visibility = View.VISIBLE
                    animateFadeIn(
                        cuiCreditBnplAmt
                    )
                } else {
                    cuiCreditBnplAmt.visibility = View.GONE
                }
            }
        }

        /**
         * Counts from 1.0 to the target value, writing the formatted amount on every frame. A
         * value of 0 counts down from £1.00 to £0.00.
         */
        private fun animateMoney(value: Float, view: TextView) {
            // ValueAnimator.ofFloat produces Float values, so the cast in the listener holds.
            val animation = ValueAnimator.ofFloat(1.0f, value).apply {
                addUpdateListener { animation: ValueAnimator ->
                    val money: Float = animation.animatedValue as Float
                    view.text = currencyFormat(money)
                }
            }

            // The money counter, the bar growth and the fade-in all share the duration in
            // R.integer.b, so they finish together.
            animation.duration =
                view.context.resources.getInteger(
                    R.integer.b
                ).toLong()
            animation.start()
        }

        /**
         * ViewCompat.animate animates from the view's current alpha, which is why style first sets
         * it to 0.
         */
        private fun animateFadeIn(view: View) {
            ViewCompat.animate(view)
                .alpha(1f)
                .setDuration(
                    view.context.resources.getInteger(
                        R.integer.b
                    ).toLong()
                )
                .start()
        }

        /**
         * The bar is made visible before it grows. Heights are in pixels and are truncated to Int,
         * and a height below 1 is raised to 1.
         */
        private fun animateBar(barHeight: Double, bar: View) {
            bar.visibility = View.VISIBLE

            // The animator starts at 1 pixel. A barHeight of 0.4, for example, animates from 1 to
            // 1.
            val animation = ValueAnimator.ofInt(1, max(1.0, barHeight).toInt()).apply {
                // The bar's layout params must be ConstraintLayout.LayoutParams. Each frame writes
                // the new height and requests a layout pass.
                addUpdateListener { animation: ValueAnimator ->
                    val lp = bar.layoutParams as ConstraintLayout.LayoutParams
                    lp.height = animation.animatedValue as Int

                    bar.layoutParams = lp
                    bar.requestLayout()
                }
            }

            animation.duration =
                bar.context.resources.getInteger(
                    R.integer.b
                ).toLong()
            animation.start()
        }

        /**
         * Always formats in the UK currency style, whatever the device locale. For example,
         * 1234.567 becomes "£1,234.57", and with 0 decimal places 1234.56 becomes "£1,235".
         */
        private fun currencyFormat(value: Float, decimalPlaces: Int = 2): String {
            val currencyFormat = NumberFormat.getCurrencyInstance(Locale.UK)
            // Lowering the maximum also lowers the minimum fraction digits, so 0 removes the
            // decimal part entirely.
            currencyFormat.maximumFractionDigits = decimalPlaces
            return currencyFormat.format(value)
        }
    }

    /**
     * Lays out option buttons in a TableLayout-style grid of TableRows. The first tap on any
     * button is sent to the callback, and later taps are ignored until the next bind.
     */
    class OptionsViewHolder(
        private val binding: ElementOptionsMessageBinding,
        private val clickCallback: ICUIClickCallbacks
    ) : CUIBaseViewHolder(binding.root) {

        // Width available to the buttons, less the margins and padding.
        private var tableWidth = itemView.resources.displayMetrics.widthPixels -
                (2 * itemView.context.resources.getDimension(R.dimen.f).toInt() +
                        ((itemView.context.resources.getDimension(R.dimen.e) +
                                itemView.context.resources.getDimension(R.dimen.d)).toInt()))

        /**
         * Stop multiple clicks from registering to the system.
         */
        private var inputEnabled = true

        /**
         * Staggers the buttons across all rows in order. The nth button waits n × R.integer.a
         * milliseconds before its animator starts.
         */
        override fun animateEntry() {
            // A single counter spans all rows, so the delays keep increasing across row breaks.
            var offsetViewCount = 0

            with(binding.optionsGroup.children) {
                forEach {
                    (it as? TableRow)?.let { tableRow ->
                        tableRow.children.forEach {
                            (it as? Button)?.let { button ->
                                (AnimatorInflater.loadAnimator(
                                    itemView.context,
                                    R.animator.a
                                ) as AnimatorSet).apply {
                                    startDelay = (itemView.context.resources.getInteger(
                                        R.integer.a
                                    ) * offsetViewCount).toLong()
                                    // Alpha is set to 0 before the delayed start, so buttons stay
                                    // hidden during their delay instead of flashing at full
                                    // opacity.
                                    button.alpha = 0f
                                    setTarget(button)
                                }.start()

                                offsetViewCount += 1
                            }
                        }
                    }
                }
            }
        }

        /**
         * A dimension resource truncated to whole pixels.
         */
        private val Int.toDimension
            get() = itemView.context.resources.getDimension(this).toInt()

        /**
         * Each bind rebuilds the whole grid and re-enables input.
         */
        override var data: ConversationBase? = null
            set(value) {
                field = value
                configureUI()
            }

        /**
         * Adds a table row of buttons to the grid.
         * @param count The weight sum of the row, i.e. how many buttons fit in it.
         * @param buttons The buttons for this row. Never more than 'count' of them.
         */
        private fun addTableRow(count: Int, buttons: List<Button>) {
            // The row is attached to the grid first, and the buttons are then added to it.
            val tableRow = TableRow(itemView.context)

            binding.optionsGroup.addView(tableRow)

            // Each button gets an equal share of the row width.
            buttons.forEach {
                addViewToTableRow(tableRow, it)
            }

            // If the row didn't take up all spaces, we still want to pad out the button
            // it didn't get, but with empty space
            if (buttons.size < count) {
                // A single Space fills all unused slots at once. It gets weight 1, so a MEDIUM row
                // with one button has one button and one empty cell of equal width.
                addViewToTableRow(tableRow, Space(itemView.context))
            }

            // The weight sum is the slot count rather than the number of children. A SMALL row of
            // 3 buttons therefore gets weightSum 3.
            tableRow.weightSum = count.toFloat()
        }

        /**
         * The view must be added before its layoutParams are read, because TableRow assigns
         * default params (a LinearLayout.LayoutParams subtype) when the view is added.
         */
        private fun addViewToTableRow(tableRow: TableRow, view: View) {
            tableRow.addView(view)
            (view.layoutParams as LinearLayout.LayoutParams).apply {
                // A width of 0 with weight 1 divides the row width by weight alone, so text length
                // does not affect column width.
                weight = 1f
                width = 0

                // The same dimension R.dimen.f is used for all four margins and also appears twice
                // in the tableWidth calculation.
                R.dimen.f.toDimension.let {
                    setMargins(
                        it,
                        it,
                        it,
                        it
                    )
                }
            }.let {
                // Reassigning the params makes the row pick up the changed weight, width and
                // margins.
                view.layoutParams = it
            }
        }

        /**
         * Decide how to lay out the options grid from the contents of the buttons
         * rather than their physical size.
         *
         * @param options The option buttons
         * @return The convention for the display.
         */
        private fun calculateGridSize(options: List<Button>?): Int {
            // A null list gives SMALL_BUTTONS.
            options?.let {

                // A lone option always gets a full-width row.
                if (options.count() == 1) {
                    return LARGE_BUTTONS
                }

                // An empty list skips the loop and returns SMALL, which then produces a single
                // empty row.
                var assumedRenderSize = SMALL_BUTTONS

                options.forEach {
                    // measure(0, 0) passes an UNSPECIFIED spec, so measuredWidth is the button's
                    // natural width with its padding and text.
                    it.measure(0, 0)

                    // Any button wider than half the usable width forces one button per row.
                    // Otherwise, any label longer than one character gives two per row. Example:
                    // labels "A", "B", "C" give SMALL, while "Yes", "No" give MEDIUM.
                    if (it.measuredWidth > tableWidth / 2f) {
                        // Always overrides -- wins ;)
                        assumedRenderSize = LARGE_BUTTONS
                    } else if (it.text.count() > 1 && assumedRenderSize == SMALL_BUTTONS) {
                        // Only apply if a bigger wasn't set
                        assumedRenderSize =
                            MEDIUM_BUTTONS
                    }

                }
                return assumedRenderSize
            }

            // Reached only when options is null.
            return SMALL_BUTTONS
        }

        /**
         * Clears the previous grid, builds one themed button per option, then arranges the buttons
         * according to calculateGridSize.
         */
        private fun configureUI() {
            // Reset here because recycled holders may have consumed their one allowed tap on an
            // earlier item.
            inputEnabled = true

            binding.optionsGroup.removeAllViews()

            (data as? ConversationalOptions)?.let {

                val buttons = mutableListOf<Button>()

                // Construct out button sizes
                it.options.forEach { option ->
                    buttons += AppCompatButton(
                        ContextThemeWrapper(
                            itemView.context,
                            FuseR.style.a
                        )
                    ).apply {
                        // Padding is set before the measurement in calculateGridSize, so it counts
                        // toward the width test.
                        val padding = itemView.context.resources.getDimensionPixelSize(R.dimen.c)
                        setPadding(padding, padding, padding, padding)
                        background =
                            ContextCompat.getDrawable(itemView.context, R.drawable.c)
                        setTextAppearance(itemView.context, R.style.b)
                        elevation = 0f
                        // Removing the state list animator, together with the zero elevation,
                        // stops the button from rising when pressed.
                        stateListAnimator = null
                        text = option.title
                        gravity = Gravity.CENTER
                        // Clearing the transformation method shows the title as written instead of
                        // in the button's default capitals.
                        transformationMethod = null

                        // inputEnabled is shared by every button in the holder, so the first tap
                        // on any option disables all of them.
                        setOnClickListener {
                            // Only the first click is accepted
                            if (inputEnabled) {
                                inputEnabled = false
                                clickCallback.selectOption(option)
                            }
                        }
                    }
                }

                with(calculateGridSize(buttons)) {
                    when (this) {
                        // All buttons go in one row, with as many slots as there are buttons.
                        SMALL_BUTTONS -> addTableRow(buttons.size, buttons)

                        // Each button gets its own single-slot row.
                        LARGE_BUTTONS ->
                            for (i in 0 until buttons.size) {
                                addTableRow(
                                    1, buttons.subList(
                                        i, i + 1
                                    )
                                )
                            }

                        MEDIUM_BUTTONS -> {
                            // Buttons are taken two at a time. With 5 buttons the rows are [0,1],
                            // [2,3] and [4], and the last row is padded with a Space.
                            for (i in 0 until buttons.size step 2) {
                                addTableRow(
                                    2, buttons.subList(
                                        i, if (i + 2 < buttons.size) i + 2 else buttons.size
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows an order summary with up to five product image previews. Tapping the card expands it
     * into parcel rows with item details and action buttons, and tapping again collapses it.
     */
    inner class OrdersViewHolder(
        val binding: ElementOrderMessageBinding,
        private val clickCallback: ICUIClickCallbacks
    ) : CUIBaseViewHolder(binding.root) {

        /**
         * Tracks whether the parcel rows are shown. It is reset to collapsed on every bind.
         */
        private var isExpanded = false
        /**
         * Filled from the binding on each bind. Its size caps how many previews setImagePreviews
         * can show.
         */
        private val imagePreviews = mutableListOf<ImageView>()

        /**
         * Every bind resets the card to its collapsed state and reloads the previews.
         */
        override var data: ConversationBase? = null
            set(value) {
                field = value
                configureUI()
            }

        /**
         * A recycled holder may be expanded from a previous item, so the parcel rows are removed
         * and the summary and previews are shown again.
         */
        private fun configureUI() {
            data?.let { dataIn ->

                if (dataIn is ConversationalOrders) {
                    with(binding) {
                        orderTotal.text = dataIn.orderTotal
                        orderNumber.text = dataIn.orderNumber
                        orderDate.text = dataIn.orderDate

                        // Cleared before refilling so repeated binds do not add the same five
                        // views again.
                        imagePreviews.clear()
                        imagePreviews += orderImagePreview1
                        imagePreviews += orderImagePreview2
                        imagePreviews += orderImagePreview3
                        imagePreviews += orderImagePreview4
                        imagePreviews += orderImagePreview5

                        // The expand indicator, the isExpanded flag and the parcel rows start
                        // collapsed for each bind.
                        orderExpandIndicator.isEnabled = false
                        isExpanded = false
                        orderParcelHolder.removeAllViews()
                        orderParcelHolder.visibility = View.GONE
                        orderSummary.visibility = View.VISIBLE
                        orderImagePreviewHolder.visibility = View.VISIBLE
                    }

                    // The whole card acts as the expand and collapse toggle.
                    itemView.setOnClickListener { toggleLayoutExpansion() }

                    setImagePreviews()
                }
            }
        }

        // Ignores clicks that come within a second of the last one
        private fun clickable(input: Button): Boolean = Timestamp(System.currentTimeMillis()).time.let { curr ->
            val lastClickedTime = input.tag as? Long ?: 0L
            // The last accepted click time is stored in each button's tag. The first tap finds no
            // Long tag, treats it as time 0 and passes. A second tap 500 ms later is refused,
            // while one 1500 ms later is accepted.
            if (curr - lastClickedTime > 1000) {
                // The timestamp is updated only on accepted clicks, so refused taps do not extend
                // the waiting window.
                input.tag = curr
                return true
            }
            return false
        }

        /**
         * Inflates one row per parcel and nested rows for each of its items, and appends them to
         * orderParcelHolder. The holder must be empty beforehand, which toggleLayoutExpansion
         * ensures.
         */
        private fun layoutAllParcelItems() {
            data?.let { dataIn ->
                if (dataIn is ConversationalOrders) {
                    if (dataIn.parcels.isNotEmpty()) {
                        for (parcel in dataIn.parcels) {

                            // A parcel action is offered only when both a title and a URL are
                            // present.
                            val hasActionAndLink =
                                !TextUtils.isEmpty(parcel.actionTitle) && !TextUtils.isEmpty(parcel.url)
                            // Inflated without a parent, so the row takes default layout params
                            // from orderParcelHolder when it is added.
                            val bindingRow =
                                ElementOrderParcelBinding.inflate(LayoutInflater.from(binding.root.context))

                            with(bindingRow) {
                                parcelNumber.text = parcel.parcelNumber
                                if (hasActionAndLink) {
                                    parcelActionButton.visibility = View.VISIBLE
                                    parcelActionButton.text = parcel.actionTitle
                                    parcelActionButton.transformationMethod = null
                                    parcelActionButton.setOnClickListener {
                                        if (clickable(it as Button)) {
                                            clickCallback.selectOrder(parcel)
                                        }
                                    }
                                } else {
                                    parcelActionButton.visibility = View.GONE
                                }

                                // Items are added in order under their own parcel's item holder.
                                for (item in parcel.items) {
                                    val itemBindingRow =
                                        ElementOrderItemBinding.inflate(LayoutInflater.from(root.context))
                                    with(itemBindingRow) {
                                        itemTotal.text = item.itemTotal
                                        itemName.text = item.name
                                        itemDetail.text = item.detail

                                        // Relative image paths are made absolute by processURL
                                        // before loading. fit() is applied through the loader's
                                        // request callback.
                                        assetLoader.loadImage(
                                            itemImage,
                                            processURL(
                                                item.imageUrl,
                                                itemView.context
                                            )
                                        ) { it.fit() }

                                        // An item gets its own button only when its parcel has no
                                        // action and the item has a URL, so at most one level of
                                        // the parcel offers a button.
                                        if (!hasActionAndLink && !TextUtils.isEmpty(item.url)) {
                                            itemActionButton.visibility = View.VISIBLE
                                            itemActionButton.text = item.actionTitle
                                            itemActionButton.transformationMethod = null
                                            itemActionButton.setOnClickListener {
                                                if (clickable(it as Button)) {
                                                    clickCallback.selectItem(item)
                                                }
                                            }
                                        } else {
                                            itemActionButton.visibility = View.GONE
                                        }
                                    }

                                    parcelItemHolder.addView(itemBindingRow.root)
                                }
                            }
                            // The row is added as GONE, then made VISIBLE after
                            // beginDelayedTransition, so the transition animates it into view.
                            with(bindingRow) {
                                root.visibility = View.GONE
                                binding.orderParcelHolder.addView(root)

                                TransitionManager.beginDelayedTransition(binding.orderParcelHolder)

                                root.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }

        /**
         * Accepts either a full URL or a path. A path is rebuilt using the default scheme and host
         * from resources.
         */
        private fun processURL(urlIn: String, context: Context): String {
            var trimmedURL: String
            // java.net.URL throws MalformedURLException for text with no scheme, such as
            // "/images/a.png", and control then falls to the catch block.
            try {
                trimmedURL = URL(urlIn).toString()
            } catch (mal: MalformedURLException) {
                trimmedURL = Uri.Builder().apply {
                    scheme(
                        context.resources.getString(DomainR.string.default_scheme)
                    )
                    authority(
                        context.resources.getString(DomainR.string.default_host)
                    )
                    // Empty segments are dropped, so "/images//a.png" becomes the path segments
                    // images and a.png.
                    urlIn.split("/").filter { it.isNotEmpty() }.forEach { appendPath(it) }
                }.toString()
            }
            return trimmedURL
        }

        /**
         * Set up to 5 images of the products coming in
         */
        private fun setImagePreviews() {
            // Fills the previews in order across parcels, stopping once every preview view holds
            // an image. Views not used stay GONE.
            data?.let { dataIn ->
                if (dataIn is ConversationalOrders) {
                    // All previews are hidden first, so an order with fewer items than before does
                    // not show stale images.
                    imagePreviews.forEach { it.visibility = View.GONE }
                    var count = 0
                    val parcelCount = dataIn.parcels.size
                    // Example: parcels with 3 and 4 items fill previews 0–2 from the first parcel
                    // and 3–4 from the second. The sixth item then triggers the return.
                    for (n in 0 until parcelCount) {
                        for (item in dataIn.parcels[n].items) {
                            if (count < imagePreviews.size) {
                                assetLoader.loadImage(
                                    imagePreviews[count],
                                    processURL(item.imageUrl, itemView.context)
                                ) { it.fit() }

                                imagePreviews[count].visibility = View.VISIBLE
                                count++
                            } else {
                                // Returns from the whole method as soon as all preview slots are
                                // full.
                                return
                            }
                        }
                    }
                }
            }
        }

        /**
         * Starts the transition to reflect the list view
         */
        private fun toggleLayoutExpansion() {
            // Clearing first means expanding never stacks a second copy of the parcel rows.
            binding.orderParcelHolder.removeAllViews()

            // When expanding, the summary and previews are replaced by the parcel rows, which are
            // built fresh from the current data.
            if (!isExpanded) {
                isExpanded = true
                binding.orderExpandIndicator.isEnabled = true
                binding.orderSummary.visibility = View.GONE
                binding.orderParcelHolder.visibility = View.VISIBLE
                binding.orderImagePreviewHolder.visibility = View.GONE
                layoutAllParcelItems()
            } else {
                isExpanded = false
                binding.orderExpandIndicator.isEnabled = false

                // beginDelayedTransition must come before the visibility changes, so the collapse
                // is animated.
                TransitionManager.beginDelayedTransition(binding.orderParcelHolder)
                binding.orderParcelHolder.visibility = View.GONE
                binding.orderSummary.visibility = View.VISIBLE
                binding.orderImagePreviewHolder.visibility = View.VISIBLE
                // Rows are removed again after the transition starts. orderParcelHolder is already
                // empty at this point, because the first line of this method cleared it.
                binding.orderParcelHolder.removeAllViews()
            }
        }

        /**
         * Animates the whole order container.
         */
        override fun animateEntry() {
            (AnimatorInflater.loadAnimator(
                itemView.context,
                R.animator.b
            ) as AnimatorSet).apply {
                setTarget(binding.orderContainer)
            }.start()
        }
    }

    /**
     * Enables callbacks when items in the list have changed.
     */
    class CUIDiffCallback : DiffUtil.ItemCallback<ConversationBase>() {

        /**
         * Contents are judged equal when the track message IDs match. An item with the same id but
         * a new track ID is rebound, and its holder rebuilds its views.
         */
        override fun areContentsTheSame(
            oldItem: ConversationBase,
            newItem: ConversationBase
        ): Boolean {
            return oldItem.getTrackMessageID() == newItem.getTrackMessageID()
        }

        /**
         * Item identity is the id field, so DiffUtil treats items with matching ids as the same
         * row and checks their contents only then.
         */
        override fun areItemsTheSame(
            oldItem: ConversationBase,
            newItem: ConversationBase
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
