/*
 * Creates a transaction, then uses its tuid in the path to upload a document file or post ID card
 * data. Each call returns a raw Response that the caller must unwrap.
 */
package sk.o2.radost.onboarding.alternativeflow.data.remote

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

internal interface AlternativeFlowApi {

    @POST("/api/ext/transactions/1.0.0")
    suspend fun createTransaction(
        @HeaderMap headers: Map<String, String>,
        @Body dummy: Dummy,
    ): Response<CreateTransactionResponse>

    /**
     * The single part carries the file, and name is a separate path segment.
     */
    @Multipart
    @POST("/api/ext/transactions/1.0.0/{tuid}/upload-document/{name}")
    suspend fun uploadDocument(
        @Path("tuid") tuid: String,
        @Path("name") name: String,
        @Part file: MultipartBody.Part,
    ): Response<Unit>

    @POST("/api/ext/transactions/1.0.0/{tuid}/idcard-data")
    suspend fun uploadIdCardData(
        @Path("tuid") tuid: String,
        @Body request: UploadDocumentRequest,
    ): Response<Unit>
}
