package sk.o2.inappreview

import kotlinx.coroutines.flow.Flow

/** When the user first logged in and when the review sheet was last asked for (epoch millis). */
interface InAppReviewDao {
    fun saveFirstTimeLoginDate(timeMillis: Long)

    /** 0 while none is saved. */
    fun getFirstTimeLoginDate(): Long

    fun saveLastReviewDate(timeMillis: Long)

    /** null while the sheet was never asked for. */
    fun observeLastReviewDate(): Flow<Long?>
}
