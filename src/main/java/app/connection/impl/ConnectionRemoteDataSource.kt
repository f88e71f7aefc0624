/*
 * Declares a remote data source typed as ModelMarker, built from a RequestWebService, an Observer
 * and a Logger, none of them kept as properties.
 */
package app.connection.impl

import app.core.log.Logger
import app.data.model.ModelMarker
import app.network.RequestWebService
import app.observer.Observer

class ConnectionRemoteDataSource(
    requestWebService: RequestWebService,
    connectionService: Observer,
    logger: Logger
) : ModelMarker
