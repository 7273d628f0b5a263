/*
 * Plays a video from a URL full screen, starting at a position passed in through the intent.
 * onCreate hides system and action bars, builds an HTTP-backed ExoPlayer, attaches it to the
 * PlayerView, then prepares, seeks and starts playback. The player field is shared by the exit
 * button and onDestroy. Whichever runs first releases it and sets it to null.
 */
package com.melrevia.media

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.melrevia.R

/**
 * The ExoPlayer types and calls used below are deprecated, and this suppresses the warnings for
 * the whole class.
 */
@Suppress("DEPRECATION")
class FullScreenVideoActivity : AppCompatActivity()
{
    companion object
    {
        // Intent extra keys: the video URL as a string, and the start position as a long in
        // milliseconds, because that value is passed straight to seekTo.
        const val EXTRA_VIDEO_URL = "VIDEOURL"
        const val EXTRA_PROGRESS = "VIDEOPROGRESS"
    }

    /**
     * Nullable so that after release the field can be cleared and is not released a second time.
     */
    private var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_video)

        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)

        supportActionBar?.hide()

        val videoView = findViewById<PlayerView>(R.id.cui_video_view_player_full)
        videoView.requestFocus()

        val bandwidthMeter = DefaultBandwidthMeter()
        val userAgent = Util.getUserAgent(this, applicationInfo.name)
        // Arguments are user agent, no transfer listener, the library's default timeouts, and true
        // so that redirects between http and https are followed.
        val defaultHttpDataSourceFactory = DefaultHttpDataSourceFactory(
                userAgent,
                null,
                DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
                true)

        // Wraps the HTTP factory and shares the bandwidth meter with the player, so adaptive track
        // selection can use measured throughput.
        val dataSourceFactory = DefaultDataSourceFactory(this, bandwidthMeter, defaultHttpDataSourceFactory)
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)

        // create our player
        val player = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build()
        this.player = player

        // bind it to our view
        videoView.player = player

        findViewById<ImageButton>(R.id.exo_fullscreen_icon).setImageResource(R.drawable.ic_fullscreen_exit)
        // The exit button stops and releases the player, then nulls the field so onDestroy finds
        // nothing to release, and only then finishes.
        findViewById<ImageButton>(R.id.exo_fullscreen_icon).setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(v: View?)
            {
                player.stop()
                player.release()
                this@FullScreenVideoActivity.player = null
                this@FullScreenVideoActivity.finish()
            }
        })

        // start up and play the video
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(intent.getStringExtra(EXTRA_VIDEO_URL))))
        // The two false flags keep the position and state, so the seek below isn't discarded.
        player.prepare(mediaSource, false, false)
        // With no progress extra the video starts at 0.
        player.seekTo(intent.getLongExtra(EXTRA_PROGRESS, 0))
        // Playback begins as soon as enough media is buffered.
        player.playWhenReady = true
    }

    override fun onDestroy()
    {
        // Covers exits other than the button, such as back or the system destroying the activity.
        player?.release()
        player = null
        super.onDestroy()
    }
}
