/*
 * Dagger module that Anvil adds to AppScope; it declares no members of its own.
 */
package sk.o2.radost.db.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.base.di.AppScope

@ContributesTo(AppScope::class)
@Module
class AndroidSqlDriverModule
