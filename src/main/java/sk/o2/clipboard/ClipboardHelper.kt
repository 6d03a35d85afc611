package sk.o2.clipboard

/**
 * Puts text on the system clipboard.
 */
interface ClipboardHelper {
    fun copyText(text: String)
}
