package sk.o2.radost.db.migration

import app.cash.sqldelight.db.AfterVersion
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import kotlin.time.Clock
import kotlinx.serialization.json.Json
import sk.o2.sharedpreferences.SharedPreferencesFactory
import sk.o2.sqldelight.SqlDriverMigration

// The data steps of this schema's upgrades, each run after the schema step of its version, through
// the callbacks of this package. (The MigrationN.kt files of the same names hold another version's
// steps, for tables this schema never had, and stay out of the build.)

/** After version 1 (services got remoteId): a service's id becomes the hash of its old id, which stays as remoteId. */
@ContributesIntoSet(AppScope::class)
@Inject
class ServiceIdMigration : SqlDriverMigration {
    override fun run() = AfterVersion(1) { MigrationCallbacks(0)(it) }
}

/** After version 2: the debts move from subscriber.debt into the debt table, the processing flags into mutation columns. */
@ContributesIntoSet(AppScope::class)
@Inject
class Migration2(val clock: Clock, val json: Json) : SqlDriverMigration {
    override fun run() = AfterVersion(2) { Migration2Callback(this, 0)(it) }
}

/** After version 7: the subscriber's tariff is its tariff out of availableTariffs. */
@ContributesIntoSet(AppScope::class)
@Inject
class Migration7(val json: Json) : SqlDriverMigration {
    override fun run() = AfterVersion(7, SubscriberTariffMigrationStep(this))
}

/** After version 10: the onboarding state moves from the preferences into onboardingFlowState. */
@ContributesIntoSet(AppScope::class)
@Inject
class Migration10(val sharedPreferencesFactory: SharedPreferencesFactory, val json: Json) : SqlDriverMigration {
    override fun run() = AfterVersion(10) { MigrationStatementBinder(0, this)(it) }
}

/** After version 25: the scanned SIM and the shop-SIM flag become the SIM and purchase types. */
@ContributesIntoSet(AppScope::class)
@Inject
class Migration25(val json: Json) : SqlDriverMigration {
    override fun run() = AfterVersion(25) { Migration25Callback(this, 0)(it) }
}

/** After version 28: the legacy tariffs become active tariffs. */
@ContributesIntoSet(AppScope::class)
@Inject
class Migration28(val json: Json) : SqlDriverMigration {
    override fun run() = AfterVersion(28) { Migration28Callback(this, 0)(it) }
}

/** After version 37: the face check state is built from the face_reco config and the flow. */
@ContributesIntoSet(AppScope::class)
@Inject
class Migration37(val json: Json) : SqlDriverMigration {
    override fun run() = AfterVersion(37) { Migration37Callback(this, 0)(it) }
}

/** After version 43: a flow at the removed DOCUMENT_CAPTURE_INSTRUCTIONS checkpoint loses its checkpoint. */
@ContributesIntoSet(AppScope::class)
@Inject
class Migration43 : SqlDriverMigration {
    override fun run() = AfterVersion(43) { MigrationCallbacks(3)(it) }
}

/** After version 44: the face check state gets its document country. */
@ContributesIntoSet(AppScope::class)
@Inject
class Migration44(val json: Json) : SqlDriverMigration {
    override fun run() = AfterVersion(44) { Migration44Callback(this, 0)(it) }
}

/** After version 47: as after version 43, for the checkpoints stored since. */
@ContributesIntoSet(AppScope::class)
@Inject
class Migration47 : SqlDriverMigration {
    override fun run() = AfterVersion(47) { MigrationCallbacks(6)(it) }
}

/** After version 48: the face check state gets its document type. */
@ContributesIntoSet(AppScope::class)
@Inject
class Migration48(val json: Json) : SqlDriverMigration {
    override fun run() = AfterVersion(48) { Migration48Callback(this, 0)(it) }
}

/** The checkpoint names stored before version 47 that the current checkpoints no longer have. */
internal enum class LegacyCheckpoint { DOCUMENT_CAPTURE_INSTRUCTIONS }
