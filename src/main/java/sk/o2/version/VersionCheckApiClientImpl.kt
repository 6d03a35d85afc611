/*
 * Reads the minimum supported app version for the running variant from the backend's version
 * endpoint, using the injected Ktor client.
 */
package sk.o2.version

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.util.reflect.typeInfo

import kotlin.NoWhenBranchMatchedException

import sk.o2.base.EnvironmentConfig
import sk.o2.net.validatedBody

@ContributesBinding(AppScope::class)
@Inject
class VersionCheckApiClientImpl(
  private val ktorClient: HttpClient,
  private val environmentConfig: EnvironmentConfig,
) : VersionCheckApiClient {

  /**
   * Decodes a VersionResponse from baseUrl plus "version" through validatedBody, then picks the
   * field by variant ordinal. A null field yields -1, so ordinal 1 with uat null gives -1, and
   * ordinals above 2 throw.
   */
  override suspend fun minVersion(): Int {
    val response =
      ktorClient.get(environmentConfig.baseUrl + "version")
        .validatedBody<VersionResponse>(typeInfo<VersionResponse>())

    // Branches follow the declaration order of EnvironmentConfig.Project
    return when (environmentConfig.getAppVariant().ordinal) {
      0 -> response.production
      1 -> response.uat
      2 -> response.dev
      else -> throw NoWhenBranchMatchedException()
    } ?: -1
  }
}
