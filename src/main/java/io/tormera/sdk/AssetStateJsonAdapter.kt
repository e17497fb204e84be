/*
 * Converts Advertising.AdOutcome values to and from JSON objects tagged with a "type" string, so
 * Gson can handle the sealed outcome type. serialize and deserialize use the same pairs: "Missing"
 * with AdOutcomeSkipped, "Failed" with AdOutcomeOther and its serialized throwable, and "Fetched"
 * with AdOutcomeError and its assetPath.
 */
package io.tormera.sdk

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class AssetStateJsonAdapter : JsonSerializer<Advertising.AdOutcome>, JsonDeserializer<Advertising.AdOutcome> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Advertising.AdOutcome {
        val value = json!!.asJsonObject
        // A null element, a missing "type" field or a non-object element fails here; any unlisted
        // tag throws JsonParseException.
        return when (value["type"].asString) {
            "Fetched" -> Advertising.AdOutcome.AdOutcomeError(value["assetPath"].asString)
            "Missing" -> Advertising.AdOutcome.AdOutcomeSkipped
            "Failed" -> {
                // The throwable is rebuilt through Gson's context from the nested "error" object
                // that serialize wrote.
                val error = context!!.deserialize<Throwable>(value["error"], Throwable::class.java)
                Advertising.AdOutcome.AdOutcomeOther(error)
            }
            else -> throw JsonParseException("Unknown asset type")
        }
    }

    override fun serialize(src: Advertising.AdOutcome?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        when (src) {
            is Advertising.AdOutcome.AdOutcomeSkipped -> JsonObject().apply { addProperty("type", "Missing") }
            is Advertising.AdOutcome.AdOutcomeOther -> JsonObject().apply { addProperty("type", "Failed"); add("error", JsonParser.parseString(Gson().toJson(src.error))) }
            is Advertising.AdOutcome.AdOutcomeError -> JsonObject().apply { addProperty("type", "Fetched"); addProperty("assetPath", src.assetPath) }
            else -> JsonObject()
        }
}
