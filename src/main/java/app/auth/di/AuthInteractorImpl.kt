/*
 * An AnyPort implementation constructed with an AuthService; it declares no members.
 */
package app.auth.di

import app.port.any.AnyPort
import app.service.auth.AuthService

internal class AuthInteractorImpl(
    authenticateRepository: AuthService
) : AnyPort {

}
