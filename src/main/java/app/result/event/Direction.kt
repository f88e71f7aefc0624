/*
 * Two singleton directions, Forward and Backward, forming an exhaustive sealed set.
 */
package app.result.event

sealed class Direction{
    object Forward: Direction()
    object Backward: Direction()
}
