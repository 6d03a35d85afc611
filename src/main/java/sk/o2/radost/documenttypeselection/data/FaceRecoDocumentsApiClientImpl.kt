/*
 * Fetches from the backend the documents, grouped by issuing country, that face recognition
 * accepts. It parses the body as ApiDocumentsResponse and returns only its list.
 */
package sk.o2.radost.documenttypeselection.data

import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.util.reflect.typeInfo
import sk.o2.base.EnvironmentConfig
import sk.o2.net.validatedBody
import sk.o2.onboarding.di.OnboardingScope

@Inject
class FaceRecoDocumentsApiClientImpl(
    @ForScope(OnboardingScope::class) private val httpClient: HttpClient,
    private val environmentConfig: EnvironmentConfig,
) {
    suspend fun eligibleDocuments(): List<ApiDocument> {
        // usesNewApiPaths chooses between the two path layouts, which differ only in the order of
        // the version and the endpoint name.
        val path = if (environmentConfig.usesNewApiPaths()) {
            "api/facereco/1.0.0/eligibleDocuments"
        } else {
            "api/facereco/eligibleDocuments/1.0.0"
        }
        return httpClient.get(path).validatedBody<ApiDocumentsResponse>(typeInfo<ApiDocumentsResponse>()).documents
    }
}
