/*
 * Base contract for services that authenticate with a possibly null token.
 */
package app.service.auth

import app.service.core.BaseService

abstract class AuthService: BaseService() {

    abstract suspend fun authenticate(token: String?)

}
