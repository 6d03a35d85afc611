/*
 * Creates a new processor on every get call and passes it the DAO from CountryDaoImpl_Factory, so
 * each call also builds a new DAO.
 */
package sk.o2.radost.onboarding.country

import dagger.internal.Factory

public class CountryProductCatalogueProcessor_Factory(
  private val daoProvider: CountryDaoImpl_Factory,
) : Factory<CountryProductCatalogueProcessor> {
  override fun `get`(): CountryProductCatalogueProcessor = CountryProductCatalogueProcessor(
    dao = daoProvider.get(),
  )

  public companion object
}
