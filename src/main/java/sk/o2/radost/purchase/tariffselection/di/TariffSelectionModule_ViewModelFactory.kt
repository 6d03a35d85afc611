/*
 * A Dagger-style factory for TariffSelectionViewModel whose get method throws, so it never
 * supplies an instance.
 */
package sk.o2.radost.purchase.tariffselection.di

import dagger.internal.Factory
import sk.o2.radost.purchase.tariffselection.TariffSelectionViewModel

@Suppress(
    "RedundantVisibilityModifier",
    "RemoveEmptyClassBody",
    "USELESS_CAST",
    "ClassName",
    "warnings",
)
public class TariffSelectionModule_ViewModelFactory : Factory<TariffSelectionViewModel> {
    /**
     * Each call throws NullPointerException instead of returning a view model.
     */
    public override fun `get`(): TariffSelectionViewModel =
        throw NullPointerException()

    public companion object {
    }
}
