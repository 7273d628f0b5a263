package com.melrevia.experimentation

import android.util.Log
import com.melrevia.experimentation.model.ExperimentationData
import com.melrevia.injection.module.NetModule

const val KEY_BOTTOM_NAVIGATION = "bottom_navigation"
const val KEY_HOME_SCREEN_TEST = "home_screen"

/* getFeatureData()
 * @Params key (String):: The key data we want to retrieve from the remote configuration and format to the relevant model
 * @Returns (<T>ExperimentationData):: The specific data model bound by the generic to ExperimentationData
 *
 * This function retrieves the latest raw remote feature data and attempts to parse it into the relevant
 * provided model type.*/
inline fun <reified T: ExperimentationData?> IExperimentationModel.getFeatureData(key: String): T =
    getRawFeatureData(key).let { rawData ->
        try {
                // To provide a failsafe for this block, we will wrap this in try-catch, that way if we hit a brick wall in parsing the JSON
                // we know that it won't cause a massive block and cause a crash on the client side.
            NetModule().provideJsonParser().let { moshi ->
                        // We need to parse the data and then it's type into and object of type T
                    moshi.adapter(T::class.java).fromJson(rawData) ?: T::class.java.newInstance()
                }
        }
        catch (exception: Exception) {
                // Any parse failure, including malformed or empty JSON, is logged with the raw
                // string and yields a default object, so isOn is false.
                Log.e("toDataObject", "String misconfiguration, STRING: $rawData")
                // We've hit a snag, now we will simply return the type, and reinstantiate it as a new data object.
                T::class.java.newInstance()
        }
    }
