/*
 * Gives app.sections.ListFilter a second name in this package.
 */
package userlist

typealias ListType = app.sections.ListFilter
