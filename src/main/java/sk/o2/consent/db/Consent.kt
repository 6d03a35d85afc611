package sk.o2.consent.db

import app.cash.sqldelight.ColumnAdapter

/**
 * The consent table's column adapters; rows are read into [sk.o2.consent.Consent].
 */
public class Consent private constructor() {
    public class Adapter(
        public val typeAdapter: ColumnAdapter<sk.o2.consent.Consent.Type, String>,
    )
}
