/*
 * Shows banners in a RecyclerView list adapter and plays a muted, looping video inline in the
 * focused banner, using one ExoPlayer and one PlayerView shared by all rows. A focus move goes
 * through focusChanged, which records the pending banner in nextVideo and shows the image again in
 * the one it replaces. Then focusSettled stops or restarts playback and moves the player view into
 * the pending banner's media_set container. currentVideo and nextVideo are the state these two
 * calls share, so focusSettled is meant to follow focusChanged. An empty list is swapped for one
 * placeholder banner, and binding the row at position index runs the focus pair for that row.
 */
package com.melrevia.homescreen.view

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.melrevia.R
import com.melrevia.extensions.applyStateAnimator
import com.melrevia.extensions.clearStateAnimator
import com.melrevia.extensions.loadStateAnimator
import com.melrevia.extensions.removeFromParent
import com.melrevia.extensions.setVisibleText
import com.melrevia.homescreen.model.banners.BannerContent
import com.melrevia.utils.assetloading.INetworkAssetLoader

/**
 * callback runs when a row with a non-empty bId is clicked, and gets that banner and the holder's
 * adapter position.
 */
class BannerGroupAdapter(val context: Context, private val assetLoader: INetworkAssetLoader, private var callback: (content: BannerContent, position: Int) -> Unit) :
    ListAdapter<BannerContent, BannerGroupAdapter.BannerViewHolder>(BannerDiffUtil()) {

    /**
     * Records the adapter position, the video URL and the row view whose media_set container will
     * host the player.
     */
    inner class VideoConfig(val index: Int, val videoUrl: String, val target: ViewGroup)

    /**
     * Property initialisers run in declaration order, so the player exists before playerView is
     * given it; initialiseVideoPlayer also assigns the two lateinit fields below during
     * construction.
     */
    private val videoPlayer = initialiseVideoPlayer()
    private val playerView = initialisePlayerView().also {
        it.player = videoPlayer
    }

    private lateinit var mediaDataSourceFactory: DefaultDataSourceFactory
    private lateinit var trackSelector: DefaultTrackSelector
    /**
     * currentVideo is the banner the player was last prepared for; nextVideo is the banner that
     * focus last moved to.
     */
    private var currentVideo: VideoConfig? = null
    private var nextVideo: VideoConfig? = null

    // Single placeholder banner shown while there is no real content
    private val skeletonList: List<BannerContent> by lazy {
        // Holds exactly one BannerContent with default values, which isSkeletonView treats as a
        // placeholder.
        val list = ArrayList<BannerContent>(1)
        repeat(1) {
            list.add(BannerContent())
        }
        list
    }

    /**
     * Position whose binding should start its video; changeList sets it, and setData resets it to
     * -1 once it has been used.
     */
    var index: Int = -1
    var bannerIndex: Int = 0

    /**
     * Becomes playWhenReady each time focusSettled prepares a new video.
     */
    var shouldPlay: Boolean = true

    private fun initialisePlayerView() = PlayerView(context).also {
        it.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        it.hideController()
        it.useController = false
        // With this false, the last frame is cleared when the player is reset, so the grey shutter
        // colour shows instead.
        it.setKeepContentOnPlayerReset(false)
        it.setShutterBackgroundColor(ContextCompat.getColor(it.context, R.color.grey_bg))
    }

    private fun initialiseVideoPlayer(): SimpleExoPlayer {
        val bandwidthMeter = DefaultBandwidthMeter()
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()

        // The final true allows HTTP redirects that cross between http and https, and the null
        // argument means no transfer listener is attached.
        mediaDataSourceFactory = DefaultDataSourceFactory(context, bandwidthMeter,
            DefaultHttpDataSourceFactory(Util.getUserAgent(context, context.applicationInfo.name), null, DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS, DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true))
        trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)

        val player = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build()
        player.also {
            // Volume 0 mutes the video, and REPEAT_MODE_ONE loops the single item without end.
            it.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            it.volume = 0f
            it.repeatMode = Player.REPEAT_MODE_ONE

        }.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Hide the still image once the video is actually playing
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    // The image is looked up in nextVideo's row, which after focusSettled is the
                    // same row the player sits in.
                    nextVideo?.target?.findViewById<ImageView?>(R.id.banner_image)?.visibility = View.INVISIBLE
                }
            }

            override fun onLoadingChanged(isLoading: Boolean) {}

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

            override fun onPlayerError(error: ExoPlaybackException) {}

            override fun onPositionDiscontinuity(reason: Int) {}

            override fun onRepeatModeChanged(repeatMode: Int) {}

            override fun onSeekProcessed() {}

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

            override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}
        })
        return player
    }

    // Placeholder banners have an empty id
    private fun isSkeletonView(content: BannerContent) = content.bId.isEmpty()
    /**
     * Any earlier pending row gets its image back first; nextVideo is set again only for a real
     * banner with a video URL and a ViewGroup view, and otherwise stays null, so the next
     * focusSettled stops playback. getItem fails for a position outside the current list.
     */
    fun focusChanged(index: Int, view: View?) {
        nextVideo?.target?.findViewById<ImageView?>(R.id.banner_image)?.visibility = View.VISIBLE
        nextVideo = null
        val item = getItem(index)
        if (!isSkeletonView(item) && item.videoUrl.isNotEmpty()) {
            nextVideo = VideoConfig(index, item.videoUrl, view as? ViewGroup
                    ?: return)
        }
    }

    fun focusSettled() {
        // Trace: with currentVideo and nextVideo both at 2, the else branch nulls currentVideo, so
        // the check below passes and video 2 is prepared again. With nextVideo null, the player
        // stops and detaches, while currentVideo keeps its old value.
        val shouldStopVideo = shouldStopVideo()
        if (shouldStopVideo) {
            // Before the player view leaves its row, that row's still image is made visible again.
            playerView.parent?.let {
                (it as? ViewGroup)?.findViewById<ImageView?>(R.id.banner_image)?.visibility = View.VISIBLE
            }
            playerView.removeFromParent()
            // stop(true) also resets the player, which drops the current media.
            videoPlayer.stop(true)
        } else {
            currentVideo = null
        }
        nextVideo?.let {
            if (it.index != currentVideo?.index) {
                val mediaSource = ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(it.videoUrl)))

                videoPlayer.apply {
                    // Both reset flags start the new video from its beginning with fresh player
                    // state.
                    prepare(mediaSource, true, true)
                    addPlayerView(it.target)
                    playWhenReady = shouldPlay
                }
                currentVideo = it
            }
        }
    }

    private fun shouldStopVideo(): Boolean {
        // The second branch matches only when both indices are equal; a null currentVideo against
        // a non-null nextVideo falls through to else.
        val shouldStopVideo = when (nextVideo?.index) {
            null -> true
            currentVideo?.index -> false
            else -> true
        }
        return shouldStopVideo
    }

    /**
     * Moves the shared player view into the row's media_set container, detaching it from any other
     * parent first.
     */
    private fun addPlayerView(view: ViewGroup) {
        val mediaSet = view.findViewById<FrameLayout>(R.id.media_set)

        if (playerView.parent != mediaSet) {
            playerView.removeFromParent()
        }

        if (playerView.parent == null) {
            playerView.contentDescription = "Video banner"
            // Inserting at child index 0 draws the video below the container's other children.
            mediaSet.addView(playerView, 0, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT)
            )
            playerView.requestFocus()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder = BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.element_banner, parent, false))

    override fun onBindViewHolder(viewHolder: BannerViewHolder, position: Int) {
        viewHolder.setData(getItem(position))
    }

    /**
     * A null list and an empty list both become skeletonList, so the list shows at least one row.
     */
    override fun submitList(list: List<BannerContent>?) {
        val toSubmitList = (list ?: emptyList()).run {
            if (isNullOrEmpty()) {
                skeletonList
            } else {
                this
            }
        }
        super.submitList(toSubmitList)
    }

    /**
     * submitList diffs in the background, so index is usually set before the new rows bind, and
     * the binding of that position starts its video.
     */
    fun changeList(list: List<BannerContent>, bannerIndex: Int) {
        submitList(list)
        index = bannerIndex
    }

    /**
     * Stores the flag for later prepares and applies it to the video that is loaded now.
     */
    fun shouldPlayVideos(play: Boolean) {
        this.shouldPlay = play
        videoPlayer.run {
            playWhenReady = play
        }
    }

    /**
     * Releases the shared video player; the adapter plays no video after this.
     */
    fun release() = videoPlayer.release()

    /**
     * Items match by bId, so placeholders match any other item with an empty id; content changes
     * are found through BannerContent's equals.
     */
    class BannerDiffUtil : DiffUtil.ItemCallback<BannerContent>() {
        override fun areItemsTheSame(oldItem: BannerContent, newItem: BannerContent) = oldItem.bId == newItem.bId

        override fun areContentsTheSame(oldItem: BannerContent, newItem: BannerContent) = oldItem == newItem
    }

    inner class BannerViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val imageView: ImageView = itemView.findViewById(R.id.banner_image)
        private val subTitle: TextView = itemView.findViewById(R.id.banner_sub_title)
        private val copy: TextView = itemView.findViewById(R.id.banner_text)
        private val animator = itemView.context.loadStateAnimator(R.animator.shrink_press_animator)
        var banner: BannerContent? = null

        init {
            // Clicks do nothing before setData has run and for placeholders.
            itemView.setOnClickListener {
                banner?.takeIf { it.bId.isNotEmpty() }?.let {
                    callback(it, adapterPosition)
                }
            }
        }

        /**
         * The image is forced visible because the player listener may have hidden it while this
         * holder showed a video for another banner.
         */
        fun setData(content: BannerContent?) {
            resetBanner()
            imageView.visibility = View.VISIBLE
            itemView.tag = adapterPosition
            // Start the pending video once the requested banner gets bound
            if (adapterPosition == index) {
                // Runs the whole focus pair at once so the requested banner starts playing as soon
                // as its view exists.
                focusChanged(index, itemView)
                focusSettled()
                index = -1
            }

            banner = content
            content?.let {
                // Placeholders get no image, no text and no press animator; real banners get the
                // shrink animator on press.
                if (!isSkeletonView(it)) {
                    if (it.imageUrl.isNotEmpty()) {
                        assetLoader.loadImageToFit(imageView, it.imageUrl)
                        imageView.contentDescription = it.title
                    }
                    subTitle.setVisibleText(it.subtitle, View.INVISIBLE)
                    copy.setVisibleText(it.copy, View.INVISIBLE)
                    itemView.applyStateAnimator(animator)
                } else {
                    itemView.clearStateAnimator()
                }
            }
        }

        /**
         * Clears the loaded image, tag, description and both texts so a recycled holder shows
         * nothing from its last banner.
         */
        private fun resetBanner() {
            assetLoader.run {
                cleanUp(imageView)
                clearImage(imageView)
            }

            itemView.tag = ""
            imageView.contentDescription = ""
            subTitle.setVisibleText("", View.VISIBLE)
            copy.setVisibleText("", View.VISIBLE)
        }

    }
}
