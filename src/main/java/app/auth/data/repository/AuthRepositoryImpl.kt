/*
 * An AuthService whose authenticate call only passes the given token, null included, to the local
 * TokenSource, which stores it.
 */
package app.auth.data.repository

import app.core.log.Logger
import app.data.auth.AuthContract
import app.data.auth.TokenSource
import app.service.auth.AuthService
import org.koin.core.get

internal class AuthRepositoryImpl(
    authenticateRemoteDataSource: AuthContract,
    authenticateLocalDataSource: TokenSource
) : AuthService() {

    /**
     * Resolved from Koin when the repository is constructed, so Koin must already be started.
     */
    private val logger: Logger = get()
    private val localDataSource = authenticateLocalDataSource

    override suspend fun authenticate(token: String?) {
        localDataSource.saveToken(token)
    }

}
