/*
 * Gson serializer for SyncCommand that ignores the command, its runtime type and the context. It
 * builds a new JsonObject on each call, so every command serializes as {}.
 */
package ru.cylara.core.impl

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonObject
import java.lang.reflect.Type
import sync.SyncCommand

class SyncOpsSerializer : JsonSerializer<SyncCommand> {

    // Every operation is written as an empty element
    override fun serialize(src: SyncCommand, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val obj = JsonObject()
        return obj
    }
}
