/*
 * Converts BrowseResultLoadRequestBody to and from a JSON object, handing each field to a per-type
 * adapter fetched from Moshi at construction. Reading matches keys against a precompiled option
 * list and collects values in nullable locals. The object is built only after the closing brace,
 * so a required key that never appeared is reported at the end. Writing emits the keys in one
 * fixed order.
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
public class BrowseResultLoadRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<BrowseResultLoadRequestBody>() {
  /**
   * The capacity of 49 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 27
   * for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("BrowseResultLoadRequestBody").append(')') }

  /**
   * selectName returns the index of a name in this list, so the order must match the when branches
   * in fromJson: 0 is filter_name and 12 is _dt.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filter_name", "filter_value",
      "result_count", "url", "c", "i", "s", "key", "ui", "us", "beacon", "section", "_dt")

  /**
   * A single non-null String adapter serves every required string field; the field name passed in
   * only labels Moshi's error if the lookup fails.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "filterName")

  /**
   * The primitive int adapter is shared by result_count and s, so a JSON null for either is caught
   * by the unexpectedNull checks below.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "resultCount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ui")

  private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "us")

  /**
   * javaObjectType asks for boxed Boolean, so a JSON null is read as null instead of failing.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "beacon")

  /**
   * Boxed Long for the same reason, so _dt may be null.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "_dt")

  public override fun fromJson(reader: JsonReader): BrowseResultLoadRequestBody {
    var filterName: String? = null
    var filterValue: String? = null
    var resultCount: Int? = null
    var url: String? = null
    var clientVersion: String? = null
    var clientId: String? = null
    var sessionId: Int? = null
    var apiKey: String? = null
    var userId: String? = null
    var userSegments: List<String>? = null
    var beacon: Boolean? = null
    var section: String? = null
    var timestamp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed, name and value, so extra fields in the payload do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        // A key present with a null value fails at once with unexpectedNull. An absent key is
        // caught later by missingProperty. If a key appears twice, the later value overwrites the
        // earlier one.
        0 -> filterName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterName", "filter_name",
            reader)
        1 -> filterValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterValue",
            "filter_value", reader)
        2 -> resultCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCount",
            "result_count", reader)
        3 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        4 -> clientVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("c", "c",
            reader)
        5 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("i", "i", reader)
        6 -> sessionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("s", "s", reader)
        7 -> apiKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        // ui, beacon, section and _dt accept null and have no missing check, so they stay null
        // when absent.
        8 -> userId = nullableStringAdapter.fromJson(reader)
        9 -> userSegments = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("us", "us",
            reader)
        10 -> beacon = booleanAdapter.fromJson(reader)
        11 -> section = nullableStringAdapter.fromJson(reader)
        12 -> timestamp = longAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Required fields never seen throw missingProperty here. For example, a body without "key"
    // parses fully, then fails at this point.
    return BrowseResultLoadRequestBody(
        filterName = filterName ?: throw Util.missingProperty("filterName", "filter_name", reader),
        filterValue = filterValue ?: throw Util.missingProperty("filterValue", "filter_value", reader),
        resultCount = resultCount ?: throw Util.missingProperty("resultCount", "result_count", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        c = clientVersion ?: throw Util.missingProperty("c", "c", reader),
        i = clientId ?: throw Util.missingProperty("i", "i", reader),
        s = sessionId ?: throw Util.missingProperty("s", "s", reader),
        key = apiKey ?: throw Util.missingProperty("key", "key", reader),
        ui = userId,
        us = userSegments ?: throw Util.missingProperty("us", "us", reader),
        beacon = beacon,
        section = section,
        _dt = timestamp
    )
  }

  /**
   * A null value throws at once; the message tells callers to wrap the adapter with nullSafe() to
   * write nulls.
   */
  public override fun toJson(writer: JsonWriter, value: BrowseResultLoadRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filter_name")
    stringAdapter.toJson(writer, value.filterName)
    writer.name("filter_value")
    stringAdapter.toJson(writer, value.filterValue)
    writer.name("result_count")
    intAdapter.toJson(writer, value.resultCount)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("c")
    stringAdapter.toJson(writer, value.c)
    writer.name("i")
    stringAdapter.toJson(writer, value.i)
    writer.name("s")
    intAdapter.toJson(writer, value.s)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("ui")
    // Null values go through the nullable adapters. Whether the name and null are actually written
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.ui)
    writer.name("us")
    stringListAdapter.toJson(writer, value.us)
    writer.name("beacon")
    booleanAdapter.toJson(writer, value.beacon)
    writer.name("section")
    nullableStringAdapter.toJson(writer, value.section)
    writer.name("_dt")
    longAdapter.toJson(writer, value._dt)
    writer.endObject()
  }
}
