/*
 * Builds a BusinessMessagesDaoImpl for the dependency graph. Each get() takes the business message
 * queries and a DispatcherProvider from its two providers and passes them to a new instance.
 */
package sk.o2.businessmessages

import dagger.internal.Factory
import dagger.internal.Provider

import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.db.di.DatabaseModule_BusinessMessagesQueriesFactory

class BusinessMessagesDaoImpl_Factory(
  private val businessMessageQueriesProvider: DatabaseModule_BusinessMessagesQueriesFactory,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<BusinessMessagesDaoImpl> {
  public override fun `get`(): BusinessMessagesDaoImpl = BusinessMessagesDaoImpl(
      businessMessageQueriesProvider.`get`(), dispatcherProvider.`get`())

  public companion object
}
