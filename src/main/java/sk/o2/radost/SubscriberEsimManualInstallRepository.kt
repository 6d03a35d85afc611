/*
 * Exposes one subscriber's stored manual eSIM change data as flows and completes a manual install.
 * Both observers and the finish step read the same DAO flow for the injected subscriber. Finishing
 * takes that flow's first value, checks eSIM status on a freshly created manager, then confirms
 * the change through the API client, rethrowing API failures as eSIM change exceptions.
 */
package sk.o2.radost

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import sk.o2.esim.EsimActivationParams
import sk.o2.esim.EsimManagerFactoryImpl
import sk.o2.net.ApiException
import sk.o2.radost.esim.EsimManualInstallRepository
import sk.o2.subscriber.SubscriberId

@ContributesBinding(SubscriberScope::class)
@Inject
class SubscriberEsimManualInstallRepository(
    private val subscriberId: SubscriberId,
    private val esimChangeDao: EsimChangeDao,
    private val esimManagerFactory: EsimManagerFactoryImpl,
    private val esimChangeApiClient: EsimChangeApiClientImpl,
) : EsimManualInstallRepository {
    override fun observeStatus(): Flow<EsimActivationParams?> {
        // Emits null whenever no parameters, or no manual parameters, are stored for the
        // subscriber.
        return esimChangeDao.observeEsimChangeParams(subscriberId).map { params ->
            params?.manualParams?.activationParams
        }
    }

    fun observeActivationCode(): Flow<String?> {
        // Emits the manual parameters' pukCode field, and null under the same missing-data cases
        // as observeStatus.
        return esimChangeDao.observeEsimChangeParams(subscriberId).map { params ->
            params?.manualParams?.pukCode
        }
    }

    suspend fun startManualInstall() {
        // Nothing to do here.
    }

    override suspend fun finishManualInstall() {
        // Reads only the current snapshot. Each missing piece fails with IllegalStateException
        // before any eSIM or network call is made.
        val params = esimChangeDao.observeEsimChangeParams(subscriberId).first() ?: error("No esimParams available.")
        val validationToken = params.validationToken ?: error("No esim validation token available.")
        val manualParams = params.manualParams ?: error("No esim change params available.")

        val esimManager = esimManagerFactory.create()
        // Runs before the confirmation, so if this check throws, the change is never confirmed.
        esimManager.checkEsimStatus(
            validationToken,
            manualParams.msisdn,
            manualParams.activationParams.activationCode,
        )

        try {
            esimChangeApiClient.esimChangeConfirm(manualParams.activationParams.activationCode, manualParams.pukCode)
        } catch (e: ApiException) {
            throw e.toEsimChangeException()
        }
    }

    override suspend fun finishEsimActivation() {
        // Nothing to do here: finishManualInstall has already confirmed the change.
    }
}
