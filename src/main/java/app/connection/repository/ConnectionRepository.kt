/*
 * Declares a repository extending LocalService, built from a SyncMarker and a ModelMarker source,
 * types that the connection data source classes implement.
 */
package app.connection.repository

import app.data.model.ModelMarker
import app.data.model.SyncMarker
import app.service.local.LocalService

class ConnectionRepository(
    baseUrlConnectionLocalDataSource: SyncMarker,
    baseUrlConnectionRemoteDataSource: ModelMarker
) : LocalService()
