/*
 * Ties each tile kind to its layout resource; the adapter uses these ids as view types, layouts
 * and item ids.
 */
package sk.o2.radost.user.dashboard.adapter

import sk.o2.radost.dashboard.R

internal val limitedLayout = R.layout.tile_data_usage_limited
internal val unlimitedUtilizationLayout = R.layout.tile_data_usage_unlimited_utilization
internal val unlimitedNoticeLayout = R.layout.tile_data_usage_unlimited_notice
internal val zone2RoamingLayout = R.layout.tile_data_usage_zone_2_roaming
