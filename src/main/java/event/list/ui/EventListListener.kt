package event.list.ui

interface EventListListener {
    /**
     * valueType selects the destination: false means update, true means details.
     */
    fun onEventToggled(eventId: String, valueType: Boolean)
}
