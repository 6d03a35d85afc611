/*
 * Bundle key under which the code type's ordinal reaches the info dialog.
 */
package sk.o2.radost.settings.promocodes

internal const val KEY_CODES = "key.codes"
