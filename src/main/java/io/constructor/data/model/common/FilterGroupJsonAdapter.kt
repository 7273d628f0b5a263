/*
 * Converts FilterGroup to and from JSON with Moshi, using the same key-index loop as the other
 * adapters. Children and parents go through a list adapter whose elements are FilterGroup again. A
 * nested tree is therefore read and written recursively to whatever depth the JSON holds.
 * display_name and group_id are both required and share one non-null string adapter.
 */
package io.constructor.data.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of("children", "parents", "count",
        "display_name", "group_id")

    /**
     * Shared by children and parents. Each element comes back as a full FilterGroup.
     */
    private val nullableListOfFilterGroupAdapter: JsonAdapter<List<FilterGroup>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FilterGroup::class.java),
            emptySet(), "children")

    /**
     * The boxed Int adapter lets count accept JSON null and stay null when absent.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "displayName")

    override fun fromJson(reader: JsonReader): FilterGroup {
        var children: List<FilterGroup>? = null
        var parents: List<FilterGroup>? = null
        var count: Int? = null
        // displayName and groupId start as null only so that a missing key can be detected. The
        // built object never holds them as null.
        var displayName: String? = null
        var groupId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> children = nullableListOfFilterGroupAdapter.fromJson(reader)

                1 -> parents = nullableListOfFilterGroupAdapter.fromJson(reader)

                2 -> count = nullableIntAdapter.fromJson(reader)

                // A required key fails in one of two ways: an explicit null throws unexpectedNull
                // here, and absence throws missingProperty below. Both name the Kotlin property
                // and the JSON key.
                3 -> displayName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayName", "display_name", reader)

                4 -> groupId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("groupId", "group_id", reader)

                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FilterGroup(
            children = children,
            parents = parents,
            count = count,
            displayName = displayName ?: throw Util.missingProperty("displayName", "display_name",
                    reader),
            groupId = groupId ?: throw Util.missingProperty("groupId", "group_id", reader)
        )
    }

    /**
     * Nested groups go through the list adapter, so writing one group also writes every child and
     * parent under it.
     */
    override fun toJson(writer: JsonWriter, value_: FilterGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("children")
        nullableListOfFilterGroupAdapter.toJson(writer, value_.children)
        writer.name("parents")
        nullableListOfFilterGroupAdapter.toJson(writer, value_.parents)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("group_id")
        stringAdapter.toJson(writer, value_.groupId)
        writer.endObject()
    }

    /**
     * 33 = 21 + 11 + 1, the length of the returned string.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FilterGroup").append(')')
    }
}
