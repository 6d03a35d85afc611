package sk.o2.dashboard.manualsync

/** Pull to refresh on the dashboard: syncs the subscriber's data unless it was synced moments ago. */
interface DashboardManualSyncer {
    suspend fun sync()
}
