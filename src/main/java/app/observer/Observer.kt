/*
 * Declares Observer, an empty interface with no members to implement.
 */
package app.observer

interface Observer {

}
