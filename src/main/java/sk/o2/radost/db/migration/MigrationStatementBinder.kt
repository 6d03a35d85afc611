/*
 * Carries one onboarding state out of shared preferences into the database, and binds rows for
 * debt, subscriber-mutation and service-mutation statements. Case 0 reads the stored JSON, decodes
 * it, inserts it with MigrationRowBinder case 0, and then deletes the preference. The other cases
 * only bind parameters from the payload onto the statement passed in.
 */
package sk.o2.radost.db.migration

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.serialization.decodeJson

/**
 * payload holds the case-specific data and is cast inside each branch.
 */
internal class MigrationStatementBinder(
  val caseIndex: Int,
  val payload: Any?
) : (Any?) -> Any? {

  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(input: Any?): Any? {
    when (caseIndex) {
      0 -> {
        val migration = payload as Migration10
        val driver = input as SqlDriver
            val sharedPrefs = migration.sharedPreferencesFactory.create("prefsDefault")
            val onboardingState = sharedPrefs.sharedPreferences.getString("onboarding_state", null)
        // When the key is absent, nothing is inserted.
        if (onboardingState != null) {
          val migrationState = migration.json.decodeJson(MigrationOnboardingFlowState.serializer(),
              onboardingState, true)
          // When decoding returns null, no row is inserted and the preference is left in place.
          if (migrationState != null) {
          driver.execute(
              null,
              """
              |INSERT INTO onboardingFlowState(startedVia, transactionId, personalNumber, documentCaptureName, documentFrontImagePath, documentBackImagePath, documentFaceImagePath, detectedFaceImagePath, orderCreated, orderCreatedMutationId, tariffId, firstName, lastName, email, shippingAddress, cardPaymentId, approvals, clientRequestUniqueId, alternativeIdImagePaths, alternativeCustomerInformation, alternativeCustomerAddress, retailSimFlow, awaitingActivation, customerAlreadyIdentified, scannedSim, msisdn, callMeBackMsisdn)
          |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);
          """.trimMargin(),
              27,
              MigrationRowBinder(0, migrationState, migration) as SqlPreparedStatement.() -> Unit)
          // The key is removed only after the INSERT has run. commit() writes synchronously, and
          // its boolean result is ignored.
          sharedPrefs.sharedPreferences.edit().remove("onboarding_state").commit()
          }
        }
        return Unit
      }
      1 -> {
        val debt = payload as Migration2Debt
        val statement = input as SqlPreparedStatement
        statement.bindString(0, debt.id.value)
        statement.bindDouble(1, debt.amount)
        statement.bindDouble(2, debt.otherAmount)
        // The Boolean is stored as 1 or 0.
        statement.bindLong(3, debt.suspended.let { if (it) 1L else 0L })
        statement.bindString(4, debt.otherAmountLevel.name)
        statement.bindLong(5, debt.lastOverUsagePaymentTimestamp)
        statement.bindLong(6, debt.otherAmountComputedTimestamp)
        // Index 7 always binds NULL.
        statement.bindString(7, null)
        statement.bindString(8, debt.paymentMutationState.name)
        statement.bindString(9, debt.paymentMutationId?.value)
        statement.bindLong(10, debt.paymentMutationTimestamp)
        statement.bindString(11, debt.subscriberId.value)
        return Unit
      }
      2 -> {
        val mutations = payload as SubscriberMutations
        val statement = input as SqlPreparedStatement
        val tariffChangeMutation = mutations.tariffChange
        val portInMutation = mutations.portIn
        val terminationMutation = mutations.termination
        // The bind order is tariff change, then termination, then port-in, which differs from the
        // order the fields are read. The subscriber id is bound last, at index 9.
        statement.bindString(0, tariffChangeMutation.state.name)
        statement.bindString(1, tariffChangeMutation.id?.value)
        statement.bindLong(2, tariffChangeMutation.timestamp)
        statement.bindString(3, terminationMutation.state.name)
        statement.bindString(4, terminationMutation.id?.value)
        statement.bindLong(5, terminationMutation.timestamp)
        statement.bindString(6, portInMutation.state.name)
        statement.bindString(7, portInMutation.id?.value)
        statement.bindLong(8, portInMutation.timestamp)
        statement.bindString(9, mutations.subscriberId.value)
        return Unit
      }
      else -> {
        val serviceMutation = payload as ServiceMutation
        val statement = input as SqlPreparedStatement
        // Every caseIndex other than 0 to 2 lands here. The subscriber id is bound last, at index
        // 4, after the service id.
        statement.bindString(0, serviceMutation.mutation.state.name)
        statement.bindString(1, serviceMutation.mutation.id?.value)
        statement.bindLong(2, serviceMutation.mutation.timestamp)
        statement.bindString(3, serviceMutation.id.value)
        statement.bindString(4, serviceMutation.subscriberId.value)
        return Unit
      }
    }
  }
}
