/*
 * Implements Texts.Impl so that every lookup or format call throws NullPointerException, and
 * attach fails with IllegalStateException through error(). Any text access through this instance
 * fails at once instead of returning a string.
 */
package sk.o2.radost.base.theme

import sk.o2.text.AndroidLocalTexts
import sk.o2.text.Texts

private class PreviewTextsImpl : Texts.Impl {
    override fun get(id: Int): String {
        throw NullPointerException()
    }

    override fun formatWithArg(id: Int, arg: String): String {
        throw NullPointerException()
    }

    override fun formatWithTwoArgs(id: Int, arg1: String, arg2: String): String {
        throw NullPointerException()
    }

    override fun formatWithThreeArgs(arg1: String, id: Int, arg2: String, arg3: String): String {
        throw NullPointerException()
    }

    override fun attach(localTexts: AndroidLocalTexts) {
        error("Should not be used")
    }
}
