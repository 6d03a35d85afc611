package sk.o2.facereco

import dev.zacsweers.metro.Inject
import kotlinx.coroutines.withContext
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.facereco.remote.ApiConfig
import sk.o2.facereco.remote.FaceRecoApiClient

/**
 * Opens the face recognition transaction for the chosen contract and document, and stores its
 * state; the face recognition steps then run under that transaction.
 */
@Inject
class FaceRecoStarterImpl(
    private val dispatcherProvider: DispatcherProvider,
    private val apiClient: FaceRecoApiClient,
    private val stateDao: FaceRecoStateDao,
) {
    suspend fun start(contractType: ContractType) {
        withContext(dispatcherProvider.io) {
            val transaction = apiClient.createTransaction(contractType)
            stateDao.save(
                FaceRecoState(
                    tid = FaceRecoState.TransactionId(transaction.tuid),
                    contractId = transaction.contractId?.let { FaceRecoState.ContractId(it) },
                    config = transaction.config.toConfig(),
                    country = contractType.countryCode,
                    documentType = contractType.documentType,
                ),
            )
        }
    }
}

/**
 * Settings the backend leaves out take the values that older stored states were migrated with.
 */
private fun ApiConfig.toConfig(): FaceRecoState.Config {
    val values = params.associate { it.name to it.value }
    return FaceRecoState.Config(
        similarityThreshold = values["similarityThreshold"]?.toDoubleOrNull() ?: 95.0,
        similarityTimeout = values["similarityTimeout"]?.toIntOrNull() ?: 600,
        livenessThreshold = values["livenessThreshold"]?.toDoubleOrNull() ?: 95.0,
        livenessTimeout = values["livenessTimeout"]?.toIntOrNull() ?: 600,
        livenessCheckPathDuration = values["livenessCheckPathDuration"]?.toIntOrNull() ?: 1200,
        livenessCheckPathTransition = when (values["livenessCheckPathTransition"]) {
            "FADE" -> FaceRecoState.Config.LivenessCheckPathTransition.FADE
            else -> FaceRecoState.Config.LivenessCheckPathTransition.MOVE
        },
    )
}
