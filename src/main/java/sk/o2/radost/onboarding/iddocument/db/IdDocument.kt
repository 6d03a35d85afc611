/*
 * A stored row of type, name and group; the Adapter holds the converters IdDocumentQueries uses to
 * store type and documentGroup as text and read them back.
 */
package sk.o2.radost.onboarding.iddocument.db

import app.cash.sqldelight.EnumColumnAdapter
import sk.o2.radost.onboarding.iddocument.IdDocumentGroup
import sk.o2.radost.onboarding.iddocument.IdDocumentType
import sk.o2.sqldelight.IdColumnAdapter

data class IdDocument (
  val type: IdDocumentType,
  val name: String,
  val documentGroup: IdDocumentGroup,
) {
  public class Adapter(
    public val typeAdapter: IdColumnAdapter<IdDocumentType>,
    public val documentGroupAdapter: EnumColumnAdapter<IdDocumentGroup>,
  )
}
