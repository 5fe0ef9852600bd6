/*
 * Retrofit calls that stream a file from an absolute URL and fetch the premium plans on sale.
 */
package api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface Api {
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>

    @POST("/api/mobile/products")
    suspend fun getProducts(): Response<ProductsResponse>
}
