/*
 * Opens a Url in a Custom Tab with the share menu hidden.
 */
package sk.o2.intent

import sk.o2.url.Url

fun IntentHelper.openUrl(url: Url) {
  openCustomTab(url.value, true)
}
