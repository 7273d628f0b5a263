/*
 * Renders a list of conversational items as RecyclerView rows, with one holder type for each item
 * subtype. getItemViewType and onCreateViewHolder pick the holder, and each holder rebuilds its
 * views whenever onBindViewHolder assigns its data property. submitList also finds the last item
 * that came from the bot and stores its index in botFocusIndex. onBindViewHolder then hides the
 * chat avatar on that row only. cellToAnimate names one position whose next bind plays the
 * holder's entry animation. The holders cover speech bubbles with a tappable phone number, option
 * buttons in a weighted table, expandable order cards, thinking indicators, tappable lists,
 * ExoPlayer videos and animated credit bars.
 */
package com.melrevia.cui.view

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.setPadding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.melrevia.R
import com.melrevia.cui.data.ConversationalBase
import com.melrevia.cui.data.ConversationalCredit
import com.melrevia.cui.data.ConversationalElement
import com.melrevia.cui.data.ConversationalList
import com.melrevia.cui.data.ConversationalListItem
import com.melrevia.cui.data.ConversationalOptions
import com.melrevia.cui.data.ConversationalOrderItem
import com.melrevia.cui.data.ConversationalOrders
import com.melrevia.cui.data.ConversationalThinkingEntity
import com.melrevia.cui.data.ConversationalVideo
import com.melrevia.cui.view.components.TextViewSpeechBubble
import com.melrevia.cui.viewmodel.ICUIClickCallbacks
import com.melrevia.extensions.inflate
import com.melrevia.model.toPx
import com.melrevia.utils.assetloading.INetworkAssetLoader
import kotlinx.android.synthetic.main.element_cui_message.view.icon_cui
import kotlinx.android.synthetic.main.element_cui_message.view.speech_bubble_message
import kotlinx.android.synthetic.main.element_single_cui_credit_balance_message.view.cui_credit_apr_pct
import kotlinx.android.synthetic.main.element_single_cui_credit_balance_message.view.cui_credit_available_amt
import kotlinx.android.synthetic.main.element_single_cui_credit_balance_message.view.cui_credit_available_available
import kotlinx.android.synthetic.main.element_single_cui_credit_balance_message.view.cui_credit_available_bar
import kotlinx.android.synthetic.main.element_single_cui_credit_balance_message.view.cui_credit_balance_amt
import kotlinx.android.synthetic.main.element_single_cui_credit_balance_message.view.cui_credit_balance_bar
import kotlinx.android.synthetic.main.element_single_cui_credit_balance_message.view.cui_credit_bnpl_amt
import kotlinx.android.synthetic.main.element_single_cui_credit_balance_message.view.cui_credit_bnpl_bar
import kotlinx.android.synthetic.main.element_single_cui_credit_balance_message.view.cui_credit_limit_limit
import kotlinx.android.synthetic.main.element_single_cui_credit_balance_message.view.cui_credit_spent_spent
import kotlinx.android.synthetic.main.element_single_cui_list_message.view.cui_list_option_holder
import kotlinx.android.synthetic.main.element_single_cui_list_message.view.cui_list_title
import kotlinx.android.synthetic.main.element_single_cui_options_message.view.tableForOptionsButtons
import kotlinx.android.synthetic.main.element_single_cui_order_message.view.cascade_button
import kotlinx.android.synthetic.main.element_single_cui_order_message.view.extended_order_message_linear
import kotlinx.android.synthetic.main.element_single_cui_order_message.view.orderTotalCost
import kotlinx.android.synthetic.main.element_single_cui_order_message.view.order_date_text
import kotlinx.android.synthetic.main.element_single_cui_order_message.view.order_image_preview_1
import kotlinx.android.synthetic.main.element_single_cui_order_message.view.order_image_preview_2
import kotlinx.android.synthetic.main.element_single_cui_order_message.view.order_image_preview_3
import kotlinx.android.synthetic.main.element_single_cui_order_message.view.order_image_preview_4
import kotlinx.android.synthetic.main.element_single_cui_order_message.view.order_image_preview_5
import kotlinx.android.synthetic.main.element_single_cui_order_message.view.order_number_text
import kotlinx.android.synthetic.main.element_single_cui_order_message.view.order_preview_images_linear
import kotlinx.android.synthetic.main.element_single_cui_order_message.view.simpleLine
import kotlinx.android.synthetic.main.element_single_cui_thinking_message.view.cui_thinking_parent_layout
import kotlinx.android.synthetic.main.element_single_cui_thinking_message.view.icon_cui_think
import kotlinx.android.synthetic.main.element_single_cui_thinking_message.view.speech_bubble
import kotlinx.android.synthetic.main.element_single_cui_video_message.view.cui_video_header
import kotlinx.android.synthetic.main.element_single_cui_video_message.view.cui_video_view_player
import java.net.MalformedURLException
import java.net.URL
import java.sql.Timestamp
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min

/**
 * assetLoader is read only by OrdersViewHolder, which is an inner class so it can reach it.
 * callback goes to the chat, orders, options, list and video holders, which hand it or themselves
 * to their click listeners.
 */
class CUIListAdapter(val assetLoader: INetworkAssetLoader, val callback: ICUIClickCallbacks) : ListAdapter<ConversationalBase, CUIListAdapter.CUIBaseViewHolder>(CUIDiffCallback()) {

  /**
   * Starts at -1, meaning no bot item has been found yet. submitList sets it to the index of the
   * last bot item. onBindViewHolder compares each chat row's position with it, so only that row
   * shows its face as INVISIBLE.
   */
  var botFocusIndex = -1
  /**
   * A value of -1 means no entry animation is pending. It is a one-shot marker: the bind that
   * matches it animates and then resets it.
   */
  var cellToAnimate : Int = -1

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CUIBaseViewHolder {
    // The view type ints come from getItemViewType, and unknown values fall back to the speech
    // holder, just as getItemViewType does for unmatched items.
    return when (viewType) {
      // To add a new cell type,  send a View Type into the method.
      SPEECH_VIEW_ELEMENT -> ChatViewHolder(parent, callback)
      ORDERS_VIEW_ELEMENT -> OrdersViewHolder(parent, callback)
      THINKING_VIEW_ELEMENT -> ThinkingViewHolder(parent)
      OPTIONS_VIEW_ELEMENT -> OptionsViewHolder(parent, callback)
      LIST_VIEW_ELEMENT -> ListViewHolder(parent, callback)
      VIDEO_VIEW_ELEMENT -> VideoViewHolder(parent, callback)
      CREDIT_VIEW_ELEMENT -> CreditViewHolder(parent)
      else -> ChatViewHolder(parent, callback)
    }
  }

  override fun onBindViewHolder(holder: CUIBaseViewHolder, position: Int) {
    // Assigning data runs the holder's own configure method through its setter, so this assignment
    // is the whole bind step for every holder type.
    getItem(position)?.let {
      holder.data = it

      // For example, with cellToAnimate = 4, binding position 4 animates and sets it to -1. A
      // later rebind of position 4, from scrolling or notifyItemChanged, does not animate again.
      if (position == cellToAnimate) {
        holder.animateEntry()
        cellToAnimate = -1
      }
    }

    // This runs after data is assigned on purpose. ChatViewHolder.configureUI sets the icon's
    // visibility from the element's own flags, and this call then overrides that result based on
    // the focus index.
    if(holder is ChatViewHolder) {
      holder.toggleFaceVisibility(position != botFocusIndex)
    }
  }

  override fun submitList(list: List<ConversationalBase>?) {
    // The focus index below is computed from the list passed in here, not from currentList.
    super.submitList(list)

    list?.let {
      // Searching the reversed list finds the last item that counts as from the bot. Thinking
      // entities count through isFromTheBot and elements through fromTheBot; any other subtype
      // never counts. For [bot message, user message, bot thinking], the match is the thinking
      // entity at index 2.
      val lastFromTheBot = list.reversed().find {
        if (it is ConversationalThinkingEntity) {
          it.isFromTheBot
        } else if (it is ConversationalElement) {
          it.fromTheBot
        } else {
          false
        }
      }

      // When no item is from the bot, botFocusIndex keeps its previous value and no rows are
      // refreshed.
      if(lastFromTheBot != null) {
        val oldIndex = botFocusIndex
        // indexOf looks for the first element equal to the match. If an earlier item is equal to
        // it, that earlier index is the one stored.
        botFocusIndex = list.indexOf(lastFromTheBot)
        // The old row is rebound so its face becomes visible again, and the new row is rebound so
        // its face is hidden.
        notifyItemChanged(oldIndex)
        notifyItemChanged(botFocusIndex)
      }
    }
  }

  /**
   * Any subtype not listed, such as a plain ConversationalElement, renders as a speech bubble. The
   * ints returned here must match the branches in onCreateViewHolder.
   */
  override fun getItemViewType(position: Int): Int {
    // Based on the object types inside the call, send the relevant
    // viewTypeInt for the generation of the correct Holder

    return when (getItem(position)) {
      is ConversationalThinkingEntity -> THINKING_VIEW_ELEMENT
      is ConversationalOrders -> ORDERS_VIEW_ELEMENT
      is ConversationalOptions -> OPTIONS_VIEW_ELEMENT
      is ConversationalList -> LIST_VIEW_ELEMENT
      is ConversationalVideo -> VIDEO_VIEW_ELEMENT
      is ConversationalCredit -> CREDIT_VIEW_ELEMENT
      else -> SPEECH_VIEW_ELEMENT
    }
  }

  /**
   * Rows count as the same item when their ids match, which lets the list animate moves and
   * changes. A row is rebound only when == reports different contents, so the equals of each
   * ConversationalBase subtype decides when a bind happens.
   */
  class CUIDiffCallback : DiffUtil.ItemCallback<ConversationalBase>() {
    override fun areItemsTheSame(oldItem: ConversationalBase, newItem: ConversationalBase): Boolean {
      return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ConversationalBase, newItem: ConversationalBase): Boolean {
      return oldItem == newItem
    }
  }

  /**
   * The data setter is the only hook the adapter uses to bind. animateEntry is called at most once
   * for each value of cellToAnimate.
   */
  abstract class CUIBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract var data: ConversationalBase?
    abstract fun animateEntry()
  }

  /**
   * Shared by the chat and thinking holders, which both show an avatar icon.
   */
  abstract class AvatarViewHolder(view: View) : CUIBaseViewHolder(view) {
    /**
     * @return the Rect of the largest parent of the cui icon
     */
    fun getIconPositionRect(cuiFace: ImageView): Rect {
      // Get the x, y location and store it in the location[] array
      // location[0] = x, location[1] = y.
      val location = IntArray(2)
      // The rect starts at the icon's top-left corner on screen but takes its size from itemView.
      // An icon at (40, 300) in a 1080×200 row gives Rect(40, 300, 1120, 500).
      cuiFace.getLocationOnScreen(location)

      //Initialize the Rect with location, width and height of the icon cui
      return Rect(location[0], location[1], location[0] + itemView.width, location[1] + itemView.height)
    }
  }

  /**
   * Shows a ConversationalElement as a speech bubble. Bot messages are laid out left-to-right and
   * user messages are mirrored right-to-left.
   */
  class ChatViewHolder(v: ViewGroup, private val clickCallback: ICUIClickCallbacks) : AvatarViewHolder(LayoutInflater.from(v.context).inflate(R.layout.element_cui_message, v, false)) {
    override var data: ConversationalBase? = null
      set(value) {
        // Assigning null stores null but changes no views, because configureUI does nothing
        // without data.
        field = value
        configureUI()
      }

    override fun animateEntry() {
      // Only the bubble is animated; the avatar icon appears without animation.
      val animationSet = AnimatorInflater.loadAnimator(itemView.context, R.animator.cui_element_entry) as AnimatorSet
      animationSet.setTarget(itemView.findViewById<TextViewSpeechBubble>(R.id.speech_bubble_message))
      animationSet.start()
    }

    /*
     * Main configuration method. Invoked to set up all of the
     * UI based on this holder's (updated) data property
     */
    private fun configureUI() {
      data?.let {
        if (it is ConversationalElement) {
          itemView.apply {
            // A resourceId of -1 means the element carries literal content. Any other value is a
            // format string resource, filled with dynamicContent as its argument.
            if (it.resourceId != -1) {
              speech_bubble_message.setText(speech_bubble_message.context.resources.getString(it.resourceId, it.dynamicContent))
            } else {
              speech_bubble_message.setText(it.content)
            }


            // positioning icon
            if (it.fromTheBot) {
              // Bot rows run left-to-right, with a grey-tinted default icon that is hidden when
              // the element is focussed. onBindViewHolder may still override that visibility
              // afterwards.
              layoutDirection = View.LAYOUT_DIRECTION_LTR
              icon_cui.setColorFilter(ContextCompat.getColor(context, R.color.cui_grey))
              icon_cui.setImageResource(R.drawable.ic_cui_default)
              icon_cui.visibility = if (it.focussed) View.INVISIBLE else View.VISIBLE
              // The two colour arguments are swapped between bot and user rows, so the two kinds
              // of bubble look different.
              speech_bubble_message.setColors(Color.WHITE, R.color.cui_message_border_color)
              // Only bot messages get a phone link. The call must come after setText because
              // linkPhoneNumbers reads the text currently shown.
              speech_bubble_message.linkPhoneNumbers(patternTel)
            } else {
              layoutDirection = View.LAYOUT_DIRECTION_RTL
              // Holders are recycled between bot and user rows. Without clearing the filter, a
              // user icon would keep the grey tint set for a bot row.
              icon_cui.colorFilter = null
              icon_cui.setImageResource(R.drawable.ic_user_icon)
              icon_cui.visibility = View.VISIBLE
              speech_bubble_message.setColors(R.color.cui_message_border_color, Color.WHITE)
            }

            // The bubble copies the row's direction so its inner layout mirrors along with the
            // row.
            speech_bubble_message.layoutDirection = this@apply.layoutDirection
          }
        }
      }
    }

    fun toggleFaceVisibility(vis: Boolean) {
      // INVISIBLE keeps the icon's space, so the bubble stays in the same place whether or not the
      // face shows.
      itemView.icon_cui.visibility = if (vis) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Only the first match in the text becomes a link. With no match, the text and movement method
     * are left as they are.
     */
    private fun TextView.linkPhoneNumbers(pattern: Pattern) {
      val matcher = pattern.matcher(text)

      if (matcher.find()) {
        val startIndex: Int = matcher.start()
        val endIndex: Int = matcher.end()
        val phoneNumber = text.subSequence(startIndex, endIndex).toString()
        // StringBuilder keeps only the characters, so the new SpannableString holds just the phone
        // span.
        val spannableOriginalContent = StringBuilder(text)

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
          override fun onClick(view: View) {


            // A tap first forwards the element's pending next intent, if any, and then clears it
            // to "". Later taps on the same message only dial.
            val element = data as? ConversationalElement
            val next = element?.next
            if(next?.isNotEmpty() == true) {
              clickCallback.setNextIntent(next)
              element?.next = ""
            }

            // Spaces are removed before dialling, so a match of "12 34" dials "tel:1234".
            clickCallback.dialNumber("tel:${phoneNumber.replace(" ", "")}")
          }

          override fun updateDrawState(ds: TextPaint) {
            // Removing the underline and using the primary colour makes the link look like the
            // app's own styling, not the default link style.
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(itemView.context, R.color.primary)
          }
        }

        val spansString = SpannableString(spannableOriginalContent).apply {
          setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        this.text = spansString
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        this.movementMethod = LinkMovementMethod.getInstance()
      }
    }
  }

  /**
   * Turns a ConversationalOptions into buttons in a TableLayout. The grid shape depends on how
   * wide the buttons measure and how long their text is.
   */
  class OptionsViewHolder(v: ViewGroup, val clickCallback: ICUIClickCallbacks) :
      CUIBaseViewHolder(LayoutInflater.from(v.context).inflate(R.layout.element_single_cui_options_message, v, false)) {
    override var data: ConversationalBase? = null
      set(value) {
        field = value
        configureUI()
      }

    /**
     * Taken from the parent's width when the holder is created. The init block then narrows it to
     * the width left for the table.
     */
    private var tableWidth: Int = v.width
    var inputEnabled: Boolean = true

    init {
      tableWidth = v.width
      inputEnabled = true
      // For example, a parent of 1000 px with a simple margin of 16 and left and right option
      // margins of 24 each gives 1000 − (32 + 48) = 920.
      tableWidth -= (itemView.context.resources.getDimension(R.dimen.cui_simple_margin).toInt() * 2 + (itemView.context.resources.getDimension(R.dimen.cui_options_margin_left) + itemView.context.resources.getDimension(R.dimen.cui_options_margin_right))).toInt()
    }

    override fun animateEntry() {
      val itemView = itemView
      val table = itemView.findViewById<TableLayout>(R.id.tableForOptionsButtons)
      var entryAnimationOffset = 0

      for (row in table.children) {
        if (row is TableRow) {
          for (button in row.children) {
            if (button is Button) {
              val animationSet = AnimatorInflater.loadAnimator(itemView.context, R.animator.cui_button_entry) as AnimatorSet
              // Buttons fade in one after another. With an offset integer of 50, the delays are 0,
              // 50, 100 ms and so on, counted across all rows.
              animationSet.startDelay = (entryAnimationOffset * itemView.context.resources.getInteger(R.integer.cui_animation_offset_for_option_button_entry_animation)).toLong()
              entryAnimationOffset++
              button.alpha = 0f
              animationSet.setTarget(button)
              animationSet.start()
            }
          }
        }
      }
    }

    /*
     * Main configuration method. Invoked to set up all of the
     * UI based on this holder's (updated) data property
     */
    private fun configureUI() {
      // Both the flag and the table are reset on each bind, because a recycled holder may still
      // hold the previous message's buttons and state.
      inputEnabled = true
      itemView.tableForOptionsButtons.removeAllViews()

      (data as? ConversationalOptions)?.options?.let {
        // The same list goes to every OptionClickListener, so each listener can see all sibling
        // buttons created in this bind.
        val buttonList = mutableListOf<Button>()

        for (buttonData in it) {
          val button = AppCompatButton(itemView.context)
          button.apply {
            setPadding(itemView.context.resources.getDimensionPixelSize(R.dimen.cui_simple_padding))
            background = ContextCompat.getDrawable(itemView.context, R.drawable.cui_options_button_shape)
            setTextAppearance(itemView.context, R.style.CUIOptionButton)
            // A zero elevation and a null stateListAnimator remove the raised press effect of the
            // default button. A null transformationMethod keeps the title's own letter case.
            elevation = 0F
            stateListAnimator = null
            text = buttonData.title
            gravity = Gravity.CENTER
            transformationMethod = null
            setOnClickListener(OptionClickListener(buttonData, buttonList, this@OptionsViewHolder))

            buttonList.add(this)
          }
        }

        // SMALL puts every button in one row, LARGE puts one button per row, and anything else
        // pairs them. Five medium buttons give the rows [0,1], [2,3] and [4] plus a Space.
        when(calculateGridSize(buttonList)) {
          SMALL_BUTTONS -> addTableRow(buttonList.size, buttonList)
          LARGE_BUTTONS -> {
            for (i in 0 until buttonList.size) {
              addTableRow(1, buttonList.subList(i, i + 1))
            }
          }
          else -> {
            for (i in 0 until buttonList.size step 2) {
              var next = i + 2
              // This clamps the last slice, so an odd count ends with a single-button row that
              // addTableRow pads.
              if(next >= buttonList.size) {
                next = buttonList.size
              }
              val sub = buttonList.subList(i, next)
              addTableRow(2, sub)
            }
          }
        }
      }
    }

    /**
     * Rules in order: a single button is always LARGE. Any button measuring wider than half of
     * tableWidth makes the list LARGE. Otherwise any title longer than one character makes it
     * MEDIUM. LARGE is never lowered, because the MEDIUM branch needs the result to still be
     * SMALL. With tableWidth 920, a button 500 px wide makes the list LARGE. An empty or null list
     * returns SMALL.
     */
    private fun calculateGridSize(buttonList: List<Button>?): Int {
      buttonList.let {
        // only one button - must be big
        if(it?.size == 1) {
          return LARGE_BUTTONS
        }

        var mediumOrLarge = SMALL_BUTTONS
        it?.forEach { input ->
          input.measure(0,0)
          when {
            // one button is big, the whole list should be big
            input.measuredWidth > tableWidth / 2.0f -> {
              mediumOrLarge = LARGE_BUTTONS
            }
            // more than one char means we have atleast 1 medium button in the list, draw medium
            input.text.length > 1 && mediumOrLarge == SMALL_BUTTONS -> {
              mediumOrLarge = MEDIUM_BUTTONS
            }
            else -> {
            }
          }
        }

        return mediumOrLarge
      }

      return SMALL_BUTTONS
    }

    /**
     * weightSum equals the number of columns, and each child has weight 1. With weightSum 2, each
     * cell gets half the row.
     */
    private fun addTableRow(weightSum: Int, rowButtons: List<Button>) {
      val tableRow = TableRow(itemView.context)
      itemView.tableForOptionsButtons.addView(tableRow)
      rowButtons.forEach {
        addViewToTableRow(tableRow, it)
      }

      // If theres only one button for the row, we need to add a space on the right to fill the quota
      if (rowButtons.size < weightSum) {
        // Only one Space is added, so a row may be at most one view short. That holds for the pair
        // layout, whose slices hold one or two buttons. The other layouts never fall short.
        addViewToTableRow(tableRow, Space(itemView.context))
      }

      tableRow.weightSum = weightSum.toFloat()
    }

    private fun addViewToTableRow(tableRow: TableRow, view: View) {
      // The view must be added first: TableRow gives it TableRow.LayoutParams, a subclass of
      // LinearLayout.LayoutParams, which makes the cast below succeed.
      tableRow.addView(view)
      // Give every view an equal share of the row width
      val params = view.layoutParams as (LinearLayout.LayoutParams)
      params.weight = 1f
      // A width of 0 with weight 1 lets the weights alone divide the row width.
      params.width = 0
      val margin = itemView.context.resources.getDimension(R.dimen.cui_simple_margin).toInt()
      params.setMargins(margin, margin, margin, margin)
      view.layoutParams = params
    }
  }

  /**
   * An inner class so it can use the adapter's assetLoader to load images.
   */
  inner class OrdersViewHolder(v: ViewGroup, val clickCallback: ICUIClickCallbacks) :
      CUIBaseViewHolder(LayoutInflater.from(v.context).inflate(R.layout.element_single_cui_order_message, v, false)) {

    override var data: ConversationalBase? = null
      set(value) {
        field = value
        configureUI()
      }

    /**
     * Changed by toggleLayoutExpansion and reset to false on every bind.
     */
    private var isExpanded = false
    /**
     * Rebuilt on each bind from the five preview slots in the layout. Its size caps how many item
     * images the collapsed card shows.
     */
    private val imagePreviews = ArrayList<ImageView>()

    override fun animateEntry() {
      val animationSet = AnimatorInflater.loadAnimator(itemView.context, R.animator.cui_card_entry) as AnimatorSet
      animationSet.setTarget(itemView.findViewById<CardView>(R.id.card_view))
      animationSet.start()
    }

    /*
     * Main configuration method. Invoked to set up all of the
     * UI based on this holder's (updated) data property
     */
    private fun configureUI() {
      data?.let {
        if (it is ConversationalOrders) {
          with(itemView) {
            orderTotalCost.text = it.orderTotal
            order_number_text.text = it.orderNumber
            order_date_text.text = it.orderDate

            with(imagePreviews) {
              clear()
              add(order_image_preview_1)
              add(order_image_preview_2)
              add(order_image_preview_3)
              add(order_image_preview_4)
              add(order_image_preview_5)
            }

            // Every bind starts collapsed, even if the recycled holder was expanded. The cascade
            // button stays disabled while collapsed.
            isExpanded = false
            extended_order_message_linear.removeAllViews()
            extended_order_message_linear.visibility = View.GONE
            simpleLine.visibility = View.VISIBLE
            order_preview_images_linear.visibility = View.VISIBLE
            cascade_button.isEnabled = false
            itemView.setOnClickListener(OrderClickListener(it, this@OrdersViewHolder))
            setImagePreviews()
          }
        }
      }
    }

    /**
     * All five slots are hidden first, then parcels and their items are walked in order to fill
     * them. Parcels of 3 and 4 items fill slots 0–2 from the first and 3–4 from the second. The
     * break only leaves the inner loop, so any later parcels are still visited but stop at once.
     */
    private fun setImagePreviews() {
      var imageIndex = 0

      // grab all parcel item images until all placeholder imageViews have been set to visible
      // or we have no more images
      imagePreviews.forEach { it.visibility = View.GONE }
      (data as? ConversationalOrders)?.apply {
        val parcelCount = parcels.size
        for (index in 0 until parcelCount) {
          for (item: ConversationalOrderItem in parcels[index].items) {
            if (imageIndex < imagePreviews.size) {
              // Item URLs pass through processURL, so a relative path loads from the default host.
              assetLoader.loadImage(imagePreviews[imageIndex], processURL(item.imageUrl, itemView.context), null, null, imagePreviewCallback)
              imagePreviews[imageIndex].visibility = View.VISIBLE
            } else {
              break
            }
            imageIndex += 1
          }
        }
      }
    }

    fun toggleLayoutExpansion() {
      itemView.apply {
        // Clearing first means parcel views never pile up across repeated toggles.
        extended_order_message_linear.removeAllViews()

        if (!isExpanded) {
          isExpanded = true
          cascade_button.isEnabled = true
          simpleLine.visibility = View.GONE
          extended_order_message_linear.visibility = View.VISIBLE
          order_preview_images_linear.visibility = View.GONE
          // Parcel views are rebuilt on every expansion, not cached, so they always reflect the
          // current data.
          layoutAllParcelItems()
        } else {
          isExpanded = false
          cascade_button.isEnabled = false
          // The transition is begun before the visibility change so that the collapse animates.
          TransitionManager.beginDelayedTransition(extended_order_message_linear)
          extended_order_message_linear.visibility = View.GONE
          simpleLine.visibility = View.VISIBLE
          order_preview_images_linear.visibility = View.VISIBLE
          extended_order_message_linear.removeAllViews()
        }
      }
    }

    /**
     * Inflates one parcel view for each parcel and one item view for each item in it. A parcel
     * offers a single button when it has both an action title and a URL. Otherwise each item with
     * a URL gets its own button.
     */
    private fun layoutAllParcelItems() {
      data?.let {
        if (it is ConversationalOrders) {
          // Collapsed state
          if (it.parcels.isNotEmpty()) {
            // Items to show
            it.parcels.forEach { parcel ->
              itemView.extended_order_message_linear.inflate(R.layout.element_subelement_cui_order_parcel, false).apply {

                // Check if the parcel has an associated url and action name to display a button
                val hasButton = !parcel.actionTitle.isNullOrEmpty() && !parcel.url.isNullOrEmpty()
                findViewById<TextView>(R.id.parcel_number).text = parcel.parcelNumber
                if (hasButton) {
                  findViewById<AppCompatButton>(R.id.parcelButton).visibility = View.VISIBLE
                  findViewById<AppCompatButton>(R.id.parcelButton).text = parcel.actionTitle
                  findViewById<AppCompatButton>(R.id.parcelButton).transformationMethod = null
                  findViewById<AppCompatButton>(R.id.parcelButton).setOnClickListener(ParcelClickListener(parcel, this@OrdersViewHolder))
                } else {
                  findViewById<AppCompatButton>(R.id.parcelButton).visibility = View.GONE
                }

                // Loop through items in the parcel
                parcel.items.forEach { item ->

                  findViewById<LinearLayout>(R.id.view_for_items_list).inflate(R.layout.element_subelement_cui_order_item, false).apply {
                    findViewById<TextView>(R.id.item_price).text = item.itemTotal
                    findViewById<TextView>(R.id.item_title).text = item.name
                    findViewById<TextView>(R.id.item_details).text = item.detail

                    assetLoader.loadImage(findViewById(R.id.item_image), processURL(item.imageUrl, itemView.context), null, null, parcelImageCallback)

                    // Items only get their own button when the parcel has none
                    if (!hasButton && !item.url.isNullOrEmpty()) {
                      findViewById<AppCompatButton>(R.id.itemIndividualButton).visibility = View.VISIBLE
                      findViewById<AppCompatButton>(R.id.itemIndividualButton).text = item.actionTitle
                      findViewById<AppCompatButton>(R.id.itemIndividualButton).transformationMethod = null
                      findViewById<AppCompatButton>(R.id.itemIndividualButton).setOnClickListener(ItemClickListener(item, this@OrdersViewHolder))
                    } else {
                      findViewById<AppCompatButton>(R.id.itemIndividualButton).visibility = View.GONE
                    }

                  }.also {
                    this.findViewById<LinearLayout>(R.id.view_for_items_list).addView(it)
                  }
                }

                // The parcel is added while GONE and then made VISIBLE after the transition
                // begins, so each parcel animates in.
                visibility = View.GONE
                // Set all the views from parcel information into the view item
                itemView.extended_order_message_linear.addView(this)

                // Animate the parcel expand
                TransitionManager.beginDelayedTransition(itemView.extended_order_message_linear)
                visibility = View.VISIBLE
              }

            }
          }
        }
      }
    }

    private fun processURL(urlIn: String, context: Context): String {
      return try {
        val urlChecker = URL(urlIn)
        urlChecker.toString()
      } catch (e: MalformedURLException) {
        val correctedImageURL = Uri.Builder()
        correctedImageURL.scheme(context.resources.getString(R.string.default_scheme))
            .authority(context.resources.getString(R.string.default_host))
            .path(urlIn)
        correctedImageURL.toString()
      }
    }

    /**
     * Debounces taps by storing the last accepted time, in milliseconds, in the button's tag. A
     * first tap reads the missing tag as 0 and passes. With a tag of 10000, a tap at 10800 is
     * refused and one at 11001 passes. The tag changes only when a tap is accepted.
     */
    fun clickable(input: Button): Boolean {
      val time = Timestamp(System.currentTimeMillis()).time
      return if (time - (input.tag as? Long ?: 0L) > 1000) {
        input.tag = time
        true
      } else {
        false
      }
    }
  }

  inner class ThinkingViewHolder(v: ViewGroup) :
      AvatarViewHolder(LayoutInflater.from(v.context).inflate(R.layout.element_single_cui_thinking_message, v, false)) {
    override var data: ConversationalBase? = null
      set(value) {
        // A null value is ignored, so the holder keeps showing its previous data.
        value?.let {
          field = value
          // Copying to a local val allows the smart cast that the mutable property does not.
          val data = data
          if (data is ConversationalThinkingEntity) {
            itemView.apply {
              if (data.isFromTheBot) {
                speech_bubble.scaleX = 1f
                icon_cui_think.visibility = View.INVISIBLE
                speech_bubble.layoutDirection = View.LAYOUT_DIRECTION_LTR
                cui_thinking_parent_layout.layoutDirection = View.LAYOUT_DIRECTION_LTR
                speech_bubble.setPadding(originalPaddingStart, speech_bubble.paddingTop, originalPaddingEnd, speech_bubble.paddingBottom)
              } else {
                // User thinking bubbles are flipped with scaleX −1 and laid out right-to-left. The
                // start and end paddings are swapped to suit the flipped bubble.
                speech_bubble.scaleX = -1f
                speech_bubble.layoutDirection = View.LAYOUT_DIRECTION_RTL
                cui_thinking_parent_layout.layoutDirection = View.LAYOUT_DIRECTION_RTL
                speech_bubble.setPaddingRelative(originalPaddingEnd, speech_bubble.paddingTop, originalPaddingStart, speech_bubble.paddingBottom)
                icon_cui_think.setImageResource(R.drawable.ic_user_icon)
                icon_cui_think.visibility = View.VISIBLE
              }
            }
          }
        }
      }
    /**
     * These are set in the constructor. The data property starts at null without calling its
     * setter, so these values are ready before any bind reads them.
     */
    private val originalPaddingStart = 20.toPx
    private val originalPaddingEnd = 11.toPx

    override fun animateEntry() {
      val animationSet = AnimatorInflater.loadAnimator(itemView.context, R.animator.cui_thinking_entry) as AnimatorSet
      animationSet.setTarget(itemView.findViewById<TextViewSpeechBubble>(R.id.speech_bubble_message))
      animationSet.start()
    }
  }

  inner class ListViewHolder(v: ViewGroup, val clickCallback: ICUIClickCallbacks) :
      CUIBaseViewHolder(LayoutInflater.from(v.context).inflate(R.layout.element_single_cui_list_message, v, false)) {
    override var data: ConversationalBase? = null
      set(value) {
        field = value
        newConfigureUI()
      }

    override fun animateEntry() {
      val animationSet = AnimatorInflater.loadAnimator(itemView.context, R.animator.cui_card_entry) as AnimatorSet
      animationSet.setTarget(itemView.findViewById<CardView>(R.id.card_view_list))
      animationSet.start()
    }

    /**
     * Builds one tappable row for each list item. Rows of an unlocked list use the primary colour
     * with a chevron; rows of a locked list are grey without one. The casts rely on newConfigureUI
     * calling this only for ConversationalList data.
     */
    private fun createRow(item: ConversationalListItem) : TextView {
      return TextView(itemView.context).apply {
        setOnClickListener(RowClickListener(this@ListViewHolder, item))
        text = item.text
        textSize = 15f
        val locked = (data as ConversationalList).locked
        val textColor = if(!locked) ContextCompat.getColor(context, R.color.primary) else ContextCompat.getColor(context, R.color.cui_grey)
        setTextColor(textColor)
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).also {
          // The top and bottom padding give each row its height; the width fills the list.
          setPadding(0,resources.getDimensionPixelOffset(R.dimen.std_padding),0,resources.getDimensionPixelOffset(R.dimen.std_padding))
          layoutParams = it
          gravity = Gravity.CENTER_VERTICAL
        }
        if((data as ConversationalList).locked.not()) {
          setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_chevron_right_small), null)
        }
      }
    }

    /**
     * The animator is built from grey to primary, and reverse() plays it from primary to grey over
     * the platform's short animation time. ColorUpdateListener receives each value together with
     * itemView.
     */
    fun disableInput() {
      val locked = ContextCompat.getColor(itemView.context, R.color.cui_grey)
      val unlocked = ContextCompat.getColor(itemView.context, R.color.primary)
      val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), locked, unlocked)
      colorAnimation.addUpdateListener(ColorUpdateListener(itemView))
      colorAnimation.duration = itemView.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
      colorAnimation.reverse()
    }

    /*
     * Main configuration method. Invoked to set up all of the
     * UI based on this holder's (updated) data property
     */
    private fun newConfigureUI() {
      data?.let { dataValue ->
        itemView.apply {
          // Old rows are removed on every bind. The title and rows are filled only when the data
          // is a ConversationalList.
          cui_list_option_holder.removeAllViews()

          if (dataValue is ConversationalList) {
            cui_list_title.text = dataValue.header
            dataValue.items.forEach {
              cui_list_option_holder.addView(createRow(it))
            }
          }
        }
      }
    }
  }

  class VideoViewHolder(v: ViewGroup, val clickCallback: ICUIClickCallbacks) :
      CUIBaseViewHolder(LayoutInflater.from(v.context).inflate(R.layout.element_single_cui_video_message, v, false)) {

    /**
     * Holds the player from the previous bind so it can be released before a new one is built.
     */
    private var currentPlayer: SimpleExoPlayer? = null

    override var data: ConversationalBase? = null
      set(value) {
        field = value
        configureUI()
      }

    override fun animateEntry() {
      val animationSet = AnimatorInflater.loadAnimator(itemView.context, R.animator.cui_card_entry) as AnimatorSet
      animationSet.setTarget(itemView.findViewById<CardView>(R.id.card_view_video))
      animationSet.start()
    }

    /*
     * Main configuration method. Invoked to set up all of the
     * UI based on this holder's (updated) data property
     */
    private fun configureUI() {
      data?.let {
        if (it is ConversationalVideo) {
          with(itemView) {
            cui_video_view_player.requestFocus()

            val bandwidthMeter = DefaultBandwidthMeter()
            val dataSourceFactory =
                DefaultHttpDataSourceFactory(Util.getUserAgent(context, context.applicationInfo.name), null, 8000, 8000, true)
            // Wraps the HTTP factory so that non-network URIs are also handled, with the bandwidth
            // meter observing transfers.
            val defaultSourceFactory = DefaultDataSourceFactory(itemView.context, bandwidthMeter, dataSourceFactory)
            val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
            val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
            cui_video_header.text = it.header

            data?.let { videoInfo ->
              (videoInfo as ConversationalVideo).apply {

                // The old player is released before the new one is built, so a recycled holder
                // does not keep a second player alive.
                this@VideoViewHolder.currentPlayer?.release()
                val player = SimpleExoPlayer.Builder(itemView.context).setTrackSelector(trackSelector as TrackSelector).setBandwidthMeter(bandwidthMeter).build()
                this@VideoViewHolder.currentPlayer = player
                cui_video_view_player.player = player

                val formedURL = Uri.parse(videoInfo.url)

                val videoSource: MediaSource = ProgressiveMediaSource.Factory(defaultSourceFactory).createMediaSource(MediaItem.fromUri(formedURL))
                // The media source is prepared without resetting position or state.
                player.prepare(videoSource, false, false)
                // The listener receives this player, the bound data and the holder.
                player.addListener(PlayerEventListener(player = player, data = data, holder = this@VideoViewHolder))

                // exo_fullscreen_icon is looked up inside itemView, and its listener receives the
                // row view, the player, the data and the holder.
                findViewById<ImageButton>(R.id.exo_fullscreen_icon).setOnClickListener(FullscreenClickListener(view = itemView, player = player, data = data, holder = this@VideoViewHolder))
              }
            }
          }
        }
      }
    }
  }

  /**
   * Shows a credit summary as up to three vertical bars with rolling amount labels.
   */
  inner class CreditViewHolder(v: ViewGroup) :
    CUIBaseViewHolder(LayoutInflater.from(v.context).inflate(R.layout.element_single_cui_credit_balance_message, v, false)) {

    override var data: ConversationalBase? = null
      set(value) {
        field = value
        newConfigureUI()
      }

    private fun newConfigureUI() {
      data?.let {
        if(it is ConversationalCredit) {
          // style runs first and sets the colours and the zero alpha of the bnpl label. present
          // then runs the animations that fade that label in and grow the bars.
          style(it)
          present(it, calculate(it))
        }
      }
    }

    /**
     * @return the heights of the balance bar, the available bar and the bnpl bar
     */
    private fun calculate(item: ConversationalCredit): Triple<Double, Double, Double> {
      // The bar box size comes from BOX_MAX_WIDTH, and BNPL_HEIGHT sets the minimum height of the
      // bnpl bar. Both are converted by toPx.
      val boxFullHeight = BOX_MAX_WIDTH.toPx
      val bnpl = if (item.bnplBalance > 0) { BNPL_HEIGHT.toPx.toDouble() } else { 0.0 }
      val avail = item.available / item.limit * boxFullHeight
      // The balance bar is capped at the full box and raised to at least the bnpl minimum.
      val balance = max(bnpl, min(item.balance / item.limit * boxFullHeight, boxFullHeight.toDouble()))
      val heights = Triple(balance, avail, 0.0)

      // no bnpl balance means only full height bar is balance
      if (item.bnplBalance == 0.0) {
        return heights
      }

      // if we have no balance then bnpl should be the full height
      if (item.balance == 0.0) {
        return heights.copy(first = bnpl, third = bnpl)
      }

      // if bnpl > balance then balance is taken out of bnpl
      if (item.bnplBalance > item.balance) {
        return heights.copy(third = balance)
      }

      // bnpl is small compared to balance so split between both
      return heights.copy(first = max(balance, 2 * bnpl), third = (item.bnplBalance / item.balance * balance).coerceAtLeast(bnpl))
    }

    /**
     * loads text and colours
     */
    private fun style(item: ConversationalCredit) {
      itemView.apply {
        cui_credit_bnpl_amt.apply {
          // The bnpl amount is formatted now but starts transparent; present fades it in.
          text = context.getString(R.string.cui_bnpl,
            currencyFormat(item.bnplBalance.toFloat()))
          alpha = 0f
        }
        // An apr of exactly 0.0 hides the percentage with INVISIBLE, which keeps its space in the
        // layout.
        if(item.apr == 0.0) {
          cui_credit_apr_pct.apply {
            visibility = View.INVISIBLE
          }
        } else {
          cui_credit_apr_pct.apply {
            visibility = View.VISIBLE
            text = resources.getString(R.string.cui_apr_pct, item.apr)
          }
        }
        // The limit is shown with no fractional digits, so 1000 shows as £1,000.
        cui_credit_limit_limit.text =
          resources.getString(R.string.cui_limit, currencyFormat(item.limit.toFloat(), 0))

        cui_credit_bnpl_amt.alpha = 0f


        /** AVAIL / BALANCE BARS **/
        val targetColor = when {
          // A zero available amount turns the available text and bar grey; any other amount uses
          // primary.
          item.available == 0.0 ->
            // GREY DARK
            R.color.fuse_s_grey
          else ->
            // PRIMARY
            R.color.primary
        }
        val secondColor = ContextCompat.getColor(itemView.context, targetColor)
        cui_credit_available_amt.setTextColor(secondColor)
        cui_credit_available_available.setTextColor(secondColor)
        cui_credit_available_bar.setBackgroundColor(secondColor)

        // A balance over the limit turns the balance text and bar red; otherwise they are grey.
        val targetBalanceColor = when {
          (item.balance > item.limit) ->
            // RED DARK
            R.color.fuse_s_red
          else ->
            // GREY DARK
            R.color.fuse_s_grey
        }
        val firstColor = ContextCompat.getColor(itemView.context, targetBalanceColor)
        cui_credit_balance_amt.setTextColor(firstColor)
        cui_credit_spent_spent.setTextColor(firstColor)
        cui_credit_balance_bar.setBackgroundColor(firstColor)


        /** benefits available colour **/
        cui_credit_limit_limit.isEnabled = item.balance <= item.limit

        /** balance over limit dark red colour **/
        val bnplRedOption = when {
          (item.balance > item.limit) ->
            R.color.cui_credit_red_darker
          else ->
            R.color.fuse_d_grey
        }
        val bnplTotalHeightColor = ContextCompat.getColor(itemView.context, bnplRedOption)
        cui_credit_bnpl_bar.setBackgroundColor(bnplTotalHeightColor)
      }
    }

    private fun present(item: ConversationalCredit, calculatedHeight: Triple<Double, Double, Double>) {
      with(itemView) {
        // The balance and available bars always animate. The bnpl bar animates only for a positive
        // bnplBalance and is otherwise left INVISIBLE.
        val selectedHeight = calculatedHeight.first
        val secondBar: View = cui_credit_balance_bar
        animateBar(selectedHeight, secondBar)

        val availHeight = calculatedHeight.second
        val thirdBar = cui_credit_available_bar
        animateBar(availHeight, thirdBar)

        if (item.bnplBalance > 0) {
          val bnplHeight = calculatedHeight.third
          val firstBar: View = cui_credit_bnpl_bar
          animateBar(bnplHeight, firstBar)
        } else {
          cui_credit_bnpl_bar.visibility = View.INVISIBLE
        }

        // prettier roll up balance
        animateMoney(item.balance.toFloat(), this.cui_credit_balance_amt)

        // prettier roll up available
        animateMoney(item.available.toFloat(), this.cui_credit_available_amt)

        // fade in bnpl text
        if (item.bnplBalance > 0) {
          this.cui_credit_bnpl_amt.visibility = View.VISIBLE
          animateFadeIn(this.cui_credit_bnpl_amt)
        } else {
          this.cui_credit_bnpl_amt.visibility = View.GONE
        }
      }
    }


    /** BARS **/
    private fun animateBar(height: Double, bar: View) {
      // The bar is made visible first, because a recycled holder may have left it INVISIBLE.
      // Values run from 1 to the truncated height, never below 1. A height of 0.0 gives a 1 → 1
      // run, and 132.7 ends at 132. BarUpdateListener receives the bar.
      bar.visibility = View.VISIBLE
      ValueAnimator.ofInt(1, height.coerceAtLeast(1.0).toInt()).apply {
        addUpdateListener(BarUpdateListener(bar))
        duration = bar.context.resources.getInteger(R.integer.cui_credit_components_animation_time).toLong()
      }.start()
    }


    /** MONEY **/
    private fun animateMoney(amt: Float, moneyTarget: TextView) {
      // MoneyUpdateListener receives this holder and the target TextView, and the animation uses
      // the same duration as the bars.
      ValueAnimator.ofFloat(1f, amt).apply {
        addUpdateListener(MoneyUpdateListener(this@CreditViewHolder, moneyTarget))
        duration = moneyTarget.context.resources.getInteger(R.integer.cui_credit_components_animation_time).toLong()
      }.start()
    }

    /**
     * Formats in UK currency with at most dp fractional digits. For example, 1234.5f with dp 2
     * gives "£1,234.50", and 1000f with dp 0 gives "£1,000".
     */
    fun currencyFormat(amount: Float, dp: Int = 2): String {
      return NumberFormat.getCurrencyInstance(Locale.UK).apply {
        maximumFractionDigits = dp
      }.format(amount)
    }


    /** MISC **/
    private fun animateFadeIn(view: View) {
      // Animates alpha up to 1 from its current value, which style sets to 0.
      ViewCompat.animate(view).also {
        it.alpha(1f)
        it.duration = view.context.resources.getInteger(R.integer.cui_credit_components_animation_time).toLong()
        it.start()
      }
    }

    override fun animateEntry() {
      val animationSet = AnimatorInflater.loadAnimator(itemView.context, R.animator.cui_card_entry) as AnimatorSet
      animationSet.setTarget(itemView.findViewById<TextViewSpeechBubble>(R.id.speech_bubble_message))
      animationSet.start()
    }
  }

  companion object {
    /**
     * View type ids; they must stay distinct and match the branches in getItemViewType and
     * onCreateViewHolder.
     */
    const val SPEECH_VIEW_ELEMENT = 0
    const val THINKING_VIEW_ELEMENT = 1
    const val ORDERS_VIEW_ELEMENT = 2
    const val OPTIONS_VIEW_ELEMENT = 3
    const val LIST_VIEW_ELEMENT = 4
    const val VIDEO_VIEW_ELEMENT = 5
    const val CREDIT_VIEW_ELEMENT = 6

    /**
     * Grid shapes used by calculateGridSize. They are compared only for equality, except that
     * LARGE is never lowered once set.
     */
    private const val SMALL_BUTTONS = 0
    private const val MEDIUM_BUTTONS = 1
    private const val LARGE_BUTTONS = 2

    /**
     * Bar box height and the minimum bnpl bar height, in the units that toPx converts.
     */
    private const val BOX_MAX_WIDTH = 80f
    /**
     * Minimum height of the bnpl bar whenever bnplBalance is positive.
     */
    private const val BNPL_HEIGHT = 22f

    /**
     * Compiled once, on first use, by linkPhoneNumbers for bot messages.
     */
    private val patternTel: Pattern by lazy { Pattern.compile("") }
  }
}
