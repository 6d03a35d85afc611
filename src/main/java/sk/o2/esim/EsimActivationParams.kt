package sk.o2.esim

import kotlinx.serialization.Serializable

/**
 * What a phone needs to download an eSIM profile: the LPA activation code (LPA:1$address$matching id)
 * and the SM-DP+ server's address in it. The manual installation shows both to the user.
 */
@Serializable
data class EsimActivationParams(
    val activationCode: String,
    val smdpAddress: String,
)
