package sk.o2.intent

/**
 * Opens pages and other apps for a screen.
 */
interface IntentHelper {
    /**
     * Opens [url] in a custom tab; [hideShareMenu] decides the tab's share menu.
     */
    fun openCustomTab(url: String, hideShareMenu: Boolean)
}
