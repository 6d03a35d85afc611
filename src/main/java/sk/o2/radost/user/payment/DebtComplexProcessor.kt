package sk.o2.radost.user.payment

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject

import sk.o2.complex.ApiComplexProcessor
import sk.o2.complex.model.ApiComplex
import sk.o2.hash.Base64Mode
import sk.o2.hash.defaultCharset
import sk.o2.hash.encodeBase64
import sk.o2.hash.hash
import sk.o2.mutation.MutationState
import sk.o2.radost.user.payment.data.DebtDao
import sk.o2.radost.user.payment.data.SaveDebtTransaction
import sk.o2.subscriber.SubscriberId
import sk.o2.timestamp.TimestampParser

@Inject
@ContributesIntoSet(AppScope::class)
class DebtComplexProcessor(
  private val debtDao: DebtDao
) : ApiComplexProcessor {
  override fun process(
    apiComplex: ApiComplex,
    subscriberId: SubscriberId,
    fromRemote: Boolean,
  ) {
    // This throws IllegalStateException when the complex has no current debt. It also throws,
    // through error below, on an unrecognised otherAmountLevel.
    val currentDebtModel = checkNotNull(apiComplex.data.currentDebt) { "No current debt" }
    val level =
      when (currentDebtModel.otherAmountLevel) {
        "WITH_DEBT_AND_BLOCKED" ->
          Debt.OtherAmountLevel.WITH_DEBT_AND_BLOCKED
        "WITH_DEBT" -> Debt.OtherAmountLevel.WITH_DEBT
        "WITHOUT_DEBT" -> Debt.OtherAmountLevel.WITHOUT_DEBT
        else -> error("Unknown otherAmountLevel ${currentDebtModel.otherAmountLevel}")
      }

    // Absent dates stay null and enter the id string below as the text "null".
    val dueTimestamp = currentDebtModel.dueDate?.let { TimestampParser.parse(it) }
    val validFromTimestamp = currentDebtModel.validFrom?.let { TimestampParser.parse(it) }
    // The debt id is a URL-safe Base64 hash of the fields that identify the debt.
    val currentDebt =
      Debt(
        DebtId(
          String(
            "${currentDebtModel.amount};${currentDebtModel.currency};${currentDebtModel.otherAmount};$level;$dueTimestamp;$validFromTimestamp"
              .toByteArray(defaultCharset)
              .hash()
              .encodeBase64(Base64Mode.URL_SAFE_NO_PADDING),
            defaultCharset
          )
        ),
        currentDebtModel.amount,
        currentDebtModel.currency,
        currentDebtModel.paymentInfo,
        currentDebtModel.otherAmount,
        level,
        dueTimestamp,
        validFromTimestamp,
        null,
        MutationState.None,
      )
    // Changing any field in the id string, or its order, gives the same debt a different id. The
    // save runs inside a single database transaction.
    debtDao.database.transaction(SaveDebtTransaction(currentDebt, debtDao, subscriberId, fromRemote))
  }
}
