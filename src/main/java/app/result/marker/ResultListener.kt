/*
 * Empty marker interface with one type parameter and no members.
 */
package app.result.marker

interface ResultListener<Result>{
}
