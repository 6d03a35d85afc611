/*
 * Empty Dagger module that Anvil merges into the AppScope component. Its marker ties it to
 * InAppReviewApiKeysConfigImpl as a single binding, not a multibinding, with rank set to the
 * lowest Int value.
 */
package sk.o2.radost.inappreview

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@ContributesTo(scope = AppScope::class)
@Module
@InternalBindingMarker(
  isMultibinding = false,
  originClass = InAppReviewApiKeysConfigImpl::class,
  rank = Int.MIN_VALUE,
)
public interface InAppReviewApiKeysConfigImpl_InAppReviewApiKeyConfigProvider_AppScope_BindingModule_ecc91802
