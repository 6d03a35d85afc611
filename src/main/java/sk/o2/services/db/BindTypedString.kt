package sk.o2.services.db

import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.base.Id

/** Binds a typed id as its string value; [name] names the column for the reader. */
internal fun SqlPreparedStatement.bindTypedString(index: Int, name: String, value: Id) {
  bindString(index, value.value)
}

/** Binds a typed id by its value and an enum by its name; null binds SQL NULL. */
internal fun SqlPreparedStatement.bindTypedString(index: Int, value: Any?) {
  bindString(
    index,
    when (value) {
      null -> null
      is Id -> value.value
      is Enum<*> -> value.name
      else -> value.toString()
    },
  )
}
