package sk.o2.sharedpreferences

import android.content.SharedPreferences

/** Opens the app's named preference files; the database migrations read the old ones through it. */
interface SharedPreferencesFactory {
    fun create(name: String): SharedPreferencesHolder
}

/** One preference file. */
class SharedPreferencesHolder(val sharedPreferences: SharedPreferences)
