/*
 * Closed set of display values whose single member is Hidden.
 */
package app.result.display

sealed class Display{
    object Hidden: Display()
}
