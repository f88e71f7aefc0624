/*
 * Carries refresh signals over a rendezvous channel, where sendSignal suspends until a receiver
 * takes the value.
 */
package app.core

import kotlinx.coroutines.channels.Channel

class RefreshSignal {
    private var channel = Channel<Boolean>(Channel.RENDEZVOUS)

    /**
     * A receiver still holding the old channel gets no later signals, because sendSignal always
     * uses the newest one.
     */
    fun resetChannel(): Channel<Boolean> {
        channel = Channel(Channel.RENDEZVOUS)
        return channel
    }

    suspend fun sendSignal() {
        channel.send(true)
    }
}
