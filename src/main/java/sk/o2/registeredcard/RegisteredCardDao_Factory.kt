/*
 * Builds a RegisteredCardDao from the database's registered card queries and a dispatcher
 * provider. Each get() call asks both providers again and constructs a new DAO, so any sharing has
 * to come from scoping elsewhere.
 */
package sk.o2.registeredcard

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.base.DispatcherProvider
import sk.o2.radost.db.di.DatabaseModule_RegisteredCardQueriesFactory
import sk.o2.registeredcard.db.RegisteredCardQueries

class RegisteredCardDao_Factory(
    registeredCardQueries: DatabaseModule_RegisteredCardQueriesFactory,
    val dispatcher: Provider<DispatcherProvider>
) : Factory<RegisteredCardDao> {
    val registeredCardQueries: Provider<RegisteredCardQueries> = registeredCardQueries

    override fun get(): RegisteredCardDao = RegisteredCardDao(registeredCardQueries.get(), dispatcher.get())

    companion object
}
