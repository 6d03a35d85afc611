/*
 * Holds the single stored onboarding State behind OnboardingFlowStateDao. state exposes the DAO's
 * Flow, and resetFlow clears the stored State. Changes run as load, modify and save inside one
 * DaoTransactor transaction.
 */
package sk.o2.radost.onboarding

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

import kotlin.Lazy

import kotlinx.coroutines.flow.Flow

import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.facereco.FaceRecoState
import sk.o2.sqldelight.DaoTransactor

@Inject
@SingleIn(AppScope::class)
class OnboardingFlowRepository(
    val flowStateDao: OnboardingFlowStateDao,
    private val transactor: DaoTransactor,
) {
    /**
     * The DAO Flow is created on the first read of state, and the same instance is returned
     * afterwards; Kotlin's lazy synchronizes that first creation.
     */
    private val stateLazy: Lazy<Flow<OnboardingFlow.State?>> = lazy {
        flowStateDao.getState()
    }

    val state: Flow<OnboardingFlow.State?>
        get() = stateLazy.value

    private fun daoTransaction(action: OnboardingFlowStateDao.() -> Unit) {
        transactor.transaction {
            flowStateDao.action()
        }
    }

    /**
     * Loads the stored state, applies [change] and saves the result in one transaction. Does
     * nothing when no state is stored.
     */
    fun transaction(change: OnboardingFlow.State.() -> OnboardingFlow.State) {
        daoTransaction {
            loadState()
                ?.change()
                ?.let { saveState(it) }
        }
    }

    /** Drops the stored purchase; the onboarding logout runs it. */
    fun resetFlow() {
        flowStateDao.clear()
    }

    /**
     * Follows the same pattern as transaction with a fixed copy(checkpoint = ...), so with no
     * stored State nothing is written.
     */
    fun saveCheckpoint(checkpoint: OnboardingFlow.Checkpoint) {
        daoTransaction {
            loadState()
                ?.applyCheckpoint(checkpoint)
                ?.let { saveState(it) }
        }
    }
}

private fun OnboardingFlow.State.applyCheckpoint(checkpoint: OnboardingFlow.Checkpoint) =
    copy(checkpoint = checkpoint)

/**
 * Creates a fresh face recognition state for the given transaction.
 */
internal fun initialFaceRecoState(transactionId: String): FaceRecoState {
    val config = FaceRecoState.Config(
        0.0,
        0,
        0.0,
        0,
        0,
        FaceRecoState.Config.LivenessCheckPathTransition.MOVE,
    )
    // The document defaults are SLOVAKIA and IDENTITY_CARD, the other fields start null or empty,
    // and the config values are passed as they are given.
    return FaceRecoState(
        FaceRecoState.TransactionId(transactionId),
        null,
        config,
        null,
        emptyList(),
        null,
        DocumentCountry.SLOVAKIA,
        DocumentType.IDENTITY_CARD,
    )
}
