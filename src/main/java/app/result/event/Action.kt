/*
 * Two-member closed set, Retry or Cancel, usable in exhaustive when expressions.
 */
package app.result.event

sealed class Action{
    object Retry: Action()
    object Cancel: Action()
}
