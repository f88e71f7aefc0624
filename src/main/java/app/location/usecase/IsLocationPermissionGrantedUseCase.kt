/*
 * Answers the flag port by returning the settings service's isLoaded result, unchanged, every time
 * it is invoked.
 */
package app.location.usecase

import app.port.flag.FlagPort
import app.service.settings.SettingsService

internal class IsLocationPermissionGrantedUseCase(
    private val locationRepository: SettingsService
) : FlagPort {
    override operator fun invoke(): Boolean {
        return locationRepository.isLoaded()
    }
}
