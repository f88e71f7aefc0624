/*
 * Contract for settings: synchronous flag setters and queries, plus a suspending save of user
 * locations.
 */
package app.service.settings

import app.result.Result
import app.service.core.BaseService
import app.travel.model.location.UserLocation
import app.travel.model.location.ViewState

abstract class SettingsService: BaseService() {

    abstract fun setEnabled(enabled: Boolean)

    abstract fun setVisible(visible: Boolean)

    abstract fun isActive(): Boolean

    abstract fun isLoaded(): Boolean

    /**
     * Only this method suspends and reports its outcome through a Result.
     */
    abstract suspend fun saveSettings(state: List<UserLocation>): Result<ViewState, Any>

}
