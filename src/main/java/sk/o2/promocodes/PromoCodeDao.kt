/*
 * Groups promo-code queries with a dispatcher provider, both supplied by constructor injection.
 */
package sk.o2.promocodes

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.promocodes.db.PromoCodeQueries

@Inject
public class PromoCodeDao(
   val queries: PromoCodeQueries,
   val dispatcherProvider: DispatcherProvider
)
