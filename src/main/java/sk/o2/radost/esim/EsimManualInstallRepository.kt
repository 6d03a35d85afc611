package sk.o2.radost.esim

import kotlinx.coroutines.flow.Flow

internal interface EsimManualInstallRepository {
    /**
     * This is a Flow, so collectors keep receiving status changes over time rather than a single
     * snapshot.
     */
    val status: Flow<EsimManualInstallStatus>

    suspend fun startManualInstall()

    suspend fun cancelManualInstall()
}
