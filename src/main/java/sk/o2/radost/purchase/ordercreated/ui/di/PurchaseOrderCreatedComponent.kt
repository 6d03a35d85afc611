/*
 * Dagger subcomponent that exposes the two order-created view models. It is built through its
 * nested Factory.
 */
package sk.o2.radost.purchase.ordercreated.ui.di

import dagger.BindsInstance
import dagger.Subcomponent
import sk.o2.conductor.BaseController
import sk.o2.radost.purchase.ordercreated.ui.PurchaseOrderCreatedVerifyEmailViewModel
import sk.o2.radost.purchase.ordercreated.ui.PurchaseOrderCreatedViewModel

@Subcomponent
interface PurchaseOrderCreatedComponent {

    @Subcomponent.Factory
    interface Factory {
        /**
         * The controller passed here is bound into this subcomponent's graph, so anything the
         * graph builds can depend on BaseController.
         */
        fun create(@BindsInstance controller: BaseController): PurchaseOrderCreatedComponent
    }

    val purchaseOrderCreatedViewModel: PurchaseOrderCreatedViewModel

    val purchaseOrderCreatedVerifyEmailViewModel: PurchaseOrderCreatedVerifyEmailViewModel
}
