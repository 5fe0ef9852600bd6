package app.project.model

/** The plan family of a premium product, by the server's type code; UNKNOWN for any other code. */
enum class ProductType(val code: Int) {
    PRO(1),
    BUSINESS(2),
    UNKNOWN(-1),
}
