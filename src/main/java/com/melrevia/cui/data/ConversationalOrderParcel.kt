/*
 * Describes one order parcel: status, number, link, action label, next step and items.
 */
package com.melrevia.cui.data

data class ConversationalOrderParcel(
    val parcelStatus: String = "",
    val parcelNumber: String = "",
    val url: String = "",
    val actionTitle: String = "",
    val nextStep: String = "",
    private val nextIntent: String = "",
    val items: List<ConversationalOrderItem> = listOf()
) {
    /**
     * Returns nextIntent unless it is empty, then falls back to nextStep.
     */
    fun getNext(): String {
        return if (nextIntent.isNotEmpty()) {
            nextIntent
        } else {
            nextStep
        }
    }
}
