/*
 * createTransaction yields the tuid that uploadPhoto and sendCustomerData then take to address the
 * same transaction.
 */
package sk.o2.radost.onboarding.alternativeflow.data.remote

import java.io.File
import sk.o2.radost.onboarding.OnboardingFlow

internal interface AlternativeFlowApiClient {

    suspend fun uploadPhoto(tuid: String, file: File)

    suspend fun createTransaction(): String

    suspend fun sendCustomerData(tuid: String, information: OnboardingFlow.State.AlternativeCustomerInformation, address: OnboardingFlow.State.AlternativeCustomerAddress)
}
