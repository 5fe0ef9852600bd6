package app.views

/**
 * Extra data a TextItem hands back to the click callback with its text.
 */
interface TextPayload
