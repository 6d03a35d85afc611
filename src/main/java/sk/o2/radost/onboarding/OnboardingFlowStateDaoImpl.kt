/*
 * Stores the onboarding purchase state in one table row and serves it both as
 * OnboardingFlowStateDao and as FaceRecoStateDao. Each write replaces the whole row through
 * saveState, which uses toRow, and each read rebuilds the state through toState. The face check's
 * state is a field of the purchase state, so its reads and writes go through loadState and
 * saveState. They change nothing when no purchase state is stored.
 */
package sk.o2.radost.onboarding

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.facereco.FaceRecoState
import sk.o2.facereco.FaceRecoStateDao
import sk.o2.radost.onboarding.db.OnboardingFlowState
import sk.o2.radost.onboarding.db.OnboardingFlowStateQueries

/**
 * Keeps the purchase state in the one-row onboardingFlowState table. The columns that older
 * versions filled (transaction id, personal number, document images, retailSimFlow, scannedSim)
 * now live in faceRecoState and simType, so they are written empty.
 */
@ContributesBinding(AppScope::class, binding = binding<OnboardingFlowStateDao>())
@ContributesBinding(AppScope::class, binding = binding<FaceRecoStateDao>())
@Inject
class OnboardingFlowStateDaoImpl(
    private val dispatcherProvider: DispatcherProvider,
    private val queries: OnboardingFlowStateQueries,
) : OnboardingFlowStateDao, FaceRecoStateDao {

    /**
     * Returns null when the table is empty. SQLDelight's executeAsOneOrNull throws if more than
     * one row exists, so every writer must keep the table to at most one row.
     */
    override fun loadState(): OnboardingFlow.State? =
        queries.onboardingFlowState().executeAsOneOrNull()?.toState()

    /**
     * Clearing and then inserting in one transaction keeps the table at one row, and a reader
     * never sees it empty in between.
     */
    override fun saveState(state: OnboardingFlow.State) {
        queries.transaction {
            queries.clear()
            queries.insert(state.toRow())
        }
    }

    /**
     * Emits again each time the table changes. The query runs on the io dispatcher, and the flow
     * emits null while no row is stored.
     */
    override fun getState(): Flow<OnboardingFlow.State?> =
        queries.onboardingFlowState()
            .asFlow()
            .mapToOneOrNull(dispatcherProvider.io)
            .map { it?.toState() }

    /**
     * Deletes the row, so loadState returns null afterwards and getState emits null.
     */
    override fun clear() {
        queries.clear()
    }

    // The face check keeps its state inside the purchase state.
    override fun currentState(): FaceRecoState? = loadState()?.faceRecoState

    /**
     * Does nothing when no purchase state is stored, because the face state cannot exist without
     * it. Otherwise it replaces only faceRecoState and leaves every other field as loaded.
     */
    override fun save(faceRecoState: FaceRecoState) {
        queries.transaction {
            loadState()?.let { saveState(it.copy(faceRecoState = faceRecoState)) }
        }
    }

    /**
     * Stops without writing when either the purchase state or its faceRecoState is missing.
     * Reading and writing inside one transaction means no other write can slip in between them.
     */
    override fun update(transform: (FaceRecoState) -> FaceRecoState) {
        queries.transaction {
            val state = loadState() ?: return@transaction
            val faceRecoState = state.faceRecoState ?: return@transaction
            saveState(state.copy(faceRecoState = transform(faceRecoState)))
        }
    }
}

/**
 * Reads only the columns that OnboardingFlow.State has; the older columns of the row are ignored.
 */
private fun OnboardingFlowState.toState() = OnboardingFlow.State(
    startedVia = startedVia,
    faceRecoState = faceRecoState,
    document = document,
    checkpoint = checkpoint,
    orderCreated = orderCreated,
    orderCreatedMutationId = orderCreatedMutationId,
    tariffId = tariffId,
    annualPaymentPeriodId = annualPaymentPeriodId,
    firstName = firstName,
    lastName = lastName,
    email = email,
    shippingAddress = shippingAddress,
    cardPaymentId = cardPaymentId,
    approvals = approvals,
    clientRequestUniqueId = clientRequestUniqueId,
    alternativeIdImagePaths = alternativeIdImagePaths,
    alternativeCustomerInformation = alternativeCustomerInformation,
    alternativeCustomerAddress = alternativeCustomerAddress,
    awaitingActivation = awaitingActivation,
    customerAlreadyIdentified = customerAlreadyIdentified,
    msisdn = msisdn,
    callMeBackMsisdn = callMeBackMsisdn,
    simType = simType,
    purchaseType = purchaseType,
    reward = reward,
)

/**
 * Writes the older columns as null, and retailSimFlow as false, on every save.
 */
private fun OnboardingFlow.State.toRow() = OnboardingFlowState(
    startedVia = startedVia,
    transactionId = null,
    personalNumber = null,
    documentCaptureName = null,
    documentFrontImagePath = null,
    documentBackImagePath = null,
    documentFaceImagePath = null,
    detectedFaceImagePath = null,
    orderCreated = orderCreated,
    orderCreatedMutationId = orderCreatedMutationId,
    tariffId = tariffId,
    firstName = firstName,
    lastName = lastName,
    email = email,
    shippingAddress = shippingAddress,
    cardPaymentId = cardPaymentId,
    approvals = approvals,
    clientRequestUniqueId = clientRequestUniqueId,
    alternativeIdImagePaths = alternativeIdImagePaths,
    alternativeCustomerInformation = alternativeCustomerInformation,
    alternativeCustomerAddress = alternativeCustomerAddress,
    retailSimFlow = false,
    awaitingActivation = awaitingActivation,
    customerAlreadyIdentified = customerAlreadyIdentified,
    scannedSim = null,
    msisdn = msisdn,
    callMeBackMsisdn = callMeBackMsisdn,
    simType = simType,
    purchaseType = purchaseType,
    annualPaymentPeriodId = annualPaymentPeriodId,
    reward = reward,
    faceRecoState = faceRecoState,
    checkpoint = checkpoint,
    document = document,
)
