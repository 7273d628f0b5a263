/*
 * Turns a JSON array of chat elements into typed conversational objects. The array is read as
 * untyped values, each object's type field picks the concrete class, and a separate Moshi instance
 * built here converts the map into that class. Results keep the input order; entries that are not
 * objects or have no known type are left out.
 */
package com.garbelio.services.chat

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.melrevia.cui.data.ConversationalBase as ConversationBase
import com.melrevia.cui.data.ConversationalCredit
import com.melrevia.cui.data.ConversationalElement
import com.melrevia.cui.data.ConversationalList
import com.melrevia.cui.data.ConversationalOptions
import com.melrevia.cui.data.ConversationalOrders
import com.melrevia.cui.data.ConversationalVideo
import com.melrevia.utils.MoshiAdapters

internal class CUIElementsAdapter: JsonAdapter<List<ConversationBase>>() {

    /**
     * Decodes each concrete element class with the shared adapters and Kotlin reflection; this
     * adapter itself is not registered on it.
     */
    private val jsonParser = Moshi.Builder()
        .add(MoshiAdapters())
        .add(KotlinJsonAdapterFactory())
        .build()

    @FromJson
    override fun fromJson(reader: JsonReader): List<ConversationBase> {
        @Suppress("UNCHECKED_CAST")
        val rawJson = reader.readJsonValue()
        val conversationalItems = arrayListOf<ConversationBase>()
        // A top-level value that is not an array yields an empty list, as does an empty array.
        if (rawJson is List<*>) {
            val list = rawJson.filterIsInstance(Map::class.java) as List<Map<String, Any>>
            list.forEach {
                println("CUI element $it")
                // For example, an object with type "options" becomes ConversationalOptions; only
                // converse elements are marked as coming from the bot.
                val element = when (it["type"]) {
                    "converse" -> jsonParser.adapter(ConversationalElement::class.java)
                        .fromJsonValue(it)?.apply { fromTheBot = true }
                    "options" -> jsonParser.adapter(ConversationalOptions::class.java)
                        .fromJsonValue(it)
                    "order" -> jsonParser.adapter(ConversationalOrders::class.java)
                        .fromJsonValue(it)
                    "list" -> jsonParser.adapter(ConversationalList::class.java)
                        .fromJsonValue(it)
                    "video" -> jsonParser.adapter(ConversationalVideo::class.java)
                        .fromJsonValue(it)
                    "credit" -> jsonParser.adapter(ConversationalCredit::class.java)
                        .fromJsonValue(it)
                    else -> null
                }
                // Unknown types, and conversions that give null, add nothing.
                element?.let(conversationalItems::add)
            }
        }
        return conversationalItems
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: List<ConversationBase>?) {
    }

}
