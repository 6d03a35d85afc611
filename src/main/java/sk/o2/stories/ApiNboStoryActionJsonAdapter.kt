/*
 * Reads and writes ApiNboStoryAction by its "type" key, choosing ApiNboAnswersStoryAction for
 * "ANSWER" and ApiOpenDetailStoryAction for "OPEN_DETAIL". The polymorphic adapter is built once
 * per instance, and both methods forward to it. It is built from a copy of the given Moshi that
 * has one extra adapter for the OPEN_DETAIL class. No default subtype is set, so an unknown or
 * missing label makes reading fail.
 */
package sk.o2.stories

import adapters.InstanceJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import opendetail.ApiOpenDetailStoryAction

/**
 * Building the copy with newBuilder() adds the InstanceJsonAdapter only for this polymorphic
 * adapter and leaves the Moshi passed in unchanged.
 */
@OptIn(ExperimentalStdlibApi::class)
class ApiNboStoryActionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiNboStoryAction>() {
  // The OPEN_DETAIL subtype is a singleton, so it gets its own adapter in a derived Moshi instance.
  private val actionAdapter = PolymorphicJsonAdapterFactory.of(ApiNboStoryAction::class.java, "type")
      .withSubtype(ApiNboAnswersStoryAction::class.java, "ANSWER")
      .withSubtype(ApiOpenDetailStoryAction::class.java, "OPEN_DETAIL")
      .create(ApiNboStoryAction::class.java, emptySet(), moshi.newBuilder().add(typeOf<ApiOpenDetailStoryAction>().javaType, InstanceJsonAdapter(ApiOpenDetailStoryAction)).build()) as
      JsonAdapter<ApiNboStoryAction>

  override fun fromJson(reader: JsonReader): ApiNboStoryAction? = actionAdapter.fromJson(reader)

  override fun toJson(writer: JsonWriter, value: ApiNboStoryAction?) {
    // When writing, the label is chosen from the runtime class of value, so only the two
    // registered subtypes can be written.
    actionAdapter.toJson(writer, value)
  }
}
