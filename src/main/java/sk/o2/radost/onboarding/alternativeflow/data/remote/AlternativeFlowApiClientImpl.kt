package sk.o2.radost.onboarding.alternativeflow.data.remote

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit
import retrofit2.create
import sk.o2.device.DeviceMetadataProvider
import sk.o2.net.ApiHelper
import sk.o2.net.handleResponse
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.timestamp.TimestampParser

@ContributesBinding(OnboardingScope::class)
@Inject
internal class AlternativeFlowApiClientImpl(
    retrofit: Retrofit,
    val apiHelper: ApiHelper,
    val deviceMetadataProvider: DeviceMetadataProvider,
) : AlternativeFlowApiClient {

    private val api = retrofit.create<AlternativeFlowApi>()

    /**
     * The file name is used both in the URL path and as the multipart filename. The part name is
     * the form field the server reads the image from.
     */
    override suspend fun uploadPhoto(tuid: String, file: File) = api.uploadDocument(
        tuid = tuid,
        name = file.name,
        file = MultipartBody.Part.createFormData(
            name = "binaryImageData",
            filename = file.name,
            body = file.asRequestBody("image/jpg".toMediaType()),
        ),
    ).handleResponse(apiHelper)

    override suspend fun createTransaction(): String {
        val response = api.createTransaction(
            headers = deviceMetadataProvider.headers(),
            dummy = Dummy(),
        ).handleResponse(apiHelper)

        // handleResponse unwraps the body; only its tuid is kept.
        return response.tuid
    }

    override suspend fun sendCustomerData(
        tuid: String,
        information: OnboardingFlow.State.AlternativeCustomerInformation,
        address: OnboardingFlow.State.AlternativeCustomerAddress
    ) {
        // idCardNumber fills both documentNumber and document.idNumber. Dates are parsed and then
        // reformatted with TimestampParser.outputFormatter. A null birthDate stays null. Slashes
        // are stripped from personalNo, so "123456/7890" becomes "1234567890".
        val response = api.uploadIdCardData(
            tuid = tuid,
            request = UploadDocumentRequest(
                firstName = information.firstName,
                lastName = information.lastName,
                documentNumber = information.idCardNumber,
                address = UploadDocumentRequest.Address(
                    street = address.street,
                    house = address.streetNumber,
                    city = address.city,
                    zip = address.zip,
                    country = address.country,
                ),
                document = UploadDocumentRequest.Document(
                    type = information.document.type,
                    idNumber = information.idCardNumber,
                    dateExpire = TimestampParser.parse(information.expiryDate).format(TimestampParser.outputFormatter),
                ),
                birthDate = information.birthDate?.let { TimestampParser.parse(it).format(TimestampParser.outputFormatter) },
                birthNumber = information.personalNo?.replace("/", ""),
                nationality = information.citizenship,
            )
        )

        return response.handleResponse(apiHelper)
    }
}
