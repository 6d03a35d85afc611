/*
 * Anvil adds this interface to the SubscriberScope component, letting holders of that component
 * read the OverUsageDetailsDialogViewModelFactory binding.
 */
package sk.o2.radost.user.dashboard.dialog.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

/**
 * Setup follows the pattern of [DashboardControllerComponent].
 */
@ContributesTo(SubscriberScope::class)
interface OverUsageDetailsDialogControllerComponent {
    val overUsageDetailsDialogViewModelFactory: OverUsageDetailsDialogViewModelFactory
}
