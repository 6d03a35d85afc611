/*
 * Empty Dagger module that Anvil merges into the SubscriberScope component, not the app component.
 * Its marker links it to InAppReviewSubscriberProviderImpl as a single binding with the lowest Int
 * rank.
 */
package sk.o2.radost.inappreview

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.SubscriberScope

@ContributesTo(scope = SubscriberScope::class)
@Module
@InternalBindingMarker(
  isMultibinding = false,
  originClass = InAppReviewSubscriberProviderImpl::class,
  rank = Int.MIN_VALUE,
)
public interface
    InAppReviewSubscriberProviderImpl_InAppReviewSubscriberProvider_SubscriberScope_BindingModule_ca9ad2eb
