/*
 * An empty Dagger module whose class body declares no bindings at all.
 */
package sk.o2.radost.marketingterms.di

import dagger.Module

@Module
class MarketingTermsDialogControllerModule
