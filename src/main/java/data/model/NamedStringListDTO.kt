/*
 * Holds an optional key paired with an optional list of strings.
 */
package data.model

internal class NamedStringListDTO(val key: String?, val values: List<String>?)
