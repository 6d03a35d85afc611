/*
 * Opens each named preference file from the app Context in private mode and wraps it in a
 * SharedPreferencesHolder, as the app-wide SharedPreferencesFactory binding.
 */
package sk.o2.sharedpreferences

import android.content.Context
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

@ContributesBinding(AppScope::class)
@Inject
class RealSharedPreferencesFactory(private val context: Context) : SharedPreferencesFactory {
    override fun create(name: String): SharedPreferencesHolder =
        SharedPreferencesHolder(context.getSharedPreferences(name, Context.MODE_PRIVATE))
}
