/*
 * Gives global static access to texts through a replaceable Impl. Each call forwards to impl,
 * which must be set first; getResourceName has no counterpart here.
 */
package sk.o2.text

import androidx.annotation.StringRes

object Texts {

    /**
     * Until it is assigned, every Texts call fails with an IllegalStateException from
     * checkNotNull.
     */
    var impl: Impl? = null
    interface Impl {
        fun get(@StringRes id: Int): String
        fun formatWithArg(@StringRes id: Int, arg: String): String
        fun formatWithTwoArgs(@StringRes id: Int, arg1: String, arg2: String): String
        /**
         * Keeps the LocalTexts argument order, with arg1 before id.
         */
        fun formatWithThreeArgs(
            arg1: String, @StringRes id: Int, arg2: String, arg3: String,
        ): String

        fun attach(locals: AndroidLocalTexts)
    }

    fun getText(@StringRes id: Int): String {
        return checkNotNull(impl) { "Impl not set" }.get(id)
    }

    fun formatWithArg(@StringRes id: Int, arg: String): String {
        return checkNotNull(impl) { "Impl not set" }.formatWithArg(id, arg)
    }

    fun formatWithTwoArgs(@StringRes id: Int, arg1: String, arg2: String): String {
        return checkNotNull(impl) { "Impl not set" }.formatWithTwoArgs(id, arg1, arg2)
    }

    fun formatWithThreeArgs(
        arg1: String, @StringRes id: Int, arg2: String, arg3: String,
    ): String {
        return checkNotNull(impl) { "Impl not set" }.formatWithThreeArgs(arg1, id, arg2, arg3)
    }
}
