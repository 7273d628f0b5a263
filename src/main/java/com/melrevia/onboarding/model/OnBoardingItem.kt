package com.melrevia.onboarding.model

import java.io.Serializable

/**
 * @property imagePath path of a locally bundled image; [resourceName] turns it into a resource name
 */
data class OnBoardingItem(
            val title : String ?=null,
            val screenDescription: String ?=null,
            val imagePath : String = "",
            val minSdkVersion : Int =0,
            val primaryButtonTitle : String ?=null,
            val secondaryButtonTitle : String ?=null,
            val permission: String = ""
):Serializable {
    /**
     * Hyphens are not allowed in resource names, so "on-boarding-1" becomes "on_boarding_1".
     */
    val resourceName get() = imagePath.replace("-","_")
}
