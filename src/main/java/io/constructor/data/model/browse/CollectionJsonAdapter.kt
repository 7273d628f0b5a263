/*
 * Reads and writes Collection as a JSON object with the keys data, display_name and id. data is an
 * optional map of arbitrary values, while display_name and id are required strings. Unknown keys
 * are skipped. The object is built only after the closing brace, so a missing required key fails
 * with missingProperty.
 */
package io.constructor.data.model.browse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
public class CollectionJsonAdapter(moshi: Moshi) : JsonAdapter<Collection>() {
  /**
   * 49 would be too much here: 21 characters for the prefix, 10 for "Collection" and 1 for ")"
   * give 32.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Collection").append(')') }

  /**
   * The indices 0 to 2 returned by selectName correspond to the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "display_name", "id")

  /**
   * Values typed Any are decoded by Moshi's standard object adapter into maps, lists, strings,
   * Doubles, Booleans or null.
   */
  private val mapAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, Any::class.java), emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  public override fun fromJson(reader: JsonReader): Collection {
    var data: Map<String, Any?>? = null
    var displayName: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // data has no null or missing check, so an absent or null "data" leaves it null.
        0 -> data = mapAdapter.fromJson(reader)
        1 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "display_name", reader)
        // A null id fails immediately. An absent id is only caught when the object is built.
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return Collection(
        data = data,
        displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  /**
   * Writing a null Collection throws instead of emitting JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: Collection?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    mapAdapter.toJson(writer, value.data)
    writer.name("display_name")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
