/*
 * Looks up and formats strings by resource id. In formatWithThreeArgs the first format argument
 * comes before the id.
 */
package sk.o2.text

import androidx.annotation.StringRes

interface LocalTexts {
    fun get(@StringRes id: Int): String
    fun formatWithArg(@StringRes id: Int, arg: String): String
    fun formatWithTwoArgs(@StringRes id: Int, arg1: String, arg2: String): String
    fun formatWithThreeArgs(arg1: String, @StringRes id: Int, arg2: String, arg3: String): String
    fun getResourceName(@StringRes id: Int): String
}
