package sk.o2.sqldelight

import app.cash.sqldelight.ColumnAdapter
import sk.o2.base.Id

/** Stores a typed id as its string value and reads it back through [factory]. */
class IdColumnAdapter<T : Id>(private val factory: (String) -> T) : ColumnAdapter<T, String> {
    override fun decode(databaseValue: String): T = factory(databaseValue)

    override fun encode(value: T): String = value.value
}
