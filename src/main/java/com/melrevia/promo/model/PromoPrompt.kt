/*
 * Holds the text of a promo prompt and decides whether it is still valid from its ISO 8601 expiry
 * string, compared with an injected clock.
 */
package com.melrevia.promo.model

import com.melrevia.utils.CrashReporting
import com.melrevia.utils.datetime.DateUtils
import com.melrevia.utils.datetime.ISystemDateTime
import java.text.ParseException

data class PromoPrompt(
    var title: String = "",
    var body: String = "",
    var note: String = ""
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var expires: String? = ""

    /**
     * Returns false when expires is null, does not parse, or is in the past relative to
     * systemDateTime.now().
     */
    fun isPromotionValid(systemDateTime: ISystemDateTime): Boolean {
        var isPromotionValid = false
        expires?.let {
            try {
                val formatter = DateUtils.iso8601Formatter
                formatter.parse(it)?.let { date ->
                    isPromotionValid = !DateUtils.isDateInThePast(systemDateTime.now(), date)
                }
            } catch (e: ParseException) {
                // A malformed date is reported to crash logging instead of thrown, and the result
                // stays false.
                CrashReporting.logException(e)
            }
        }
        return isPromotionValid
    }
}
