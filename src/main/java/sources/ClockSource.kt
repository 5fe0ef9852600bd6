/*
 * Asks the server, with a bodiless POST, for an Excel export link.
 */
package sources

import retrofit2.Response
import retrofit2.http.POST

interface ClockSource {
    @POST("/api/export/excel")
    suspend fun exportToExcel(): Response<ExcelExportResponse>
}
