/*
 * Two singleton modes, Lenient and Strict, in a sealed exhaustive set.
 */
package app.result.phase

sealed class Mode{
    object Lenient: Mode()
    object Strict: Mode()
}
