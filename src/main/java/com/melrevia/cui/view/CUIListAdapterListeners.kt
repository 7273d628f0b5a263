/*
 * Each listener keeps the view holder it was made for, and sometimes the bound data, and reports
 * choices through that holder's clickCallback. Option taps are one-shot through the holder's
 * inputEnabled flag, and list rows through the locked flag on the ConversationalList data. The
 * animator listeners cast each animated value, so their animators must yield Int for colour and
 * height and Float for money.
 */
package com.melrevia.cui.view

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.melrevia.cui.data.ConversationalBase
import com.melrevia.cui.data.ConversationalList
import com.melrevia.cui.data.ConversationalListItem
import com.melrevia.cui.data.ConversationalOption
import com.melrevia.cui.data.ConversationalOrderItem
import com.melrevia.cui.data.ConversationalOrderParcel
import com.melrevia.cui.data.ConversationalOrders
import com.melrevia.cui.data.ConversationalVideo
import com.melrevia.media.FullScreenVideoActivity
import com.squareup.picasso.RequestCreator
import kotlinx.android.synthetic.main.element_single_cui_list_message.view.cui_list_option_holder

/*
 * The click, animation and player listeners that CUIListAdapter's view holders hand to their views.
 */

/** Picasso set-up for the order card's image previews and the parcel rows' item images. */
val imagePreviewCallback: (RequestCreator) -> Unit = { it.fit().centerInside() }
val parcelImageCallback: (RequestCreator) -> Unit = { it.fit().centerInside() }

/**
 * Only the first tap on any of the element's buttons is sent; the other buttons are then disabled.
 */
class OptionClickListener(private val option: ConversationalOption, private val buttons: List<Button>,
                          private val holder: CUIListAdapter.OptionsViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        // The flag lives on the holder, so once it is cleared every option of this element ignores
        // taps. The tapped button keeps its enabled look because the filter skips it by identity.
        if (holder.inputEnabled) {
            holder.inputEnabled = false
            buttons.filter { it !== view }.forEach { it.isEnabled = false }
            holder.clickCallback.selectOption(option)
        }
    }
}

/** A tap on the order card expands it to its parcels, or collapses it again. */
class OrderClickListener(private val orders: ConversationalOrders, private val holder: CUIListAdapter.OrdersViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.toggleLayoutExpansion()
    }
}

class ParcelClickListener(private val parcel: ConversationalOrderParcel, private val holder: CUIListAdapter.OrdersViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        // The cast throws unless the view is a Button. holder.clickable decides whether the tap
        // counts before the parcel is reported.
        if (holder.clickable(view as Button)) holder.clickCallback.selectOrder(parcel)
    }
}

class ItemClickListener(private val item: ConversationalOrderItem, private val holder: CUIListAdapter.OrdersViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        // Same gate as for parcels, but reports the single item.
        if (holder.clickable(view as Button)) holder.clickCallback.selectItem(item)
    }
}

/**
 * The list is locked by its first chosen row (the lock is kept on the data, so it survives
 * rebinding); its rows then fade to grey.
 */
class RowClickListener(private val holder: CUIListAdapter.ListViewHolder, private val item: ConversationalListItem) : View.OnClickListener {
    override fun onClick(view: View) {
        (holder.data as? ConversationalList)?.let {
            // Data of another type, or null, makes the tap a no-op. The lock is set before the
            // callback, so taps after a rebind are still refused.
            if (!it.locked) {
                it.locked = true
                holder.clickCallback.selectListItem(item)
                holder.disableInput()
            }
        }
    }
}

/** Colours every row of the list, and its chevron, with the animated colour. */
class ColorUpdateListener(private val itemView: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Needs an Int-valued animator such as ValueAnimator.ofArgb. One shared SRC_IN filter
        // recolours each drawable while keeping its shape.
        val color = animation.animatedValue as Int
        val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        itemView.cui_list_option_holder.children.filterIsInstance<TextView>().forEach { row ->
            row.setTextColor(color)
            // filterNotNull skips the empty left, top, right or bottom drawable slots.
            row.compoundDrawables.filterNotNull().forEach { it.colorFilter = filter }
        }
    }
}

/** Grows the bar to the animated height. */
class BarUpdateListener(private val bar: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Reassigning layoutParams, rather than only changing height, makes the view request a new
        // layout so the new height shows. The value is an Int in pixels.
        bar.layoutParams = bar.layoutParams.apply { height = animation.animatedValue as Int }
    }
}

/** Shows the animated amount in pounds. */
class MoneyUpdateListener(private val holder: CUIListAdapter.CreditViewHolder, private val target: TextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must yield Floats; the text format comes entirely from the holder's
        // currencyFormat.
        target.text = holder.currencyFormat(animation.animatedValue as Float)
    }
}

/** Tells the click callbacks when the video starts playing. */
class PlayerEventListener(private val player: SimpleExoPlayer, private val data: ConversationalBase?,
                          private val holder: CUIListAdapter.VideoViewHolder) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Fires on every switch to playing, including resumes after a pause, so videoPlayed can be
        // reported more than once for the same video.
        if (isPlaying) (data as? ConversationalVideo)?.let { holder.clickCallback.videoPlayed(it) }
    }
}

/** Pauses the video here and carries on with it, from the same position, in full screen. */
class FullscreenClickListener(private val view: View, private val player: SimpleExoPlayer, private val data: ConversationalBase?,
                              private val holder: CUIListAdapter.VideoViewHolder) : View.OnClickListener {
    override fun onClick(clicked: View) {
        // Without video data the tap does nothing and the player keeps its state.
        val video = data as? ConversationalVideo ?: return
        // Pauses this player before the full-screen activity starts. currentPosition, in
        // milliseconds, is read after that, so the new screen resumes from the paused point.
        player.playWhenReady = false
        view.context.startActivity(Intent(view.context, FullScreenVideoActivity::class.java)
            .putExtra(FullScreenVideoActivity.EXTRA_VIDEO_URL, video.url)
            .putExtra(FullScreenVideoActivity.EXTRA_PROGRESS, player.currentPosition))
    }
}
