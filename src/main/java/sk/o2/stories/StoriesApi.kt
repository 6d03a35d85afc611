/*
 * Retrofit interface for the stories backend: one streaming download from a caller-supplied URL,
 * and two GETs on api/stories that differ only in the response type deserialized.
 */
package sk.o2.stories

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface StoriesApi {
  @Streaming // Streams the response body instead of buffering it whole
  @GET
  suspend fun downloadStream(
    @Url url: String,
  ): Response<ResponseBody>

  /**
   * The story query value is sent as given without further URL encoding, so callers must pass it
   * already encoded.
   */
  @GET("api/stories")
  suspend fun getInitialAndUpdateStoryBatches(
    @Query("story", encoded = true) story: String,
  ): Response<InitialAndUpdateStoryBatchesResponse>

  @GET("api/stories")
  suspend fun getStoryBatch(
    @Query("story", encoded = true) story: String,
  ): Response<StoryBatch>
}
