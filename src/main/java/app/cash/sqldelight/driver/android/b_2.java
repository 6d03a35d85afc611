/*
 * Lazily builds an AndroidQuery from the stored string and int. The database is fetched from the
 * driver on each invoke, not at construction, so every call returns a new query.
 */
package app.cash.sqldelight.driver.android;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0 {
    public final String w;
    public final AndroidSqliteDriver x;
    public final int y;

    public b_2(String name, AndroidSqliteDriver driver, int columnCount) {
        this.w = name;
        this.x = driver;
        this.y = columnCount;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SupportSQLiteDatabase database = this.x.b();
        return new AndroidQuery(this.w, database, this.y);
    }
}
