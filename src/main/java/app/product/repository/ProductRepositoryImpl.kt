/*
 * Routes calls by the inherited isEnabled() flag: when it is true, both methods delegate to
 * productRemoteDataSource; when false, one fails at once and the other falls back to
 * productLocalDataSource.
 */
package app.product.repository

import app.data.report.ReportRemoteSource
import app.data.report.ReportRepository
import app.result.Result
import app.result.phase.Mode
import app.result.phase.Phase
import app.service.remote.RemoteDataService
import app.travel.model.travel.Product

class ProductRepositoryImpl(
    private val productLocalDataSource: ReportRemoteSource,
    private val productRemoteDataSource: ReportRepository,
) : RemoteDataService() {

    override suspend fun fetchRemoteData(
        destinationUuid: String,
        locality: String,
        link: Map<String, List<String>>,
    ): Result<Mode, Any> {
        return if (isEnabled()) {
            productRemoteDataSource.submitReport(destinationUuid, locality, link)
        } else {
            // With the flag off, no report is submitted and callers get a Failure carrying
            // Mode.Lenient.
            Result.Failure(Mode.Lenient)
        }
    }

    override suspend fun fetchRemoteList(
        destinationUuid: String,
        locality: String,
    ): Result<Phase, List<Product>> {
        return if (isEnabled()) {
            productRemoteDataSource.fetchReportDetail(destinationUuid ,locality)
        } else {
            // The fallback is queried by locality alone, so destinationUuid has no effect on this
            // result.
            productLocalDataSource.fetchReports(locality)
        }
    }
}
