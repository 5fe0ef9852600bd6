/*
 * Gives common.ComparisonUtils a second name in the styleattrs package.
 */
package styleattrs

typealias ComparisonUtils = common.ComparisonUtils
