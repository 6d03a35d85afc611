/*
 * Collects, through Metro constructor injection, everything needed to build an apply-promo-code
 * view model. ApplyPromoCodeControllerGraph exposes this factory, and callers read its public
 * fields to construct the view model themselves.
 */
package sk.o2.radost.settings.applypromocode.di

import dev.zacsweers.metro.Inject
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.globalprocessing.GlobalProcessingRepository
import sk.o2.promocodes.PromoCodeApplier
import sk.o2.promocodes.PromoCodesRepository
import sk.o2.radost.user.discount.PromoCodeVerifierImpl

@Inject
class ApplyPromoCodeViewModelFactory(
    val dispatcherProvider: DispatcherProviderImpl,
    val promoCodesRepository: PromoCodesRepository,
    val promoCodeVerifier: PromoCodeVerifierImpl,
    val promoCodeApplier: PromoCodeApplier,
    val globalProcessingRepository: GlobalProcessingRepository,
)
