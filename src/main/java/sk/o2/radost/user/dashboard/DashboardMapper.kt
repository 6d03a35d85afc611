/*
 * Maps a used percentage to an over-usage tile level: below 5 is NORMAL, below 10 is WARNING, and
 * anything else, including NaN, is PROBLEM.
 */
package sk.o2.radost.user.dashboard

fun toOverUsageLevel(percentageUsed: Double): Dashboard.OverUsageTile.Level =
    when {
        percentageUsed < 5.0 -> Dashboard.OverUsageTile.Level.NORMAL
        percentageUsed < 10.0 -> Dashboard.OverUsageTile.Level.WARNING
        else -> Dashboard.OverUsageTile.Level.PROBLEM
    }
