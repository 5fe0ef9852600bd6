package ru.cylara.ui

/**
 * What the server's version check asks of this app version: nothing, a closable notice or a full
 * block (BlockActivity's BLOCK_TYPE_NO, BLOCK_TYPE_PARTIAL, BLOCK_TYPE_BLOCK).
 */
enum class AppBlockType {
    NO_BLOCK,
    PARTIAL,
    BLOCK
}
