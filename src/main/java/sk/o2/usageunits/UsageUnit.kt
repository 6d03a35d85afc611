/*
 * Lists the unit kinds that UsageUnitMapper can return, with UNKNOWN as the fallback for unmatched
 * labels.
 */
package sk.o2.usageunits

enum class UsageUnit {
	INTERNET_MB,
	INTERNET_GB,
	MBGB,
	SMS,
	MMS,
	SMSMMS,
	CALL,
	OTHER_CHARGES,
	DEVICE_BON,
	DEVICE_BON2,
	DISCOUNTS_OTHER,
	ADDON_CHARGES,
	SMSMMS_NON_FREE,
	VOICE_NON_FREE,
	DATA_NON_FREE,

	UNKNOWN
}
