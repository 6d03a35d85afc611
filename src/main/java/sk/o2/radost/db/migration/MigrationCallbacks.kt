/*
 * Runs service and onboarding-checkpoint data migrations against a SqlDriver, and also supplies
 * the cursor mappers and statement binders those migrations hand back to the driver. The caseIndex
 * selects the behaviour. Cases 0, 3 and 6 are the entry points. Each one first reads a whole table
 * into a list through a mapper case (1, 4 or 7), and only then issues UPDATEs. Case 2 is a
 * standalone mapper for face-recognition onboarding rows.
 */
package sk.o2.radost.db.migration

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.hash.Base64Flags
import sk.o2.hash.charset
import sk.o2.hash.encodeBase64
import sk.o2.hash.sha256
import sk.o2.radost.onboarding.OnboardingFlow

/**
 * Driver, cursor and statement callbacks of the database migrations, selected by [caseIndex].
 */
internal class MigrationCallbacks(val caseIndex: Int) : (Any?) -> Any? {

  /**
   * The casts of MigrationCallbacks instances to typed function types are unchecked because
   * generics are erased. They succeed because the class implements (Any?) -> Any?.
   */
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(input: Any?): Any? {
    // Each branch casts input to the type it expects. Passing a different type throws
    // ClassCastException.
    when (caseIndex) {
      0 -> {
        val driver = input as SqlDriver
            // executeQuery finishes the mapper before returning, so the loop below updates rows
            // only after the cursor has been fully read.
            val subscribers2Services = driver.executeQuery(
                null,
                "SELECT id, subscriberId FROM service;",
                MigrationCallbacks(1) as (SqlCursor) -> QueryResult<List<ServiceAndSubscriber>>,
                0,
                null
            ).value
          subscribers2Services.forEach { subscriber2Service ->
          // The new id is the URL-safe Base64 hash of the old one, which is kept as remoteId.
          val hashBytes = sha256(subscriber2Service.serviceId.toByteArray(charset))
          val hashEncoded = String(encodeBase64(hashBytes, Base64Flags.NO_WRAP_NO_PADDING_URL_SAFE), charset)
          // Matching on both old id and subscriberId limits each update to that subscriber's row.
          // Bind indices 0 to 3 follow the four placeholders in order.
          driver.execute(
              null,
              "UPDATE service SET id=?, remoteId=? WHERE id=? AND subscriberId=?;",
              4
          ) {
            bindString(0, hashEncoded)
            bindString(1, subscriber2Service.serviceId)
            bindString(2, subscriber2Service.serviceId)
            bindString(3, subscriber2Service.subscriberId)
          }
          }
        // Returns Unit; the result of driver.execute is ignored.
        return Unit
      }
      1 -> {
        val cursor = input as SqlCursor
        // Advances the cursor until next() reports false. The `!!` throws NullPointerException if
        // either column is NULL.
        return QueryResult.Value(buildList {
            while (cursor.next().value) {
              add(ServiceAndSubscriber(serviceId = cursor.getString(0)!!, subscriberId =
                  cursor.getString(1)!!
                  ))
            }
        })
      }
      2 -> {
        val cursor = input as SqlCursor
        return QueryResult.Value(buildList {
            while (cursor.next().value) {
              // A NULL tid stays null and NULL names become empty strings.
              // customerAlreadyIdentified is true only when the column reads true; NULL gives
              // false.
              add(FaceRecoMigrationOnboardingFlowState(tid = cursor.getString(0),
                  firstName = cursor.getString(1).orEmpty(), lastName = cursor.getString(2).orEmpty(),
                  customerAlreadyIdentified = cursor.getBoolean(3) == true
                  ))
            }
        })
      }
      3 -> {
        val driver = input as SqlDriver
            val onboardingStates = driver.executeQuery(
                null,
                "SELECT checkpoint FROM onboardingFlowState;",
                MigrationCallbacks(4) as (SqlCursor) -> QueryResult<List<OnboardingFlow.Checkpoint?>>,
                0,
                null
            ).value
          // Null entries have no name, so they never match and are skipped.
          onboardingStates.forEach { onboardingState ->
          if (onboardingState?.name ==
              "DOCUMENT_CAPTURE_INSTRUCTIONS"
              ) {
            // Binds through case 5, which sets the single placeholder to NULL.
            driver.execute(
                null,
                "UPDATE onboardingFlowState SET checkpoint=? ",
                1,
                MigrationCallbacks(5) as SqlPreparedStatement.() -> Unit)
            }
          }
        return Unit
      }
      4 -> {
        val cursor = input as SqlCursor
        return QueryResult.Value(buildList {
            while (cursor.next().value) {
              // A stored name with no matching Checkpoint entry, or a NULL, yields null instead of
              // throwing.
              add(OnboardingFlow.Checkpoint.entries.find { it.name ==
                  cursor.getString(0)
                  })
            }
        })
      }
      5 -> {
        val statement = input as SqlPreparedStatement
        statement.bindString(0, null)
        return Unit
      }
      // Same flow as case 3, but it maps with LegacyCheckpoint via case 7 and binds via the else
      // branch.
      6 -> {
        val driver = input as SqlDriver
            val onboardingStates = driver.executeQuery(
                null,
                "SELECT checkpoint FROM onboardingFlowState;",
                MigrationCallbacks(7) as (SqlCursor) -> QueryResult<List<LegacyCheckpoint?>>,
                0,
                null
            ).value
          onboardingStates.forEach { onboardingState ->
          if (onboardingState?.name ==
              "DOCUMENT_CAPTURE_INSTRUCTIONS"
              ) {
            driver.execute(
                null,
                "UPDATE onboardingFlowState SET checkpoint=? ",
                1,
                MigrationCallbacks(8) as SqlPreparedStatement.() -> Unit)
            }
          }
        return Unit
      }
      7 -> {
        val cursor = input as SqlCursor
        return QueryResult.Value(buildList {
            while (cursor.next().value) {
              // A stored name that matches no LegacyCheckpoint entry, or a NULL, yields null
              // instead of failing.
              add(LegacyCheckpoint.entries.find { it.name ==
                  cursor.getString(0)
                  })
            }
        })
      }
      else -> {
        // Reached for every caseIndex other than 0 through 7, including the 8 used by case 6.
        val statement = input as SqlPreparedStatement
        statement.bindString(0, null)
        return Unit
      }
    }
  }
}
