package sk.o2.radost

import kotlinx.serialization.Serializable

/**
 * File-private wrapper; decoding fails when simData is missing from the JSON.
 */
@Serializable
private data class ApiRetrieveEsimPukCodeResponse(val simData: ApiEsimData)
