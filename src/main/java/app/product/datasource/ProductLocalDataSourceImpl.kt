/*
 * Reads the stored products for a booking code from the local DAO on the IO dispatcher and maps
 * each entity to a Product. An IOException is logged and becomes a Failure carrying Phase.Started,
 * while other exceptions propagate to the caller.
 */
package app.product.datasource

import app.core.log.Logger
import app.travel.model.travel.Product
import app.result.Result
import app.result.phase.Phase
import app.data.report.ReportRemoteSource
import br.com.belvaza.mobile.database.travel.entity.ProductEntity
import br.com.belvaza.mobile.database.product.ProductDao
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductLocalDataSourceImpl(
    private val productDao: ProductDao,
    private val logger: Logger
) : ReportRemoteSource {

    override suspend fun fetchReports(bookingCode: String): Result<Phase, List<Product>> =
        withContext(Dispatchers.IO) {
            try {
                val localProducts = productDao.getProducts(bookingCode)
                // Each entity's document becomes the product id, and the DAO's order is kept.
                val products = localProducts.map { it.toProduct() }
                Result.Success(products)
            } catch (e: IOException) {
                logger.logError(e, "")
                // Phase.Started is the only failure value this source produces.
                Result.Failure(Phase.Started)
            }
        }

    private fun ProductEntity.toProduct() = Product(
        id = document,
        description = description,
        pickup = isPickup
    )
}
