/*
 * Loads the onboarding cards from a raw JSON resource bundled with the module and parses them with
 * Moshi into an OnBoardingList. The singleton reads the resource text only once, on the first
 * loadCards call, and reuses it after that.
 */
package com.garbelio.onboarding.repository

import android.content.Context
import com.squareup.moshi.Moshi
import com.garbelio.data.externalconfig.OnBoardingItem
import com.garbelio.data.externalconfig.OnBoardingList
import com.melrevia.utils.StreamUtils
import com.garbelio.onboarding.R
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnBoardingRepository @Inject constructor(
    private val context: Context,
    private val jsonParser: Moshi
) : IOnBoardingRepository {

    // Raw JSON of the onboarding cards, read once from the bundled resource; empty if reading fails
    private val cardsJson = lazy {
        val inputStream = context.resources.openRawResource(R.raw.onboarding_cards)
        try {
            StreamUtils.toString(inputStream)
        } catch (ignore: IOException) {
            ""
        }
    }

    /**
     * Because this delegates to the lazy, the resource is opened only when loadCards first reads
     * it.
     */
    private val CardsJson: String by cardsJson

    /**
     * Any parse failure is logged and returns null, including for empty text, so callers must
     * handle a missing list.
     */
    override fun loadCards(): List<OnBoardingItem>? {
        return try {
            jsonParser.adapter(OnBoardingList::class.java).fromJson(CardsJson)?.cards
        } catch (ex: Exception) {
            logError(logTag(), ex)
            null
        }
    }

    companion object
}
