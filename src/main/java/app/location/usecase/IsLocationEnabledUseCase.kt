/*
 * Reports a boolean flag by returning the settings service's isActive result on each invoke, with
 * no caching.
 */
package app.location.usecase

import app.port.flag.FlagSource
import app.service.settings.SettingsService

internal class IsLocationEnabledUseCase(
    private val locationRepository: SettingsService
) : FlagSource {
    override operator fun invoke(): Boolean {
        return locationRepository.isActive()
    }
}
