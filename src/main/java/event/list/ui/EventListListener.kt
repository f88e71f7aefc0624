package event.list.ui

interface EventListListener {
    /**
     * savedInRemote selects the destination: an event not yet sent opens for update, a sent one
     * opens its details.
     */
    fun onEventToggled(eventId: String, savedInRemote: Boolean)
}
