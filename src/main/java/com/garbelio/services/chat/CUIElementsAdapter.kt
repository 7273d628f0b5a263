package com.garbelio.services.chat

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.garbelio.data.chat.ConversationBase
import com.garbelio.data.chat.ConversationalCredit
import com.garbelio.data.chat.ConversationalElement
import com.garbelio.data.chat.ConversationalList
import com.garbelio.data.chat.ConversationalOptions
import com.garbelio.data.chat.ConversationalOrders
import com.garbelio.data.chat.ConversationalVideo
import com.garbelio.services.moshiadapters.MoshiAdapters

internal class CUIElementsAdapter: JsonAdapter<List<ConversationBase>>() {

    private val jsonParser = Moshi.Builder()
        .b(MoshiAdapters())
        .a(KotlinJsonAdapterFactory())
        .d()

    @FromJson
    override fun fromJson(reader: JsonReader): List<ConversationBase> {
        @Suppress("UNCHECKED_CAST")
        val rawJson = reader.v()
        val conversationalItems = arrayListOf<ConversationBase>()
        if (rawJson is List<*>) {
            // Non-object entries are dropped here rather than failing the whole list.
            val list = rawJson.filterIsInstance(Map::class.java) as List<Map<String, Any>>
            list.forEach {
                println("CUI element $it")
                // Unknown or missing types map to null and are skipped, so new server element
                // types never break parsing of the rest.
                val element = when (it["type"]) {
                    "converse" -> jsonParser.c(ConversationalElement::class.java)
                        .fromJsonValue(it)?.apply { fromTheBot = true }
                    "options" -> jsonParser.c(ConversationalOptions::class.java)
                        .fromJsonValue(it)
                    "order" -> jsonParser.c(ConversationalOrders::class.java)
                        .fromJsonValue(it)
                    "list" -> jsonParser.c(ConversationalList::class.java)
                        .fromJsonValue(it)
                    "video" -> jsonParser.c(ConversationalVideo::class.java)
                        .fromJsonValue(it)
                    "credit" -> jsonParser.c(ConversationalCredit::class.java)
                        .fromJsonValue(it)
                    else -> null
                }
                element?.let(conversationalItems::add)
            }
        }
        // Returns an empty list when the payload is not a JSON array.
        return conversationalItems
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: List<ConversationBase>?) {
    }

}
