package app.event.ui

/**
 * Callbacks from the event creation screen's buttons.
 */
interface EventActionListener {
    fun onAddAttachment()
    fun onSaveClicked()
    fun onCancelClicked()
    fun onCameraClicked()
    fun onGalleryClicked()
    fun onEventCreated()
}
