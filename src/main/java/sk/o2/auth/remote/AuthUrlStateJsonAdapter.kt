/*
 * Serializes AuthUrlState by delegating to a polymorphic adapter keyed on a "type" label: "login"
 * selects Login and "smartId" selects SmartId. Both reading and writing pass straight through, so
 * null handling and errors follow the delegate's behaviour.
 */
package sk.o2.auth.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dev.zacsweers.moshix.sealed.runtime.internal.ObjectJsonAdapter
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
@Suppress("UNCHECKED_CAST", "UPPER_BOUND_VIOLATED_BASED_ON_JAVA_ANNOTATIONS")
internal class AuthUrlStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthUrlState>() {

    // The object subtype is serialized through its own singleton adapter.
    private val adapter = PolymorphicJsonAdapterFactory
        .of(AuthUrlState::class.java, "type")
        .withSubtype(AuthUrlState.Login::class.java, "login")
        .withSubtype(AuthUrlState.SmartId::class.java, "smartId")
        .create(
            AuthUrlState::class.java,
            emptySet(),
            moshi.newBuilder()
                .add(typeOf<AuthUrlState.SmartId>().javaType, ObjectJsonAdapter(AuthUrlState.SmartId))
                .build()
        ) as JsonAdapter<AuthUrlState>

    /**
     * A label other than the two registered ones has no fallback here, so reading {"type":"other"}
     * fails.
     */
    override fun fromJson(reader: JsonReader): AuthUrlState? {
        return adapter.fromJson(reader)
    }

    /**
     * Writing emits the type label before the subtype's own fields.
     */
    override fun toJson(writer: JsonWriter, value_: AuthUrlState?) {
        return adapter.toJson(writer, value_)
    }

}
