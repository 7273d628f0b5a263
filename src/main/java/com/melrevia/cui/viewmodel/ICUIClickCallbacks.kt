/*
 * Declares the click actions a handler of conversational content must support: selecting order
 * items, list items, options and order parcels, setting the next intent, dialling a number, and
 * reporting a played video.
 */
package com.melrevia.cui.viewmodel

import com.melrevia.cui.data.ConversationalListItem
import com.melrevia.cui.data.ConversationalOption
import com.melrevia.cui.data.ConversationalOrderItem
import com.melrevia.cui.data.ConversationalOrderParcel
import com.melrevia.cui.data.ConversationalVideo

interface ICUIClickCallbacks {
    fun selectItem(item: ConversationalOrderItem)
    fun selectListItem(item: ConversationalListItem)
    fun selectOption(option: ConversationalOption)
    fun selectOrder(parcel: ConversationalOrderParcel)
    fun setNextIntent(next: String)
    fun dialNumber(telelphoneNumber: String)
    fun videoPlayed(video: ConversationalVideo)
}
