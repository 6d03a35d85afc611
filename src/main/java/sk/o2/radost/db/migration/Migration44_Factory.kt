/*
 * Each get creates a new Migration44 from the serialization module's JSON instance.
 */
package sk.o2.radost.db.migration

import dagger.internal.Factory
import sk.o2.serialization.SerializationModule_JsonFactory

public class Migration44_Factory : Factory<Migration44> {
  public override fun `get`(): Migration44 = Migration44(SerializationModule_JsonFactory.json())

  public companion object
}
