/*
 * Dagger module with no members, contributed to the onboarding scope; its marker, with
 * multibinding off and normal rank, tells Anvil to bind IdDocumentRepositoryImpl as a single
 * binding there.
 */
package sk.o2.radost.onboarding.iddocument

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.onboarding.di.OnboardingScope

@ContributesTo(
    scope = OnboardingScope::class
)
@InternalBindingMarker(
    isMultibinding = false,
    originClass = IdDocumentRepositoryImpl::class,
    rank = ContributesBinding.RANK_NORMAL
)
@Module
public interface IdDocumentRepositoryImpl_IdDocumentRepository_OnboardingScope_BindingModule_c62b9ee5
