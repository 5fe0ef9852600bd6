package ru.cylara.core.impl

import com.google.gson.JsonSerializer
import com.google.gson.j_2
import sync.SyncCommand

/**
 * The output never depends on src. Every command yields a fresh j_2.
 */
class SyncOpsSerializer : JsonSerializer<SyncCommand> {

    // Every operation is written as an empty element
    override fun a(src: SyncCommand): j_2 {
        val obj = j_2()
        return obj
    }
}
