/*
 * Reads and writes the onboarding state row through a SqlDriver and turns column text into typed
 * values with the adapters in OnboardingFlowState.Adapter. onboardingFlowState() gives an
 * observable Query that returns at most one row. insert and clear change the table and then notify
 * under the same table key, so listeners on that Query re-run it and see the new row or no row.
 * Replacing the state needs clear before insert. Otherwise two rows exist, and LIMIT 1 with no
 * ORDER BY leaves unspecified which one comes back.
 */
package sk.o2.radost.onboarding.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.paymentperiod.PaymentPeriodId

/**
 * TransacterImpl supplies transaction and notifyQueries. Running clear and insert inside one
 * transaction makes sqldelight hold both notifications until commit, so observers re-query once
 * rather than first seeing an empty table.
 */
public class OnboardingFlowStateQueries(
  driver: SqlDriver,
  internal val adapter: OnboardingFlowState.Adapter,
) : TransacterImpl(driver) {
  /**
   * Passes the data class constructor as the mapper, which works only because its parameter order
   * matches the mapper signature one for one.
   */
  public fun onboardingFlowState(): Query<OnboardingFlowState> =
      onboardingFlowState(::OnboardingFlowState)

  /**
   * Each mapper argument is read by cursor index, and the indexes follow the SELECT column list,
   * so index n is the (n+1)th column. Nullable text columns go through ?.let, so NULL stays null
   * and never reaches decode. cardPaymentId is the one Long and is passed as getLong returns it.
   * The arrayOf key is what insert and clear emit, which is how this Query learns to re-execute.
   */
  public fun <T : Any> onboardingFlowState(mapper: (
    OnboardingFlow.StartedVia,
    kotlin.String?,
    kotlin.String?,
    kotlin.String?,
    kotlin.String?,
    kotlin.String?,
    kotlin.String?,
    kotlin.String?,
    kotlin.Boolean,
    sk.o2.mutation.MutationId?,
    sk.o2.tariff.TariffId?,
    kotlin.String?,
    kotlin.String?,
    kotlin.String?,
    OnboardingFlow.State.ShippingAddress?,
    kotlin.Long?,
    kotlin.collections.List<OnboardingFlow.State.Approval>?,
    kotlin.String?,
    kotlin.collections.List<kotlin.String>?,
    OnboardingFlow.State.AlternativeCustomerInformation?,
    OnboardingFlow.State.AlternativeCustomerAddress?,
    kotlin.Boolean,
    kotlin.Boolean,
    kotlin.Boolean,
    kotlin.String?,
    sk.o2.msisdn.Msisdn?,
    sk.o2.msisdn.Msisdn?,
    OnboardingFlow.State.SimType?,
    OnboardingFlow.State.PurchaseType?,
    PaymentPeriodId?,
    OnboardingFlow.State.Reward?,
    sk.o2.facereco.FaceRecoState?,
    OnboardingFlow.Checkpoint?,
    OnboardingFlow.Document?,
  ) -> T): Query<T> = Query(1_609_110_105, arrayOf("onboardingFlowState"), driver,
      "OnboardingFlowState.sq", "onboardingFlowState", """
  |SELECT startedVia, transactionId, personalNumber, documentCaptureName, documentFrontImagePath, documentBackImagePath,
  |documentFaceImagePath, detectedFaceImagePath, orderCreated, orderCreatedMutationId, tariffId, firstName, lastName, email,
  |shippingAddress, cardPaymentId, approvals, clientRequestUniqueId, alternativeIdImagePaths, alternativeCustomerInformation,
  |alternativeCustomerAddress, retailSimFlow, awaitingActivation, customerAlreadyIdentified, scannedSim, msisdn, callMeBackMsisdn,
  |simType, purchaseType, annualPaymentPeriodId, reward, faceRecoState, checkpoint, document
  |FROM onboardingFlowState
  |LIMIT 1
  """.trimMargin()) { cursor ->
    mapper(
      adapter.startedViaAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getBoolean(8)!!,
      cursor.getString(9)?.let { adapter.orderCreatedMutationIdAdapter.decode(it) },
      cursor.getString(10)?.let { adapter.tariffIdAdapter.decode(it) },
      cursor.getString(11),
      cursor.getString(12),
      cursor.getString(13),
      cursor.getString(14)?.let { adapter.shippingAddressAdapter.decode(it) },
      cursor.getLong(15),
      cursor.getString(16)?.let { adapter.approvalsAdapter.decode(it) },
      cursor.getString(17),
      cursor.getString(18)?.let { adapter.alternativeIdImagePathsAdapter.decode(it) },
      cursor.getString(19)?.let { adapter.alternativeCustomerInformationAdapter.decode(it) },
      cursor.getString(20)?.let { adapter.alternativeCustomerAddressAdapter.decode(it) },
      cursor.getBoolean(21)!!,
      cursor.getBoolean(22)!!,
      cursor.getBoolean(23)!!,
      cursor.getString(24),
      cursor.getString(25)?.let { adapter.msisdnAdapter.decode(it) },
      cursor.getString(26)?.let { adapter.callMeBackMsisdnAdapter.decode(it) },
      cursor.getString(27)?.let { adapter.simTypeAdapter.decode(it) },
      cursor.getString(28)?.let { adapter.purchaseTypeAdapter.decode(it) },
      cursor.getString(29)?.let { adapter.annualPaymentPeriodIdAdapter.decode(it) },
      cursor.getString(30)?.let { adapter.rewardAdapter.decode(it) },
      cursor.getString(31)?.let { adapter.faceRecoStateAdapter.decode(it) },
      cursor.getString(32)?.let { adapter.checkpointAdapter.decode(it) },
      cursor.getString(33)?.let { adapter.documentAdapter.decode(it) }
    )
  }

  /**
   * Writes one row; the caller clears the table first, so it stays a single row.
   */
  public fun insert(row: OnboardingFlowState) {
    // The 34 passed here is the number of ? placeholders and must equal the column count.
    // OnboardingFlowStateBinder receives the row and fills those parameters.
    driver.execute(-1_140_377_462, """
        |INSERT INTO onboardingFlowState (startedVia, transactionId, personalNumber, documentCaptureName,
        |documentFrontImagePath, documentBackImagePath, documentFaceImagePath, detectedFaceImagePath, orderCreated,
        |orderCreatedMutationId, tariffId, firstName, lastName, email, shippingAddress, cardPaymentId, approvals,
        |clientRequestUniqueId, alternativeIdImagePaths, alternativeCustomerInformation, alternativeCustomerAddress,
        |retailSimFlow, awaitingActivation, customerAlreadyIdentified, scannedSim, msisdn, callMeBackMsisdn, simType,
        |purchaseType, annualPaymentPeriodId, reward, faceRecoState, checkpoint, document)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 34, OnboardingFlowStateBinder(this, row))
    // Notifies only after the statement has run, so a listener that re-queries reads the row just
    // written.
    notifyQueries(-1_140_377_462) { emit -> emit("onboardingFlowState") }
  }

  /**
   * Empties the table with no WHERE clause, removing every row, which is why it serves as the
   * reset before insert.
   */
  public fun clear() {
    // Passes 0 parameters and no binder, because the statement has no placeholders.
    driver.execute(1_295_361_330, "DELETE FROM onboardingFlowState", 0)
    // Emits the same table key as insert, so observers re-run onboardingFlowState() and receive no
    // row.
    notifyQueries(1_295_361_330) { emit -> emit("onboardingFlowState") }
  }
}
