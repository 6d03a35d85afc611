/*
 * Represents the kinds of Coil registrations that modules contribute into a set.
 * CoilInitializerImpl matches each entry and adds its mapper, keyer or fetcher factory to the
 * image loader, keyed by the entry's type.
 */
package sk.o2.coil

import coil3.fetch.Fetcher
import coil3.key.Keyer
import kotlin.jvm.internal.ClassReference
import sk.o2.url.UrlPictureMapper

public sealed class CoilComponent {
  public data class MapperEntry<T : Any> (public val mapper: UrlPictureMapper, public val type: ClassReference) : CoilComponent()
  public data class KeyerEntry<T : Any> (public val keyer: Keyer<Any>, public val type: ClassReference) : CoilComponent()
  public data class FetcherFactoryEntry<T : Any> (public val factory: Fetcher.Factory<Any>, public val type: ClassReference) : CoilComponent()

  /**
   * Matched and ignored by the initializer, so it registers nothing.
   */
  public data object DummyEntry : CoilComponent()
}
