/*
 * Finds products for a locality in two steps: it loads the stored travel through travelRepository,
 * then passes that travel's id and the locality to productRepository.fetchRemoteList. A failed
 * travel load becomes Phase.Stopped, and a failed product fetch is returned unchanged.
 */
package app.product.usecase

import app.port.query.QueryPort
import app.result.Result
import app.result.phase.Phase
import app.service.remote.RemoteDataService
import app.service.store.DataStoreService
import app.travel.model.travel.Product
import app.travel.model.travel.Travel

class GetProductsFromLocationUseCaseImpl(
    private val travelRepository: DataStoreService,
    private val productRepository: RemoteDataService,
) : QueryPort {

    override suspend fun fetchMatches(locality: String): Result<Phase, List<Product>> {
        val travelResult = travelRepository.loadAll()
        return if (travelResult is Result.Success) {
            val productsResult = productRepository.fetchRemoteList(travelResult.data.id , locality)
            if (productsResult is Result.Success) {
                // An empty list is turned into Failure(Phase.Paused), so callers never get a
                // Success with zero products.
                if (productsResult.data.isEmpty())
                    Result.Failure(Phase.Paused)
                else
                    Result.Success(productsResult.data)
            } else productsResult
        } else Result.Failure(Phase.Stopped)
    }

}
