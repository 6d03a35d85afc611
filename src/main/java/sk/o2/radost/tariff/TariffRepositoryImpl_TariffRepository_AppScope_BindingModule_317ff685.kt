/*
 * Anvil module contributed to AppScope that binds TariffRepositoryImpl as the implementation of
 * TariffRepository.
 */
package sk.o2.radost.tariff

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Binds
import dagger.Module
import sk.o2.base.di.AppScope

@ContributesTo(scope = AppScope::class)
@Module()
@InternalBindingMarker(
  isMultibinding = false,
  originClass = TariffRepositoryImpl::class,
  rank = -2147483648,
)
interface TariffRepositoryImpl_TariffRepository_AppScope_BindingModule_317ff685 {
  @Binds
  public fun bindTariffRepository(bindImpl: TariffRepositoryImpl): TariffRepository
}
