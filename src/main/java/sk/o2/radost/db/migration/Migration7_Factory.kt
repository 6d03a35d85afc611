/*
 * Each get creates a new Migration7 from the serialization module's JSON instance.
 */
package sk.o2.radost.db.migration

import dagger.internal.Factory
import sk.o2.serialization.SerializationModule_JsonFactory

public class Migration7_Factory : Factory<Migration7> {
  public override fun `get`(): Migration7 = Migration7(SerializationModule_JsonFactory.json())

  public companion object
}
