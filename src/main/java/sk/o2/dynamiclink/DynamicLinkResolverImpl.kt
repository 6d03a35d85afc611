package sk.o2.dynamiclink

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import io.ktor.util.reflect.typeInfo
import sk.o2.base.EnvironmentConfig
import sk.o2.config.ConfigDao
import sk.o2.device.DeviceMetadataProvider
import sk.o2.net.validatedBody

@ContributesBinding(AppScope::class)
@Inject
class DynamicLinkResolverImpl(
    private val ktorClient: HttpClient,
    private val environmentConfig: EnvironmentConfig,
    private val configDao: ConfigDao,
    private val deviceMetadataProvider: DeviceMetadataProvider,
) : DynamicLinkResolver {

    override suspend fun resolve(uri: Url): DynamicLinkResolver.Result {
        if (configDao.get(DynamicLinkResolvedEnabledConfigKey) == false) return DynamicLinkResolver.Result.Disabled
        if (uri.protocol.name != "https" && uri.protocol.name != "http") return DynamicLinkResolver.Result.Ignored

        val response = ktorClient.get(environmentConfig.baseUrl + "dynamiclink") { parameter("link", uri.toString()) }
        if (response.status == HttpStatusCode.NotFound) return DynamicLinkResolver.Result.UnknownLinkOrPath
        val link = response.validatedBody<DynamicLinkResponse>(typeInfo<DynamicLinkResponse>())

        val minVersion = link.minVersion
        return when {
            minVersion != null && deviceMetadataProvider.getVersionCode() < minVersion ->
                DynamicLinkResolver.Result.UnsupportedVersion(link.utmParams)

            link.deepLink == null -> DynamicLinkResolver.Result.UnknownLinkOrPath
            else -> DynamicLinkResolver.Result.Success(link.deepLink, link.utmParams)
        }
    }
}
