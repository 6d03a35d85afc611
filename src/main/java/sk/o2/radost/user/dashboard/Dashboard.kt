/*
 * Immutable value model of a subscriber dashboard screen, with a header, a state-dependent body, a
 * footer, a list of notifications and an optional zone 2 roaming service. The types hold data only
 * and have no logic. Each variant family is a sealed class, so code that renders or builds the
 * dashboard can use an exhaustive when over the variants. Adding a variant then makes every such
 * when fail to compile until the new case is handled.
 */
package sk.o2.radost.user.dashboard

import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.subscriber.SubscriberOverflowState

/**
 * zone2RoamingDataService is nullable, so consumers must handle its absence. Notifications is an
 * ArrayList, so its contents can still change after construction, and equals and hashCode follow
 * those changes.
 */
data class Dashboard(
    val header: Header,
    val footer: Footer,
    val notifications: ArrayList<Notification>,
    val body: Body,
    val zone2RoamingDataService: RoamingService?
) {
    data class Header(
        val name: String,
        val tariffType: ActiveTariff,
        val subtitle: Subtitle,
        val contactName: String,
        val overflowState: SubscriberOverflowState,
        val color: String?
    )

    data class Footer(val generatedTimestampMillis: Long)

    /**
     * Only Regular carries usage tiles. Processing and Suspended replace the whole tile area with
     * a single state.
     */
    sealed class Body {
        data object Processing : Body()

        /**
         * The tariff is nullable, so a suspended body can carry only the debt amount.
         */
        data class Suspended(
            val debtAmount: Double,
            val tariff: RadostTariff?,
        ) : Body()

        data class Regular(
            val tariffType: ActiveTariff,
            val dataUsageTiles: List<DataUsageTile>,
            val callAndSmsUsageTile: CallAndSmsUsageTile,
            val overUsageTile: OverUsageTile
        ) : Body()
    }

    /**
     * The header subtitle is a separate value from Body, and nothing here forces
     * Subtitle.Suspended to appear together with Body.Suspended.
     */
    sealed class Subtitle {
        data object None : Subtitle()

        data object Suspended : Subtitle()

        data class Regular(
            val remainingDays: Long,
            val validToTimestamp: Long,
            val remainingPrepaidCycles: Int?
        ) : Subtitle()
    }

    sealed class Resets {
        data object None : Resets()
        /**
         * None and WasReset(count) are distinct states, so a zero count is not the same as None.
         */
        data class WasReset(val count: Int) : Resets()
    }

    sealed class EuUsage {

        data object None : EuUsage()

        data object OverLimit : EuUsage()

        data class WithinLimit(val remainingEUBytes: Long) : EuUsage()
    }

    /**
     * Regular holds a list of these, so one dashboard can show several data tiles of different
     * kinds.
     */
    sealed class DataUsageTile {

        /**
         * No check ties remainingBytes to totalBytes, so the code that builds the tile must keep
         * remaining within 0..total.
         */
        data class Limited(
            val remainingBytes: Long,
            val totalBytes: Long,
            val resets: Resets,
            val euUsage: EuUsage,
        ) : DataUsageTile()

        data class Zone2Roaming(
            val remainingBytes: Long,
            val totalBytes: Long,
            val processing: Boolean,
            val showRenewalButton: Boolean,
            /** When the allowance is renewed (the end of its period), if the backend tells it. */
            val resetTimestamp: Long? = null,
        ) : DataUsageTile()

        data class UnlimitedNotice(
            val resets: Resets,
            val euUsage: EuUsage,
        ) : DataUsageTile()

        data class UnlimitedUtilization(val utilizedBytes: Long) : DataUsageTile()
    }

    sealed class CallAndSmsUsageTile {
        data class Limited(
            val remainingUnits: Long,
            val totalUnits: Long
        ) : CallAndSmsUsageTile()

        data object Unlimited : CallAndSmsUsageTile()

        data object LimitedMissing : CallAndSmsUsageTile()
    }

    sealed class OverUsageTile {

        enum class Level {
            NORMAL, WARNING, PROBLEM
        }

        /**
         * Every subclass overrides amount, so callers can read it without matching on the subtype.
         */
        abstract val amount: Double

        data class None (override val amount: Double) : OverUsageTile()

        data class Warning (override val amount: Double) : OverUsageTile()

        data class Problem (override val amount: Double) : OverUsageTile()
    }

    sealed class Notification {

        data class Trial(
            val remainingDays: Long,
            val afterTrialTariffName: String,
            val afterTrialTariffPrice: Double,
            val isPlannedAnnualPeriodAfterTrial: Boolean,
        ) : Notification()

        data class Discount(
            val discountPercent: Int,
            val validityCycles: Int,
        ) : Notification()

        data class Debt(val debtAmount: Double) : Notification()

        data class Termination(val terminationTimestamp: Long) : Notification()

        /**
         * Info is the only notification with an id, which lets two notices with the same text stay
         * distinct.
         */
        data class Info(val id: Long, val title: String, val subtitle: String) : Notification()

        data object TariffInconsistentAfterChange : Notification()

        /** The yearly subscription runs out: the customer picks the next tariff. */
        data object YearlySubscriptionExpiration : Notification()

        data class PlannedYearlySubscription(
            val tariffName: String,
            val validToTimestamp: Long,
        ) : Notification()
    }
}
