/*
 * Backs manual eSIM installation during onboarding by reading the shared onboarding flow state.
 * The observers map each emission of that state to the eSIM's activation params or PUK, and emit
 * null while the state or its eSIM part is missing. The two finish calls each read one snapshot
 * with first() and throw IllegalStateException when a value they need is absent.
 */
package sk.o2.radost

import dev.zacsweers.metro.ContributesBinding
import sk.o2.onboarding.di.OnboardingScope
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import sk.o2.esim.EsimActivationParams
import sk.o2.esim.EsimManagerFactoryImpl
import sk.o2.esim.EsimValidationToken
import sk.o2.radost.esim.EsimManualInstallRepository
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.radost.onboarding.asEsim
import sk.o2.radost.onboarding.data.OnboardingRepository

@ContributesBinding(OnboardingScope::class)
@Inject
class OnboardingEsimManualInstallRepository(
    private val onboardingFlowRepository: OnboardingFlowRepository,
    private val onboardingRepository: OnboardingRepository,
    private val esimManagerFactory: EsimManagerFactoryImpl
) : EsimManualInstallRepository {

    /**
     * Copies the activation code and SM-DP address into a new EsimActivationParams; any null link
     * in the chain yields null instead of an error.
     */
    override fun observeStatus(): Flow<EsimActivationParams?> =
        onboardingFlowRepository.state.map { state ->
            state
                ?.asEsim()
                ?.activationParams
                ?.let { EsimActivationParams(it.activationCode, it.smdpAddress) }
        }

    /** The PUK of the reserved eSIM; null until the reservation stored it. */
    fun observePukCode(): Flow<String?> =
        onboardingFlowRepository.state.map { state -> state?.asEsim()?.pukCode?.value }

    private fun observeMatchingId(): Flow<String?> =
        onboardingFlowRepository.state.map { state ->
            state
                ?.asEsim()
                ?.activationParams?.activationCode
        }

    /**
     * Suspends only until the current state is available and ignores later updates; it throws if
     * the state, its face-recognition state or the tid is null.
     */
    override suspend fun finishEsimActivation() {
        val state = onboardingFlowRepository.state.first()
        val transactionId = state?.faceRecoState?.tid?.value
            ?: error("No transactionId available.")

        onboardingRepository.verifyEsimActivated(
            tuid = transactionId
        )
    }

    /**
     * The checks run in order, so a missing msisdn is reported first even when the activation
     * params are also absent.
     */
    override suspend fun finishManualInstall() {
        val state = onboardingFlowRepository.state.first()
            ?: error("No onboarding state available.")
        val msisdn = state.msisdn
            ?: error("No esim msisdn available.")
        val activationParams = state
            .asEsim()
            ?.activationParams
            ?: error("No esim activation params available.")
        val esim = state.asEsim()
            ?: error("No esim available.")
        val validationToken = EsimValidationToken(
            value = esim.validationToken
        )

        // create() is called again on every invocation of this method.
        val esimManager = esimManagerFactory.create()
        esimManager.checkEsimStatus(
            token = validationToken,
            msisdn = msisdn,
            iccid = activationParams.activationCode
        )
    }
}
