/*
 * Makes tasks.ProjectViewType available in this package under the same name.
 */
package viewtypes

typealias ProjectViewType = tasks.ProjectViewType
