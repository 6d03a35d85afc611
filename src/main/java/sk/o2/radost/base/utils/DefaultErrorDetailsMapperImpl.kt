/*
 * Bound into the app-scope graph as the error mapper. It turns any throwable into title and
 * message text by delegating to the extension function.
 */
package sk.o2.radost.base.utils

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.base.viewmodel.DefaultErrorDetailsMapper
import sk.o2.base.viewmodel.ErrorDetails

@ContributesBinding(AppScope::class)
@Inject
class DefaultErrorDetailsMapperImpl : DefaultErrorDetailsMapper {
  override fun toErrorDetails(throwable: Throwable): ErrorDetails {
    return throwable.toErrorDetails()
  }
}
