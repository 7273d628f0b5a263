/*
 * Converts FilterFacet to and from a JSON object with Moshi. The constructor looks up one delegate
 * adapter per property type. fromJson matches each key to an index in the options table, and
 * toJson writes the keys back in that same order. The table and the delegates are built once per
 * adapter and reused by every call.
 */
package io.constructor.data.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterFacetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterFacet>() {
    /**
     * The index order must match the when branches in fromJson, from display_name at 0 to type at
     * 6. Reordering either side sends values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display_name", "name", "status",
        "min", "max", "options", "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "displayName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Values are read by Moshi's adapter for Any, so nested objects become maps, arrays become
     * lists and numbers become Double.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "status")

    /**
     * javaObjectType gives the boxed Double adapter, so a JSON null reads as null. The same
     * adapter serves min and max.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "min")

    private val nullableListOfFilterFacetOptionAdapter: JsonAdapter<List<FilterFacetOption>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FilterFacetOption::class.java),
            emptySet(), "options")

    override fun fromJson(reader: JsonReader): FilterFacet {
        var displayName: String? = null
        var name: String? = null
        var status: Map<String, Any>? = null
        var min: Double? = null
        var max: Double? = null
        var options: List<FilterFacetOption>? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, and a key that never appears
            // leaves its property null.
            when (reader.selectName(this.options)) {
                0 -> displayName = nullableStringAdapter.fromJson(reader)

                // A name that is present but null fails here. An absent name is caught only after
                // the loop.
                1 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> status = nullableMapOfStringAnyAdapter.fromJson(reader)

                3 -> min = nullableDoubleAdapter.fromJson(reader)

                4 -> max = nullableDoubleAdapter.fromJson(reader)

                5 -> options = nullableListOfFilterFacetOptionAdapter.fromJson(reader)

                6 -> type = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are consumed with their values, so extra fields in the input do
                    // not stop decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only name can make this throw: missingProperty is raised if the key never appeared.
        return FilterFacet(
            displayName = displayName,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            status = status,
            min = min,
            max = max,
            options = options,
            type = type
        )
    }

    /**
     * All seven keys are written. Whether null fields appear depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: FilterFacet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("status")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.status)
        writer.name("min")
        nullableDoubleAdapter.toJson(writer, value_.min)
        writer.name("max")
        nullableDoubleAdapter.toJson(writer, value_.max)
        writer.name("options")
        nullableListOfFilterFacetOptionAdapter.toJson(writer, value_.options)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * 33 is the length of the result: 21 characters of prefix, 11 of the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FilterFacet").append(')')
    }
}
