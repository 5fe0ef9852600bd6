package app.views

/**
 * Delegate type check that accepts an item only if it is a ServerErrorItemLayout.
 */
internal object IsServerErrorItem : (Any?, List<*>, Int) -> Boolean {
    override fun invoke(p1: Any?, p2: List<*>, p3: Int): Boolean {
        return p1 is ServerErrorItemLayout
    }
}
