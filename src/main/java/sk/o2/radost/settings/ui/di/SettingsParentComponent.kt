/*
 * Requires implementers to provide a SettingsFactory through getSettingsFactory.
 */
package sk.o2.radost.settings.ui.di

import settings.SettingsFactory

interface SettingsParentComponent {
    fun getSettingsFactory(): SettingsFactory
}
