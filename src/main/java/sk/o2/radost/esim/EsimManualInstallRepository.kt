/*
 * Contract exposing a nullable stream of eSIM activation parameters and two suspending steps for
 * finishing a manual install.
 */
package sk.o2.radost.esim

import kotlinx.coroutines.flow.Flow
import sk.o2.esim.EsimActivationParams

interface EsimManualInstallRepository {
    fun observeStatus(): Flow<EsimActivationParams?>

    suspend fun finishManualInstall()

    suspend fun finishEsimActivation()
}
