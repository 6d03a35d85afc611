/*
 * Turns a unit label into a UsageUnit by exact string match. Because it implements (String?) ->
 * UsageUnit, it can be passed wherever such a function is expected.
 */
package sk.o2.usageunits

class UsageUnitMapper : (String?) -> UsageUnit {
	override fun invoke(label: String?): UsageUnit {
		// Matching is case-sensitive, so "mb", an empty string, null or any unlisted label all map
		// to UNKNOWN instead of throwing.
		return when(label){
			"MB" -> UsageUnit.INTERNET_MB
			"GB" -> UsageUnit.INTERNET_GB
			"MB/GB" -> UsageUnit.MBGB
			"SMS" -> UsageUnit.SMS
			"MMS" -> UsageUnit.MMS
			"SMS/MMS"-> UsageUnit.SMSMMS
			"MIN" -> UsageUnit.CALL
			"OTHER_CHARGES" -> UsageUnit.OTHER_CHARGES
			"DEVICE+BON" -> UsageUnit.DEVICE_BON
			"DEVICE+BON2" -> UsageUnit.DEVICE_BON2
			"DISCOUNTS_OTHER" -> UsageUnit.DISCOUNTS_OTHER
			"ADDON_CHARGES" -> UsageUnit.ADDON_CHARGES
			"SMS_MMS_NonFree" -> UsageUnit.SMSMMS_NON_FREE
			"VoiceNonFree" -> UsageUnit.VOICE_NON_FREE
			"DataNonFree" -> UsageUnit.DATA_NON_FREE
			else -> UsageUnit.UNKNOWN
		}
	}
}
