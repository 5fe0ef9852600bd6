/*
 * Lets this package refer to app.sync.OpenProjectFragment as OpenProject.
 */
package destinations

typealias OpenProject = app.sync.OpenProjectFragment
