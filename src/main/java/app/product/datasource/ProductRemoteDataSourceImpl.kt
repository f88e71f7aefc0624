/*
 * Calls the remote product service through authenticated requests: one call submits receipt
 * attachments for a booking, the other fetches its products. Each reduces the web result to a
 * plain Success or a fixed failure value, Mode.Strict for submission and Phase.Stopped for
 * fetching, so no error detail reaches the caller.
 */
package app.product.datasource

import app.travel.model.travel.Product
import app.result.Result
import app.result.phase.Mode
import app.result.phase.Phase
import app.data.report.ReportRepository
import app.trip.products.ProductAttachment
import app.trip.products.ProductAttachmentRequest
import app.trip.products.ProductResponse
import app.trip.products.ProductService
import app.trip.products.ProductsResponse
import app.network.RequestWebService

class ProductRemoteDataSourceImpl(
    private val requestWebService: RequestWebService,
    private val productService: ProductService
) : ReportRepository {

    override suspend fun submitReport(
        bookingCode: String,
        signatureKey: String,
        attachments: Map<String, List<String>>
    ): Result<Mode, Any> {

        // Each map key becomes an invoice with its attachment list, e.g. {"A" to ["x","y"]} yields
        // one ProductAttachment(invoice = "A", attachments = ["x","y"]).
        val request = buildProductAttachmentRequest(attachments)

        val result = requestWebService.executeAuthenticatedRequest(
            productService.createReceipt(bookingCode, signatureKey, request)
        )

        // The response body is not used; success carries a placeholder value.
        return if (result is Result.Success) {
            Result.Success(Any())
        } else {
            Result.Failure(Mode.Strict)
        }
    }

    override suspend fun fetchReportDetail(
        bookingCode: String,
        signatureKey: String
    ): Result<Phase, List<Product>> {

        val result = requestWebService.executeAuthenticatedRequest(
            productService.getProducts(bookingCode, signatureKey)
        )

        // A Success whose body is null also falls through to the Phase.Stopped failure.
        if (result is Result.Success) {
            val productsResponse = result.data
            if (productsResponse != null) {
                return Result.Success(productsResponse.toProducts())
            }
        }

        return Result.Failure(Phase.Stopped)
    }

    private fun buildProductAttachmentRequest(map: Map<String, List<String>>) =
        map.entries.map { ProductAttachment(invoice = it.key, attachments = it.value) }
            .let { ProductAttachmentRequest(emptyList(), it) }

    /**
     * Pickup entries come first with pickup = true, then delivery entries with false, and a null
     * list counts as empty, so 2 pickups and 1 delivery give 3 products in that order.
     */
    private fun ProductsResponse.toProducts(): List<Product> =
        pickup.orEmpty().map { it.toProduct(true) }.plus(deliver.orEmpty().map { it.toProduct(false) })

    private fun ProductResponse.toProduct(pickup: Boolean) = Product(
        id = invoice.orEmpty(),
        description = description.orEmpty(),
        pickup = pickup
    )
}
