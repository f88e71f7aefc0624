/*
 * Forwards a visibility toggle straight to the settings service's setVisible, suspending until
 * that call returns.
 */
package app.location.usecase

import app.port.flag.VisibleToggleSink
import app.service.settings.SettingsService

internal class SetLocationServiceUseCase(
    private val locationRepository: SettingsService
) : VisibleToggleSink {
    override suspend fun setVisible(visible: Boolean) {
        locationRepository.setVisible(visible)
    }
}
