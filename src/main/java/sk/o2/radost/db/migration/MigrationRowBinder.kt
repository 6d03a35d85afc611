/*
 * Binds parameters for the migration statements, with caseIndex choosing which row type is
 * written. Case 0 fills the 27 onboarding columns inserted by MigrationStatementBinder. Case 1
 * fills scannedSim and purchaseType. Cases 2 and 3 re-encode a face-recognition state into its
 * newer shape, adding default country or document type. The else branch binds a tariff update.
 * Nested values are stored as JSON produced by the migration's own json instance.
 */
package sk.o2.radost.db.migration

import app.cash.sqldelight.db.SqlPreparedStatement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encodeToString
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.facereco.FaceRecoState
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.user.subscriber.ActiveTariff

/**
 * The meaning of payload and extra depends on caseIndex, and each branch casts them on use. The
 * else branch swaps their roles: the migration comes in payload and the data in extra.
 */
internal class MigrationRowBinder(
  val caseIndex: Int,
  val payload: Any?,
  val extra: Any?
) : (Any?) -> Any? {

  override operator fun invoke(input: Any?): Any? {
    when (caseIndex) {
      0 -> {
        val row = payload as MigrationOnboardingFlowState
        val migration = extra as Migration10
        val statement = input as SqlPreparedStatement
            // Example: startedVia null and alternative true gives ALTERNATIVE. Both null gives
            // DEFAULT. A non-null startedVia wins over alternative.
            val startedVia = row.startedVia
            ?: row.alternative?.let { alternative ->
              if (alternative) OnboardingFlow.StartedVia.ALTERNATIVE else OnboardingFlow.StartedVia.DEFAULT
            } ?: OnboardingFlow.StartedVia.DEFAULT
        // The enum is stored as JSON-encoded text, not as its bare name.
        statement.bindString(0, migration.json.encodeToString(
            startedVia
            ))
        // Indices 0 to 26 follow the column order of the INSERT in MigrationStatementBinder.
        // Adding a column means shifting every later index.
        statement.bindString(1, row.transactionId)
        statement.bindString(2, row.personalNumber)
        statement.bindString(3, row.documentCaptureName)
        statement.bindString(4, row.documentFrontImagePath)
        statement.bindString(5, row.documentBackImagePath)
        statement.bindString(6, row.documentFaceImagePath)
        statement.bindString(7, row.detectedFaceImagePath)
        // A null flag and false both bind 0. The same holds for indices 21 to 23.
        statement.bindLong(8, if (row.orderCreated == true) 1L else 0L)
        // A missing id binds SQL NULL through the safe call.
        statement.bindString(9, row.orderCreatedMutationId?.value)
        statement.bindString(10, row.tariffId?.value)
        statement.bindString(11, row.firstName)
        statement.bindString(12, row.lastName)
        statement.bindString(13, row.email)
        // A null value stays SQL NULL rather than the JSON text "null", which the column adapters
        // could not read. The same holds for indices 16, 18, 19, 20 and 24.
        statement.bindString(14, row.shippingAddress?.let {
            migration.json.encodeToString(OnboardingFlow.State.ShippingAddress.serializer(), it)
            })
        statement.bindLong(15, row.cardPaymentId)
        statement.bindString(16,
            // The legacy state kept the names of the given approvals.
            row.approvals?.map { OnboardingFlow.State.Approval(it, true) }?.let {
            migration.json.encodeToString(ListSerializer(OnboardingFlow.State.Approval.serializer()), it)
            })
        statement.bindString(17, row.clientRequestUniqueId)
        statement.bindString(18, row.alternativeIdImagePaths?.let {
            migration.json.encodeToString(ListSerializer(String.serializer()), it)
            })
        statement.bindString(19, row.alternativeCustomerInformation?.let {
            migration.json.encodeToString(OnboardingFlow.State.AlternativeCustomerInformation.serializer(), it)
            })
        statement.bindString(20, row.alternativeCustomerAddress?.let {
            migration.json.encodeToString(OnboardingFlow.State.AlternativeCustomerAddress.serializer(), it)
            })
        statement.bindLong(21, if (row.retailSimFlow == true) 1L else 0L)
        statement.bindLong(22, if (row.awaitingActivation == true) 1L else 0L)
        statement.bindLong(23, if (row.customerAlreadyIdentified == true) 1L else 0L)
        statement.bindString(24, row.scannedSim?.let {
            migration.json.encodeToString(Sim.serializer(), it)
            })
        statement.bindString(25, row.msisdn?.value)
        statement.bindString(26, row.callMeBackMsisdn?.value)
        return Unit
      }
      1 -> {
        val row = payload as EsimMigrationOnboardingFlowState
        val migration = extra as Migration25
        val statement = input as SqlPreparedStatement
            // As in case 0, a null scannedSim stays SQL NULL instead of becoming the text "null".
            val scannedSim = row.scannedSim?.let { migration.json.encodeToString(
            OnboardingFlow.State.SimType.serializer(),
            it
            ) }
        var purchaseType: String? = null
        // Only retailSimFlow == true gives RETAIL_SIM. False or null leaves purchaseType null,
        // which binds SQL NULL.
        val flow = when {
            row.retailSimFlow == true -> OnboardingFlow.State.PurchaseType.RETAIL_SIM
            else -> null
        }
        if (flow != null) purchaseType = migration.json.encodeToString(OnboardingFlow.State.PurchaseType.serializer(), flow)
        // Index 0 takes the scannedSim JSON and index 1 the purchaseType JSON.
        statement.bindString(0, scannedSim)
        statement.bindString(1, purchaseType)
        return Unit
      }
      2 -> {
        val item = payload as LegacyBefore44FaceRecoState
        val migration = extra as Migration44
            // Copies every field across, and a missing country defaults to SLOVAKIA.
            val typedValue = LegacyAfter44FaceRecoState(tid = item.tid, contractId =
            item.contractId, config = item.config, person = item.person, livenessCheckSegments =
            item.livenessCheckSegments, biometricCheck = item.biometricCheck, country =
            item.country
            ?: DocumentCountry.SLOVAKIA)
        val statement = input as SqlPreparedStatement
            // The whole state is bound as one JSON string at index 0.
            statement.bindString(0, migration.json.encodeToString(LegacyAfter44FaceRecoState.serializer(),
            typedValue
            ))
        return Unit
      }
      3 -> {
        val item = payload as LegacyBefore48FaceRecoState
        val migration = extra as Migration48
            // Every migrated state gets documentType IDENTITY_CARD, since the older shape carries
            // no document type.
            val typedValue = FaceRecoState(tid = item.tid, contractId = item.contractId, config =
            item.config, person = item.person, livenessCheckSegments = item.livenessCheckSegments,
            biometricCheck = item.biometricCheck, country = item.country, documentType =
            DocumentType.IDENTITY_CARD)
        val statement = input as SqlPreparedStatement
            statement.bindString(0, migration.json.encodeToString(FaceRecoState.serializer(), typedValue))
        return Unit
      }
      else -> {
        val migration = payload as Migration7
        val tariffAndSubscriber = extra as TariffAndSubscriberId
        val statement = input as SqlPreparedStatement
        // The first two placeholders always bind NULL. The third takes the tariff as JSON and the
        // fourth the subscriber id.
        statement.bindString(0, null)
        statement.bindString(1, null)
        statement.bindString(2, migration.json.encodeToString(ActiveTariff.serializer(), tariffAndSubscriber.tariff))
        statement.bindString(3, tariffAndSubscriber.subscriberId.value)
        return Unit
      }
    }
  }
}
