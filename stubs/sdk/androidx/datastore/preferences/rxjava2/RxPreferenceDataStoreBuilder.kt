// Stand-in for androidx.datastore:datastore-preferences-rxjava2, which the registry does not serve: only
// the members that the app calls, over the served preferences DataStore.
package androidx.datastore.preferences.rxjava2

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.rxjava2.RxDataStore

/** Builds the preferences store of the given name in the app's files. */
class RxPreferenceDataStoreBuilder(private val context: Context, private val name: String) {
    fun build(): RxDataStore<Preferences> =
        RxDataStore(PreferenceDataStoreFactory.create { context.preferencesDataStoreFile(name) })
}
