package tasks

/**
 * The colours a project can take; value is the key stored with the project (null: the app's
 * primary colour).
 */
enum class SwatchColor(val value: String?) {
    DEFAULT(null),
    RED("#EB5757"),
    ORANGE("#F2994A"),
    YELLOW("#F2C94C"),
    GREEN("#27AE60"),
    BLUE("#2D9CDB"),
    PURPLE("#9B51E0"),
    PINK("#E91E8C"),
    GREY("#828282"),
}
