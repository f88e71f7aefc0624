/*
 * Read-only query for whether a network connection is currently available.
 */
package app.network.contract

interface ConnectionStatus{

    val isConnected: Boolean
}
