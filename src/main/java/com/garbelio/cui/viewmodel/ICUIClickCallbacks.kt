/*
 * Implementations receive the tapped model object itself, except setNextIntent and dialNumber,
 * which take plain strings. Every method returns Unit, so a row cannot learn from the call whether
 * the action happened.
 */
package com.garbelio.cui.viewmodel

import com.melrevia.cui.data.ConversationalListItem
import com.melrevia.cui.data.ConversationalOption
import com.melrevia.cui.data.ConversationalOrderItem
import com.melrevia.cui.data.ConversationalOrderParcel

/**
 * Click actions sent by the chat's rows: item, list and order choices, options, a pending next
 * intent and dialling.
 */
interface ICUIClickCallbacks {
    fun selectItem(item: ConversationalOrderItem)
    fun selectListItem(item: ConversationalListItem)
    fun selectOption(option: ConversationalOption)
    fun selectOrder(parcel: ConversationalOrderParcel)
    fun setNextIntent(next: String)
    fun dialNumber(telephoneNumber: String)
}
