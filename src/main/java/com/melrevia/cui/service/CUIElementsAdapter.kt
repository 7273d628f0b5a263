/*
 * Turns a JSON array of conversation items into typed ConversationalBase objects, picking the
 * concrete class from each item's "type" field. The whole value is first read as plain lists and
 * maps. Each map is then parsed again by the adapter for its class, so items keep their input
 * order.
 */
package com.melrevia.cui.service

import com.melrevia.cui.data.ConversationalBase
import com.melrevia.cui.data.ConversationalCredit
import com.melrevia.cui.data.ConversationalElement
import com.melrevia.cui.data.ConversationalList
import com.melrevia.cui.data.ConversationalOptions
import com.melrevia.cui.data.ConversationalOrders
import com.melrevia.cui.data.ConversationalVideo
import com.melrevia.injection.module.NetModule
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class CUIElementsAdapter : JsonAdapter<List<ConversationalBase>>() {
    override fun fromJson(reader: JsonReader): List<ConversationalBase> {
        // A new parser is built on every call; it supplies the per-type adapters used below.
        val moshi = NetModule().provideJsonParser()
        // Reading everything as plain values first lets each item's type be checked before it is
        // parsed.
        val rawJson = reader.readJsonValue()

        val cuiElements = mutableListOf<ConversationalBase>()
        // Anything other than a top-level array gives an empty list, not an error.
        val elements = rawJson as? List<*> ?: return emptyList()

        // Non-object items are skipped, as are objects whose type is missing or not one of the six
        // cases below.
        elements.filterIsInstance<Map<String, Any>>().forEach { element: Map<String, Any> ->

            when (element["type"]) {
                "converse" -> {
                    // If parsing gives null, the item is skipped instead of added; the other cases
                    // do the same.
                    moshi.adapter(ConversationalElement::class.java).fromJsonValue(element)
                        ?.apply {
                            // Only converse items are marked as coming from the bot.
                            fromTheBot = true
                        }?.let { transformer ->
                            cuiElements.add(transformer)
                        }
                }
                "options" -> {
                    moshi.adapter(ConversationalOptions::class.java).fromJsonValue(element)
                        ?.let { options ->
                            cuiElements.add(options)
                        }
                }
                "order" -> {
                    moshi.adapter(ConversationalOrders::class.java).fromJsonValue(element)
                        ?.let { orders ->
                            cuiElements.add(orders)
                        }
                }
                "list" -> {
                    moshi.adapter(ConversationalList::class.java).fromJsonValue(element)
                        ?.let { orders ->
                            cuiElements.add(orders)
                        }
                }
                "video" -> {
                    moshi.adapter(ConversationalVideo::class.java).fromJsonValue(element)
                        ?.let { video ->
                            cuiElements.add(video)
                        }
                }
                "credit" -> {
                    moshi.adapter(ConversationalCredit::class.java).fromJsonValue(element)
                        ?.let { credit ->
                            cuiElements.add(credit)
                        }
                }
            }
        }

        return cuiElements
    }

    override fun toJson(writer: JsonWriter, value: List<ConversationalBase>?) {
        return
    }
}
