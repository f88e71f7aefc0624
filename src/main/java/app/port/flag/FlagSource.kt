/*
 * Supplies a Boolean flag when invoked as a function, with no listener attached.
 */
package app.port.flag

interface FlagSource {
    operator fun invoke(): Boolean
}
