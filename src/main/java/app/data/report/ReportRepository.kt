/*
 * Declares fetching report Products for a travel and message, and submitting a report whose body
 * maps each key to a list of strings.
 */
package app.data.report

import app.result.Result
import app.result.phase.Mode
import app.result.phase.Phase
import app.travel.model.travel.Product

interface ReportRepository {
    suspend fun fetchReportDetail(travelId: String, message: String): Result<Phase, List<Product>>

    suspend fun submitReport(
        travelId: String,
        message: String,
        body: Map<String, List<String>>,
    ): Result<Mode, Any>
}
