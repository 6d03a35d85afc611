/*
 * Writes one OnboardingFlowState row into the parameters of a prepared statement, and can be
 * passed wherever a (SqlPreparedStatement) -> Unit binder is expected. Plain strings, booleans and
 * the card payment id are bound directly. Typed fields first go through the column adapters held
 * by the queries object to become strings. Nullable typed fields go through ?.let, so a null value
 * skips its adapter and binds NULL.
 */
package sk.o2.radost.onboarding.db

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * Binds the 34 parameters (indices 0–33) of the onboarding flow state insert. The index order
 * must match the statement's column list, so shifting one index misaligns every later column.
 */
class OnboardingFlowStateBinder(
    val queries: OnboardingFlowStateQueries,
    val row: OnboardingFlowState,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    // Every adapted column reads its adapter from this one object, so a new typed column needs a
    // matching adapter on it.
    val adapter = queries.adapter
    // startedVia is the only adapted field encoded without ?.let, so its adapter runs for every
    // row.
    statement.bindString(0, adapter.startedViaAdapter.encode(row.startedVia))
    statement.bindString(1, row.transactionId)
    statement.bindString(2, row.personalNumber)
    statement.bindString(3, row.documentCaptureName)
    statement.bindString(4, row.documentFrontImagePath)
    statement.bindString(5, row.documentBackImagePath)
    statement.bindString(6, row.documentFaceImagePath)
    statement.bindString(7, row.detectedFaceImagePath)
    // The flags bound here and at 21–23 are plain booleans with no adapter and no null handling.
    statement.bindBoolean(8, row.orderCreated)
    // For example, a null orderCreatedMutationId makes let return null and binds NULL at index 9,
    // while a non-null one binds whatever string its adapter produces.
    statement.bindString(9, row.orderCreatedMutationId?.let { adapter.orderCreatedMutationIdAdapter.encode(it) })
    statement.bindString(10, row.tariffId?.let { adapter.tariffIdAdapter.encode(it) })
    statement.bindString(11, row.firstName)
    statement.bindString(12, row.lastName)
    statement.bindString(13, row.email)
    statement.bindString(14, row.shippingAddress?.let { adapter.shippingAddressAdapter.encode(it) })
    // A null card payment id binds NULL rather than zero.
    statement.bindLong(15, row.cardPaymentId)
    statement.bindString(16, row.approvals?.let { adapter.approvalsAdapter.encode(it) })
    statement.bindString(17, row.clientRequestUniqueId)
    statement.bindString(18, row.alternativeIdImagePaths?.let { adapter.alternativeIdImagePathsAdapter.encode(it) })
    statement.bindString(19,
        row.alternativeCustomerInformation?.let { adapter.alternativeCustomerInformationAdapter.encode(it) })
    statement.bindString(20,
        row.alternativeCustomerAddress?.let { adapter.alternativeCustomerAddressAdapter.encode(it) })
    statement.bindBoolean(21, row.retailSimFlow)
    statement.bindBoolean(22, row.awaitingActivation)
    statement.bindBoolean(23, row.customerAlreadyIdentified)
    statement.bindString(24, row.scannedSim)
    statement.bindString(25, row.msisdn?.let { adapter.msisdnAdapter.encode(it) })
    statement.bindString(26, row.callMeBackMsisdn?.let { adapter.callMeBackMsisdnAdapter.encode(it) })
    statement.bindString(27, row.simType?.let { adapter.simTypeAdapter.encode(it) })
    statement.bindString(28, row.purchaseType?.let { adapter.purchaseTypeAdapter.encode(it) })
    statement.bindString(29, row.annualPaymentPeriodId?.let { adapter.annualPaymentPeriodIdAdapter.encode(it) })
    statement.bindString(30, row.reward?.let { adapter.rewardAdapter.encode(it) })
    statement.bindString(31, row.faceRecoState?.let { adapter.faceRecoStateAdapter.encode(it) })
    statement.bindString(32, row.checkpoint?.let { adapter.checkpointAdapter.encode(it) })
    statement.bindString(33, row.document?.let { adapter.documentAdapter.encode(it) })
  }
}
