/*
 * Implements the client over a Retrofit-created AlternativeFlowApi and passes every response
 * through unwrapResponse with the injected ApiHelper. createTransaction sends device metadata
 * headers and returns the server's uid, which callers then pass as tuid to uploadPhoto and
 * sendCustomerData. The class keeps no state beyond the api proxy. sendCustomerData maps the
 * onboarding state into an UploadDocumentRequest before posting it.
 */
package sk.o2.radost.onboarding.alternativeflow.data.remote

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.Inject
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit
import retrofit2.create
import sk.o2.device.DeviceMetadataProvider
import sk.o2.net.ApiHelper
import sk.o2.net.unwrapResponse
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.timestamp.TimestampParser

/**
 * Bound into OnboardingScope, so the Retrofit comes from that scope's qualified binding.
 */
@ContributesBinding(OnboardingScope::class)
@Inject
internal class AlternativeFlowApiClientImpl(
    @ForScope(OnboardingScope::class) retrofit: Retrofit,
    val apiHelper: ApiHelper,
    val deviceMetadataProvider: DeviceMetadataProvider,
) : AlternativeFlowApiClient {

    /**
     * Created once per instance; retrofit.create builds a proxy that implements the interface's
     * annotated methods.
     */
    private val api = retrofit.create<AlternativeFlowApi>()

    /**
     * The file's name serves as both the name path segment and the part filename. The part is
     * labelled binaryImageData with type image/jpg, whatever the file's real format.
     */
    override suspend fun uploadPhoto(tuid: String, file: File) = api.uploadDocument(
        tuid = tuid,
        name = file.name,
        file = MultipartBody.Part.createFormData(
            name = "binaryImageData",
            filename = file.name,
            body = file.asRequestBody("image/jpg".toMediaType()),
        ),
    ).unwrapResponse(apiHelper)

    /**
     * Among these calls, only this one sends the device metadata headers.
     */
    override suspend fun createTransaction(): String {
        val response = api.createTransaction(
            headers = deviceMetadataProvider.headers(),
            dummy = Dummy(),
        ).unwrapResponse(apiHelper)

        // unwrapResponse unwraps the body; only its tuid is kept.
        return response.tuid
    }

    override suspend fun sendCustomerData(
        tuid: String,
        information: OnboardingFlow.State.AlternativeCustomerInformation,
        address: OnboardingFlow.State.AlternativeCustomerAddress
    ) {
        // The document number fills both idCardNumber and document.code. Dates are parsed and then
        // reformatted with TimestampParser.outputFormatter. A null birthDate stays null. Slashes
        // are stripped from the birth number, so "123456/7890" becomes "1234567890".
        val response = api.uploadIdCardData(
            tuid = tuid,
            request = UploadDocumentRequest(
                firstName = information.name,
                lastName = information.surname,
                idCardNumber = information.documentNumber,
                address = UploadDocumentRequest.Address(
                    street = address.street,
                    streetNumber = address.streetNumber,
                    city = address.city,
                    zip = address.zip,
                    country = address.countryId,
                ),
                document = UploadDocumentRequest.Document(
                    type = information.documentTypeId,
                    code = information.documentNumber,
                    expiryDate = TimestampParser.parse(information.documentExpiration).format(TimestampParser.outputFormatter),
                ),
                birthDate = information.birthDate?.let { TimestampParser.parse(it).format(TimestampParser.outputFormatter) },
                personalNo = information.birthNumber?.replace("/", ""),
                citizenship = information.nationalityId,
            )
        )

        // Unwrapping follows the call. The date parsing above runs while the request is being
        // built, so if TimestampParser.parse throws, the method stops before anything is sent.
        return response.unwrapResponse(apiHelper)
    }
}
