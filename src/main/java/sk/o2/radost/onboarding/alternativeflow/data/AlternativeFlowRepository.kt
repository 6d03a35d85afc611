/*
 * Operations for the alternative onboarding flow: fetching a string from the API, supplying a temp
 * photo file, resizing photos, and sending customer data with photos.
 */
package sk.o2.radost.onboarding.alternativeflow.data

import sk.o2.radost.onboarding.OnboardingFlow
import java.io.File

interface AlternativeFlowRepository {
    suspend fun fetchFromApi(): String
    suspend fun getTempPhotoFile(): File
    suspend fun sendCustomerData(original: String, information: OnboardingFlow.State.AlternativeCustomerInformation, address: OnboardingFlow.State.AlternativeCustomerAddress, photos: List<String>)
    suspend fun resizePhoto(sourceFileName: String): String?
}
