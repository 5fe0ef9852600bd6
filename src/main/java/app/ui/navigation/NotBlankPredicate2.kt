package app.ui.navigation

/**
 * Predicate determining if the text is not blank.
 *
 * @param text The text to test.
 * @return True if the text is not blank, otherwise false.
 */
object NotBlankPredicate2 : (CharSequence) -> Boolean {
    /**
     * False for empty text and for text of whitespace only.
     */
    override fun invoke(text: CharSequence) = !text.isBlank()
}
