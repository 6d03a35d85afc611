/*
 * Builds InstallationKeyConfigParseEntry, which needs no dependencies. The companion keeps one
 * shared factory that Java callers reach through a static accessor.
 */
package sk.o2.radost.auth

import dagger.internal.Factory

public class InstallationKeyConfigParseEntry_Factory : Factory<InstallationKeyConfigParseEntry> {
  override fun `get`(): InstallationKeyConfigParseEntry = InstallationKeyConfigParseEntry()

  public companion object {
    @JvmStatic
    public val instance: InstallationKeyConfigParseEntry_Factory =
        InstallationKeyConfigParseEntry_Factory()
  }
}
