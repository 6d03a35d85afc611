/*
 * Dagger factory for ConfigParseEntry: each get call builds a new FaceRecoConfigParseEntry from
 * the Json instance the injected provider returns.
 */
package sk.o2.ocr.data.di

import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.serialization.json.Json
import sk.o2.config.ConfigParseEntry
import sk.o2.ocr.data.FaceRecoConfigParseEntry

public class FaceRecoAppModule_FaceRecoConfigParseEntryFactory(
    public val json: Provider<Json>,
) : Factory<ConfigParseEntry> {
  public override fun `get`(): ConfigParseEntry =
      FaceRecoConfigParseEntry(json.get())

  public companion object
}
