/*
 * Sealed set of sources whose single singleton member is Remote.
 */
package app.result.source

sealed class Source{
    object Remote: Source()
}
