/*
 * Each get builds a new Migration2 from a fresh RealClock plus the serialization module's JSON
 * instance.
 */
package sk.o2.radost.db.migration

import dagger.internal.Factory
import sk.o2.clock.RealClock
import sk.o2.serialization.SerializationModule_JsonFactory

public class Migration2_Factory : Factory<Migration2> {
  public override fun `get`(): Migration2 = Migration2(RealClock(), SerializationModule_JsonFactory.json())

  public companion object
}
