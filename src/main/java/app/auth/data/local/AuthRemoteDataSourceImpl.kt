/*
 * An AuthContract implementation built from a RequestWebService, a Callback and a Logger.
 */
package app.auth.data.local

import app.core.log.Logger
import app.data.auth.AuthContract
import app.callback.Callback
import app.network.RequestWebService

internal class AuthRemoteDataSourceImpl(
    requestWebService: RequestWebService,
    authenticateService: Callback,
    logger: Logger
) : AuthContract
