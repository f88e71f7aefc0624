/*
 * Declares one suspending call fetching a travel's Product list as a Result with Phase.
 */
package app.data.report

import app.result.Result
import app.result.phase.Phase
import app.travel.model.travel.Product

interface ReportRemoteSource {
    suspend fun fetchReports(travelId: String): Result<Phase, List<Product>>
}
