/*
 * Names the kinds an Event can carry as its type, one of four values.
 */
package app.log

enum class EventType {
    ERROR,
    INFO,
    WARNING,
    UNKNOWN
}
