/*
 * Implements Dagger's Factory interface for PrivacyPolicyDialogViewModel, even though the class
 * name refers to a general consent dialog.
 */
package sk.o2.radost.purchase.start.di

import dagger.internal.Factory
import sk.o2.radost.purchase.start.PrivacyPolicyDialogViewModel

class PurchaseStartControllerModule_GeneralConsentDialogViewModelFactory : Factory<PrivacyPolicyDialogViewModel> {
    override fun get(): PrivacyPolicyDialogViewModel = throw NullPointerException()

    companion object
}
