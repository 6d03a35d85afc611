package sk.o2.net

import okhttp3.Interceptor
import okhttp3.Response
import sk.o2.device.DeviceMetadataProvider
import sk.o2.install.InstallIdProvider
import sk.o2.language.LanguageResolver
import sk.o2.uuid.UuidGenerator
import java.io.IOException

/**
 * OkHttp hands only IOExceptions of an interceptor to the caller's callback; any other exception
 * thrown below this interceptor is wrapped in an IOException, so Ktor and Retrofit callers see it
 * as a failed call instead of a crash on OkHttp's thread.
 */
class ExceptionRethrowInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            throw IOException(e)
        }
}

class UserAgentInterceptor(private val deviceMetadataProvider: DeviceMetadataProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", deviceMetadataProvider.userAgent()).build())
}

/**
 * Gives every request an id, so the backend's logs can be matched with the app's; a request that
 * carries its own (a mutation's, see addRequestId) keeps it.
 */
class RequestIdInterceptor(private val uuidGenerator: UuidGenerator) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(HEADER_REQUEST_ID) != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(HEADER_REQUEST_ID, uuidGenerator.generate()).build())
    }
}

class InstallIdInterceptor(private val installIdProvider: InstallIdProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Install-Id", installIdProvider.get()).build())
}

class OsInterceptor(private val deviceMetadataProvider: DeviceMetadataProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        deviceMetadataProvider.headers().forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}

/** Tells the backend the language the app shows, so its texts come in that language. */
class OsLanguageInterceptor(private val languageResolver: LanguageResolver) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder().header("Accept-Language", languageResolver.languageFlow().value.tag).build(),
        )
}

const val HEADER_REQUEST_ID: String = "X-Request-Id"
