package sk.o2.radost

/** The backend's calls for changing a subscriber's SIM to an eSIM. */
interface EsimChangeApiClient {
    suspend fun startChangeToEsim()

    suspend fun verifyEsimAndRetrievePukCode(simSerialNumber: String): String

    suspend fun resendEmailWithPin()

    suspend fun verifyPin(pin: String): String

    suspend fun esimChangeConfirm(iccid: String, pukCode: String)
}
