/*
 * Contributes this class to AppScope through Anvil as the binding for
 * DefaultInvoiceProfileIdProvider.
 */
package sk.o2.radost

import com.squareup.anvil.annotations.ContributesBinding
import sk.o2.base.di.AppScope
import sk.o2.managedobjects.DefaultInvoiceProfileIdProvider

@ContributesBinding(AppScope::class)
class DefaultInvoiceProfileIdProviderImpl : DefaultInvoiceProfileIdProvider
