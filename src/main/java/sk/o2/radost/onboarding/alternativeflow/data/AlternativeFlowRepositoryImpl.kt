/*
 * Connects the alternative onboarding flow to the API client and the image saver, with one
 * instance per onboarding scope. File work is moved to the IO dispatcher. Network calls run in the
 * caller's context. The string from fetchFromApi is the value that sendCustomerData takes as
 * original, and it is passed on as the transaction id.
 */
package sk.o2.radost.onboarding.alternativeflow.data

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.withContext
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingImageSaver
import sk.o2.radost.onboarding.alternativeflow.data.remote.AlternativeFlowApiClient
import sk.o2.uuid.UuidGenerator
import java.io.File

@Inject
@ContributesBinding(OnboardingScope::class)
@SingleIn(OnboardingScope::class)
internal class AlternativeFlowRepositoryImpl(
    val apiClient: AlternativeFlowApiClient,
    val imageSaver: OnboardingImageSaver,
    val dispatchers: DispatcherProvider,
    val uuidGenerator: UuidGenerator,
) : AlternativeFlowRepository {
    override suspend fun fetchFromApi(): String {
        return apiClient.createTransaction()
    }

    override suspend fun getTempPhotoFile(): File = withContext(dispatchers.io) {
        imageSaver.getImageDirectory()
    }

    override suspend fun sendCustomerData(
        original: String,
        information: OnboardingFlow.State.AlternativeCustomerInformation,
        address: OnboardingFlow.State.AlternativeCustomerAddress,
        photos: List<String>,
    ) {
        // Uploads run one at a time and come before the customer data, so a failing upload throws
        // and no customer data is sent.
        photos.forEach {
            apiClient.uploadPhoto(original, File(it))
        }
        apiClient.sendCustomerData(tuid = original, information = information, address = address)
    }

    /**
     * A fresh UUID name per call means each resize writes a new file rather than overwriting; null
     * comes from a failed decode.
     */
    override suspend fun resizePhoto(sourceFileName: String): String? = withContext(dispatchers.io) {
        imageSaver.saveImage(sourceFileName, "${uuidGenerator.generate()}.jpg")
    }
}
