/*
 * Implements Texts so that every lookup and format call throws NullPointerException and attach
 * throws IllegalStateException. Any text read through it fails instead of returning a string.
 */
package sk.o2.stories.ui

import sk.o2.text.AndroidLocalTexts
import sk.o2.text.Texts

private class StoriesPreviewTextsImpl : Texts.Impl {
    override fun format(key: Int, arg: String): String = throw NullPointerException()
    override fun format(key: Int, arg1: String, arg2: String): String = throw NullPointerException()
    override fun format(arg1: String, key: Int, arg2: String, arg3: String): String = throw NullPointerException()
    override fun get(key: Int): String = throw NullPointerException()
    override fun attach(texts: AndroidLocalTexts) {
        throw IllegalStateException("Should not be called")
    }
}
