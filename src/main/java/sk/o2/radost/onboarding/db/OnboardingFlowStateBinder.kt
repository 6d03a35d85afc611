package sk.o2.radost.onboarding.db

import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.facereco.FaceRecoState
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.paymentperiod.PaymentPeriodId
import sk.o2.tariff.TariffId

/**
 * Binds the 31 parameters (indices 0–30) of an onboarding flow state statement. The index order
 * must match the statement's placeholders, so shifting one index misaligns every later column.
 */
class OnboardingFlowStateBinder(
    val queries: OnboardingFlowStateQueries,
    val startedVia: OnboardingFlow.StartedVia,
    val firstName: String,
    val lastName: String,
    val email: String,
    val street: String,
    val city: String,
    val postalCode: String,
    val isEsim: Boolean,
    val mutationId: MutationId?,
    val tariffId: TariffId?,
    val offerName: String,
    val offerCode: String,
    val customerNumber: String,
    val shippingAddress: OnboardingFlow.State.ShippingAddress?,
    val timestamp: Long?,
    val selectedItems: List<String>?,
    val note: String,
    val documentIds: List<String>?,
    val alternativeCustomerInformation: OnboardingFlow.State.AlternativeCustomerInformation?,
    val alternativeCustomerAddress: OnboardingFlow.State.AlternativeCustomerAddress?,
    val hasAgreed: Boolean,
    val isReturning: Boolean,
    val simType: OnboardingFlow.State.SimType?,
    val msisdn: Msisdn?,
    val targetMsisdn: Msisdn?,
    val purchaseType: OnboardingFlow.State.PurchaseType?,
    val paymentPeriodId: String?,
    val reward: OnboardingFlow.State.Reward?,
    val faceRecoState: FaceRecoState?,
    val checkpoint: OnboardingFlow.Checkpoint?,
    val document: OnboardingFlow.Document?,
    val variant: Int,
) : (SqlPreparedStatement) -> Unit {
  // Every variant binds the same parameters.
  override fun invoke(statement: SqlPreparedStatement) {
    // startedVia is non-null, so it always goes through its adapter. Nullable fields below skip
    // the adapter and bind SQL NULL.
    statement.bindString(0,
        with(queries.adapter) { startedViaAdapter.encode(startedVia) })
    statement.bindString(1, firstName)
    statement.bindString(2, lastName)
    statement.bindString(3, email)
    statement.bindString(4, street)
    statement.bindString(5, city)
    statement.bindString(6, postalCode)
    // Booleans and plain strings bind directly, with no column adapter.
    statement.bindBoolean(7, isEsim)
    statement.bindString(8, mutationId?.let { with(queries.adapter) { orderCreatedMutationIdAdapter.encode(it) } })
    statement.bindString(9, tariffId?.let { with(queries.adapter) { tariffIdAdapter.encode(it) } })
    statement.bindString(10, offerName)
    statement.bindString(11, offerCode)
    statement.bindString(12, customerNumber)
    statement.bindString(13,
        shippingAddress?.let { with(queries.adapter) { shippingAddressAdapter.encode(it) } })
    // A null timestamp binds NULL rather than zero.
    statement.bindLong(14, timestamp)
    statement.bindString(15,
        selectedItems?.let { with(queries.adapter) { alternativeIdImagePathsAdapter.encode(it) } })
    statement.bindString(16, note)
    statement.bindString(17,
        documentIds?.let { with(queries.adapter) { approvalsAdapter.encode(it) } })
    statement.bindString(18,
        alternativeCustomerInformation?.let { with(queries.adapter) { alternativeCustomerInformationAdapter.encode(it) } })
    statement.bindString(19,
        alternativeCustomerAddress?.let { with(queries.adapter) { alternativeCustomerAddressAdapter.encode(it) } })
    statement.bindBoolean(20, hasAgreed)
    statement.bindBoolean(21, isReturning)
    statement.bindString(22,
        simType?.let { with(queries.adapter) { simTypeAdapter.encode(it) } })
    statement.bindString(23,
        msisdn?.let { with(queries.adapter) { this.msisdnAdapter.encode(it) } })
    statement.bindString(24,
        targetMsisdn?.let { with(queries.adapter) { callMeBackMsisdnAdapter.encode(it) } })
    statement.bindString(25,
        purchaseType?.let { with(queries.adapter) { purchaseTypeAdapter.encode(it) } })
    statement.bindString(26,
        paymentPeriodId?.let { with(queries.adapter) { annualPaymentPeriodIdAdapter.encode(PaymentPeriodId(it)) } })
    statement.bindString(27,
        reward?.let { with(queries.adapter) { rewardAdapter.encode(it) } })
    statement.bindString(28,
        faceRecoState?.let { with(queries.adapter) { faceRecoStateAdapter.encode(it) } })
    statement.bindString(29,
        checkpoint?.let { with(queries.adapter) { checkpointAdapter.encode(it) } })
    statement.bindString(30,
        document?.let { with(queries.adapter) { documentAdapter.encode(it) } })
  }
}
