/*
 * An empty Dagger module contributed to AppScope. Its InternalBindingMarker records
 * OnboardingFlowStateDaoImpl as the origin class, marks the binding as not a multibinding, and
 * sets rank to Integer.MIN_VALUE.
 */
package sk.o2.radost.onboarding

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@ContributesTo(scope = AppScope::class)
@InternalBindingMarker(
  originClass = OnboardingFlowStateDaoImpl::class,
  isMultibinding = false,
  rank = java.lang.Integer.MIN_VALUE
)
@Module
public interface OnboardingFlowStateDaoImpl_OnboardingFlowStateDao_AppScope_BindingModule_fa454024
