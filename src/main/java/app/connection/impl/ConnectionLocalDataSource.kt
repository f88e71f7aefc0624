/*
 * Declares a local data source typed as SyncMarker, built from a BaseUrlProvider and a Logger that
 * are not kept as properties.
 */
package app.connection.impl

import app.core.log.Logger
import app.data.model.SyncMarker
import app.network.BaseUrlProvider

class ConnectionLocalDataSource(
    networkConfiguration: BaseUrlProvider,
    logger: Logger
) : SyncMarker
