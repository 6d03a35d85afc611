/*
 * Injectable holder that passes the dispatcher provider on to the country selection view model.
 */
package sk.o2.radost.onboarding.facereco.documentreview.countryselection

import javax.inject.Inject
import sk.o2.base.DispatcherProvider

class DocumentCountrySelectionViewModelFactory
@Inject
constructor(val dispatcherProvider: DispatcherProvider)
