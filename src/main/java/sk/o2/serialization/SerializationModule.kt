package sk.o2.serialization

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn
import kotlinx.serialization.json.Json

/** The one Json that the app's API clients, database columns and stored values share. */
@ContributesTo(AppScope::class)
interface SerializationModule {
    @Provides
    @SingleIn(AppScope::class)
    fun json(): Json = lazyJson.value
}

/** The app's Json, for code outside the graph (migrations, serializer suppliers). */
val lazyJson: Lazy<Json> = lazy {
    Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }
}
