/*
 * Supplies UrlsRepositoryImpl through Dagger's Factory interface. get delegates to newInstance, so
 * each call constructs a new instance that needs no dependencies.
 */
package sk.o2.radost.url

import dagger.internal.Factory

public class UrlsRepositoryImpl_Factory : Factory<UrlsRepositoryImpl> {
  override fun `get`(): UrlsRepositoryImpl = newInstance()

  public companion object {
    @JvmStatic
    public fun create(): UrlsRepositoryImpl_Factory = UrlsRepositoryImpl_Factory()

    @JvmStatic
    public fun newInstance(): UrlsRepositoryImpl = UrlsRepositoryImpl()
  }
}
