/*
 * Sealed set of triggers whose only singleton member is Manual.
 */
package app.result.event

sealed class Trigger{
    object Manual: Trigger()
}
