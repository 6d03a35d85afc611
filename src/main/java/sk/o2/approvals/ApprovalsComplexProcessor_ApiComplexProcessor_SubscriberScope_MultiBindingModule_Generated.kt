/*
 * Empty Dagger module that Anvil contributes to SubscriberScope, marking ApprovalsComplexProcessor
 * as the origin of a multibinding.
 */
package sk.o2.approvals

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
@InternalBindingMarker(
    isMultibinding = true,
    originClass = ApprovalsComplexProcessor::class,
)
@Module
interface ApprovalsComplexProcessor_ApiComplexProcessor_SubscriberScope_MultiBindingModule_Generated
