package ui.tasks.delegates

/**
 * Does nothing when invoked, so the row keeps its inflated content.
 */
@Suppress("FunctionName")
internal val EmptyStateBinder: m9.a_2<*, *>.() -> Unit = {
    // no-op
}
