/*
 * Turns the current-debt part of an API response into a Debt and saves it for the subscriber. It
 * maps the textual debt level to the enum, parses the two optional timestamps to epoch
 * milliseconds and derives the debt id by hashing those values. It then hands the result to
 * SaveDebtTransaction, run inside a transaction on the debt queries. The processor is contributed
 * into the app-scope set of ApiComplexProcessor.
 */
package sk.o2.radost.user.payment

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject

import sk.o2.complex.ApiComplexProcessor
import sk.o2.complex.model.ApiComplex
import sk.o2.hash.Base64Flags
import sk.o2.hash.encodeBase64
import sk.o2.hash.sha256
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
    fullRefresh: Boolean,
  ) {
    // A response without currentDebt throws IllegalStateException, as does an unknown level below;
    // nothing is saved in either case.
    val currentDebtModel = checkNotNull(apiComplex.servicesAndUsage.currentDebt) { "No current debt" }
    val level =
      when (currentDebtModel.otherAmountLevel) {
        "WITH_DEBT_AND_BLOCKED" ->
          Debt.OtherAmountLevel.WITH_DEBT_AND_BLOCKED
        "WITH_DEBT" -> Debt.OtherAmountLevel.WITH_DEBT
        "WITHOUT_DEBT" -> Debt.OtherAmountLevel.WITHOUT_DEBT
        else -> error("Unknown otherAmountLevel ${currentDebtModel.otherAmountLevel}")
      }

    // A null date string stays null and enters the hash input as the text null, so a debt with no
    // dates hashes a string ending in ";null;null".
    val lastOverUsagePaymentTimestamp =
      currentDebtModel.lastOverUsagePaymentDateTime?.let { TimestampParser.parse(it).toInstant().toEpochMilli() }
    val otherAmountComputedTimestamp = currentDebtModel.ballanceAt?.let { TimestampParser.parse(it).toInstant().toEpochMilli() }
    // The debt id is a URL-safe Base64 hash of the fields that identify the debt.
    val currentDebt =
      Debt(
        DebtId(
          String(
            encodeBase64(
              sha256(
                "${currentDebtModel.rcAmount};${currentDebtModel.otherAmount};$level;$lastOverUsagePaymentTimestamp;$otherAmountComputedTimestamp"
                  .toByteArray(Charsets.UTF_8),
              ),
              Base64Flags.NO_WRAP_NO_PADDING_URL_SAFE,
            ),
            Charsets.UTF_8
          )
        ),
        currentDebtModel.rcAmount,
        currentDebtModel.otherAmount,
        null,
        currentDebtModel.isNtwSuspended,
        level,
        lastOverUsagePaymentTimestamp,
        otherAmountComputedTimestamp,
        null,
        MutationState.None,
      )
    // fullRefresh is only passed through; SaveDebtTransaction decides what it changes.
    debtDao.debtQueries.transaction(body = SaveDebtTransaction(currentDebt, debtDao, subscriberId, fullRefresh))
  }
}
