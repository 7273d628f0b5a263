/*
 * Reads and writes FilterFacetOption as a JSON object with Moshi. It matches keys to properties by
 * their index in the options table and skips unknown keys. Only count is required, and the three
 * strings share one nullable adapter.
 */
package io.constructor.data.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterFacetOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterFacetOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count", "display_name", "status",
        "value")

    /**
     * javaPrimitiveType selects Moshi's plain int adapter, which does not accept JSON null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "count")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "displayName")

    override fun fromJson(reader: JsonReader): FilterFacetOption {
        // This is boxed so that a missing count can be told apart from zero.
        var count: Int? = null
        var displayName: String? = null
        var status: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> count = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("count", "count", reader)

                1 -> displayName = nullableStringAdapter.fromJson(reader)

                2 -> status = nullableStringAdapter.fromJson(reader)

                3 -> value = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Extra keys and their values are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A count of 0 is valid. Only an absent count key raises missingProperty.
        return FilterFacetOption(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            displayName = displayName,
            status = status,
            value = value
        )
    }

    /**
     * count is written first and the strings after it, in options order. A null value_ throws
     * instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: FilterFacetOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * 39 matches the length of the result: 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FilterFacetOption").append(')')
    }
}
