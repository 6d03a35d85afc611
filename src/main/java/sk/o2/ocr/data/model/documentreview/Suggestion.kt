package sk.o2.ocr.data.model.documentreview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Suggested value with its Jaro-Winkler and Levenshtein scores
 */
@JsonClass(generateAdapter = true)
internal data class Suggestion(

  /**
   * Jaro-Winkler distance
   */
  @Json(name = "jaroWinkler") val jaroWinkler: Double?,

  /**
   * Levenshtein distance
   */
  @Json(name = "levenshtein") val levenshtein: Double?,

  /**
   * Suggested value
   */
  @Json(name = "value") val value: String?
)
