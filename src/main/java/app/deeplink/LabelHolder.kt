/*
 * Holds a single label string, fixed at construction.
 */
package app.deeplink

class LabelHolder(val label: String)
