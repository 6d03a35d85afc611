/*
 * Declares an empty Dagger module that is contributed to AppScope and carries Anvil's binding
 * marker for UrlsRepositoryImpl.
 */
package sk.o2.radost.url

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import sk.o2.base.di.AppScope

/**
 * The marker names UrlsRepositoryImpl as the origin of a single binding, not a multibinding, and
 * sets its rank to Integer.MIN_VALUE.
 */
@ContributesTo(AppScope::class)
@InternalBindingMarker(
    isMultibinding = false,
    originClass = UrlsRepositoryImpl::class,
    rank = Integer.MIN_VALUE,
)
@dagger.Module
interface UrlsRepositoryImpl_UrlsRepository_AppScope_BindingModule_367d7061
