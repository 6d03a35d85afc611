/*
 * Drives the eSIM part of onboarding by reading the current onboarding flow state, calling the
 * eSIM manager and the onboarding backend, and writing results back into that state. Each step
 * needs a face-recognition transaction id in the state. Reservation must run first: it stores
 * activation params that the later download and status steps read back. Status polling reports
 * install progress through the shared progress flow and marks the eSIM completed once it is
 * active.
 */
package sk.o2.radost

import sk.o2.onboarding.di.OnboardingScope

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull

import sk.o2.analytics.Analytics
import sk.o2.base.EnvironmentConfig
import sk.o2.esim.EsimManagerFactoryImpl
import sk.o2.esim.EsimProfile
import sk.o2.esim.EsimStatus
import sk.o2.esim.EsimValidationToken
import sk.o2.esim.checkEsimStatusRepeatedly
import sk.o2.radost.esim.EsimPurchaseActivator
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.radost.onboarding.asEsim
import sk.o2.radost.onboarding.data.OnboardingRepository

@ContributesBinding(OnboardingScope::class)
@Inject
class EsimPurchaseActivatorImpl(
	private val onboardingFlowRepository: OnboardingFlowRepository,
	private val onboardingRepository: OnboardingRepository,
	val esimManagerFactory: EsimManagerFactoryImpl,
	private val analytics: Analytics,
	private val environmentConfig: EnvironmentConfig,
): EsimPurchaseActivator {

	/**
	 * With no replay or buffer, an emit while nobody collects is dropped, so a late subscriber
	 * only sees later progress values.
	 */
	val progress = MutableSharedFlow<Int>()

	/**
	 * Runs the reservation and records one esim_reservation analytics event, either success or
	 * error with the exception text.
	 */
	override suspend fun reserve() {
		try {
			doReserve()
			analytics.trackEvent("esim_reservation") {
				put("status", "success")
			}
		} catch (e: Exception) {
			val error = e.toString()
			analytics.trackEvent("esim_reservation") {
				put("status", "error")
				put("error", error)
			}
			// Rethrown after tracking so the caller still sees the failure.
			throw e
		}
	}

	override suspend fun checkIsActivated() {
		// Takes only the first emitted state and fails if the state or its transaction id is
		// missing.
		val transactionId = onboardingFlowRepository.state.firstOrNull()?.faceRecoState?.tid?.value
			?: error("No transactionId available.")
		onboardingRepository.verifyEsimActivated(transactionId)
	}

	override suspend fun verify() {
		val state = onboardingFlowRepository.state.firstOrNull() ?: error("No onboarding state available.")
		val transactionId = state.faceRecoState?.tid?.value ?: error("No transactionId available.")
		// The payment card is reported first, then the email, both under the same transaction id.
		onboardingRepository.paymentCardRegistered(transactionId)
		onboardingRepository.emailVerified(transactionId)
	}

	/**
	 * Gets activation params for the RA profile from the validation token and msisdn, fetches the
	 * PUK, continues the order and saves both into the flow state.
	 */
	suspend fun doReserve() {
		val state = onboardingFlowRepository.state.firstOrNull() ?: error("No onboarding state available.")
		val transactionId = state.faceRecoState?.tid?.value ?: error("No transactionId available.")

		val onboardingEsim = state.asEsim() ?: error("No esim available.")
		val msisdn = state.msisdn ?: error ("No esim msisdn available.")
		val esimValidationToken = EsimValidationToken(onboardingEsim.validationToken)

		val esimManager = esimManagerFactory.create()
		val activationParams = esimManager.activationCode(
			token = esimValidationToken,
			msisdn = msisdn,
			profile = EsimProfile.RA
		)

		// The profile's activation code stands for the eSIM's serial number: its PUK is fetched,
		// then the order continues with both.
		val serialNumber = activationParams.activationCode
		val pukCode = onboardingRepository.verifyEsimAndRetrievePukCode(transactionId, serialNumber)
		// The PUK must be fetched first because continuing the order needs it.
		onboardingRepository.continueEsimOrder(transactionId, serialNumber, pukCode)

		// The new eSIM value is copied from the one read at the start, now with the PUK and the
		// SM-DP address and activation code.
		onboardingFlowRepository.transaction {
			copy(simType = onboardingEsim.copy(
				pukCode = OnboardingFlow.State.PukCode(pukCode),
				activationParams = OnboardingFlow.State.SimType.Esim.ActivationParams(
					activationParams.smdpAddress,
					activationParams.activationCode,
				)
			))
		}
	}

	/**
	 * Fails unless the reservation step has already stored activation params in the state.
	 */
	suspend fun downloadProfile() {
		val state = onboardingFlowRepository.state.firstOrNull() ?: error("No onboarding state available.")
		val activationParams = state.asEsim()?.activationParams ?: error("No esim activation params available.")

		val onboardingEsim = state.asEsim() ?: error("No esim available.")
		val esimValidationToken = EsimValidationToken(onboardingEsim.validationToken)

		val esimManager = esimManagerFactory.create()
		esimManager.downloadProfile(
			token = esimValidationToken,
			activationCode = activationParams.activationCode,
		)
	}

	/**
	 * Suspends while the status flow is collected, so it returns only when
	 * checkEsimStatusRepeatedly completes.
	 */
	suspend fun getProfileStatus() {
		val state = onboardingFlowRepository.state.firstOrNull() ?: error("No onboarding state available.")
		val msisdn = state.msisdn ?: error("No esim msisdn available.")
		val activationParams = state.asEsim()?.activationParams ?: error("No esim activation params available.")

		val onboardingEsim = state.asEsim() ?: error("No esim available.")
		val esimValidationToken = EsimValidationToken(onboardingEsim.validationToken)

		val esimManager = esimManagerFactory.create()
		// Publishes progress while the profile installs, then marks the esim as done once active
		esimManager.checkEsimStatusRepeatedly(
			environmentConfig,
			esimValidationToken,
			msisdn,
			activationParams.activationCode,
		).collect {
			when (it) {
				is EsimStatus.InProgress -> {
					// Each in-progress status forwards its progress number to the progress flow.
					progress.emit(it.progress)
				}
				EsimStatus.ActiveOrInstalled -> {
					onboardingFlowRepository.transaction {
						// Only the status changes, set to COMPLETED on a copy of the eSIM read
						// before polling started.
						copy(simType = onboardingEsim.copy(status = OnboardingFlow.State.SimType.Esim.Status.COMPLETED))
					}
				}
			}
		}
	}
}
