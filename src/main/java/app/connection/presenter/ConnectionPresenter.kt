/*
 * Declares a presenter typed as TextPort that is built from a LocalService.
 */
package app.connection.presenter

import app.port.text.TextPort
import app.service.local.LocalService

class ConnectionPresenter(
    baseUrlConnectionRepository: LocalService
) : TextPort
