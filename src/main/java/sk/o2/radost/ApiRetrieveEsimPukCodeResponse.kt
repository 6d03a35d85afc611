package sk.o2.radost

import kotlinx.serialization.Serializable

/**
 * Decoding fails when simData is missing from the JSON.
 */
@Serializable
internal data class ApiRetrieveEsimPukCodeResponse(val simData: ApiEsimData)
