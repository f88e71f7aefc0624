/*
 * Maps the active toggle onto the settings service's setEnabled call, passing the boolean through
 * unchanged while suspending.
 */
package app.location.usecase

import app.port.flag.ActiveToggleSink
import app.service.settings.SettingsService

internal class SetLocationTrackingUseCase(
    private val locationRepository: SettingsService
) : ActiveToggleSink {
    override suspend fun setActive(active: Boolean) {
        locationRepository.setEnabled(active)
    }
}
