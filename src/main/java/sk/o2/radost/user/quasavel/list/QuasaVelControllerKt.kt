/*
 * Key under which QuasaVelController saves and restores the list header's translationY.
 */
package sk.o2.radost.user.quasavel.list

internal const val RECYCLER_VIEW_HEADER_TRANSLATION_KEY = "key.header_translation"
