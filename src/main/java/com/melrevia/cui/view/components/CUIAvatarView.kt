package com.melrevia.cui.view.components

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.melrevia.R
import java.util.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Plays a queue of emotion animations, falling back to a blink when the queue is empty, in an
 * endless cycle.
 */
class CUIAvatarView : AppCompatImageView {
    private var job: Job? = null
    private var cuiFaceAnimationDrawable: CUIAvatarAnimationHelper? = null
    private val emotionList: ArrayList<Int> = arrayListOf()
    private var interruptible = false
    private val uiDispatcher: CoroutineDispatcher = Dispatchers.Main
    companion object {
        const val STR_FOR_EMOTION_WINK = "SDCUIAnimationWink"
        private const val STR_FOR_EMOTION_SHOCK = "SDCUIAnimationShock"
        private const val STR_FOR_EMOTION_LOOK = "SDCUIAnimationLook"
        private val EMOTION_WINK = R.drawable.cui_wink
        private val EMOTION_SHOCK = R.drawable.cui_shock
        private val EMOTION_LOOK = R.drawable.cui_look
        private val EMOTION_BLINK = R.drawable.cui_blink
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Starts the avatar animation cycle
     */
    fun startAnimations() {
        triggerAvatarAnimations()
    }

    private fun triggerAvatarAnimations() {
        job = GlobalScope.launch {
            avatarCycle()
        }
    }

    /**
     * Cycle animation loop called from coroutine
     */
    private suspend fun avatarCycle() {
        interruptible = false
        val animationId = when {
            // Queued emotions are played in the order they were injected; each is removed once
            // picked.
            emotionList.isNotEmpty() -> emotionList.removeAt(0)
            else -> EMOTION_BLINK
        }

        var waitForAnimation = 0
        withContext(uiDispatcher) {
            setBackgroundResource(animationId)
            // The resource is set first so the platform inflates it; its frames are then copied
            // into a helper that can total their durations.
            cuiFaceAnimationDrawable = CUIAvatarAnimationHelper(background as AnimationDrawable)
            cuiFaceAnimationDrawable?.let {
                setBackgroundDrawable(it)
                // One-shot so the drawable stops on its last frame instead of looping while the
                // coroutine waits.
                it.isOneShot = true
                it.start()
                // Read on the main thread inside the block, so the delay below sees the full cycle
                // length; stays 0 if no drawable is created.
                waitForAnimation = it.getTotalDuration().toInt()
            }
        }

        // Wait for complete animation to finish a cycle
        delay(waitForAnimation.toLong())

        // Wait for some time only if no emotion is in queue
        // This will also avoid getting interrupted when user hits messages very quickly
        if (emotionList.isEmpty()) {
            // Only during this idle pause may a new emotion cancel the cycle; during a running
            // animation it just waits in the queue.
            interruptible = true
            delay(getRandomTimeToPause())
        }
        // Recursion keeps the loop going until the job is cancelled; each call picks the next
        // queued emotion or a blink.
        avatarCycle()
    }


    /**
     * @return Random value below the sum of the max & min wait time values
     */
    private fun getRandomTimeToPause(): Long {
        // Bound is max plus min, so the pause ranges from 0 up to one less than that sum, e.g. 0
        // to 4999 ms for 3000 and 2000.
        return (Random().nextInt(
            resources.getInteger(R.integer.cui_face_max_default_wait_time) +
                resources.getInteger(R.integer.cui_face_min_default_wait_time)
        )).toLong()
    }

    /**
     * Queues a particular emotion to be played next
     */
    fun injectAnimationToList(animationEmotion: String) {
        emotionList.add(figureOutEmotionType(animationEmotion))


        // Restarting here skips the rest of the idle pause so the queued emotion plays at once.
        if (interruptible) {
            job?.cancel()
            triggerAvatarAnimations()
        }
    }

    /**
     * It decides which drawable to load based on animation type provided
     */
    private fun figureOutEmotionType(emotion: String): Int {
        // Any unrecognised name falls back to a blink rather than failing.
        return when {
            STR_FOR_EMOTION_SHOCK == emotion -> EMOTION_SHOCK
            STR_FOR_EMOTION_LOOK == emotion -> EMOTION_LOOK
            STR_FOR_EMOTION_WINK == emotion -> EMOTION_WINK
            else -> EMOTION_BLINK
        }
    }

    /**
     * Cancels the job and removes all queued emotions
     */
    fun stopAnimations() {
        job?.cancel()
        emotionList.clear()
    }

    /**
     * Copies the frames of an AnimationDrawable and reports their total duration
     */
    private class CUIAvatarAnimationHelper(aniDrawable: AnimationDrawable) : AnimationDrawable() {
        init {
            aniDrawable.let { drawable ->
                (0 until drawable.numberOfFrames).forEach { i ->
                    drawable.let {
                        this.addFrame(it.getFrame(i), it.getDuration(i))
                    }
                }
            }
        }

        /**
         * Sum of every frame's duration in milliseconds; 0 for a drawable with no frames.
         */
        override fun getTotalDuration() = (0 until numberOfFrames).sumOf { getDuration(it).toLong() }
    }
}
