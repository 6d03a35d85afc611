/*
 * Provides one Function1 that either binds an ETag into a prepared statement or reads one back
 * from a cursor, using the e-tag column adapter reached through the queries object. The
 * three-argument constructor keeps the tag to bind along with the caller's kind. The one-argument
 * constructor fixes kind 2 for reading. invoke casts its argument by kind, so the caller must pass
 * a SqlPreparedStatement in bind mode and a SqlCursor in read mode.
 */
package sk.o2.productcatalogue.db

import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement
import kotlin.jvm.functions.Function1

// Kinds 0 and 1 bind the e-tag to a statement; kind 2 reads it from a cursor.
public class Adapter : Function1<Any?, Any?> {
   /**
    * Only 0 and 1 choose binding; every other value, not just 2, takes the read path in invoke.
    */
   @JvmField public val kind: Int
   /**
    * Holds the ETag to bind in bind mode; in read mode it holds a singleton that invoke never
    * reads.
    */
   @JvmField public val argument: Any?
   @JvmField public val queries: ProductCatalogueSyncTimestampQueries

   /**
    * Passing a kind other than 0 or 1 makes invoke ignore the tag and treat its argument as a
    * cursor.
    */
   public constructor(tag: sk.o2.net.ETag?, queries: ProductCatalogueSyncTimestampQueries, kind: Int) {
      this.kind = kind
      this.argument = tag
      this.queries = queries
   }

   public constructor(queries: ProductCatalogueSyncTimestampQueries) {
      this.kind = 2
      this.argument = `ProductCatalogueSyncTimestampQueries$eTag$2`.INSTANCE
      this.queries = queries
   }

   public override fun invoke(arg: Any?): Any? {
      when (kind) {
         0, 1 -> {
            val tag = argument as sk.o2.net.ETag?
            val statement = arg as SqlPreparedStatement
            // The value goes to parameter index 0, and a null tag binds SQL null without calling
            // the encoder.
            statement.bindString(
               0,
               if (tag != null) queries.productCatalogueSyncTimestampAdapter.eTagAdapter.encode(tag) else null
            )
            return Unit
         }
         else -> {
            `ProductCatalogueSyncTimestampQueries$eTag$2`.INSTANCE
            val cursor = arg as SqlCursor
            // A null column skips decode and yields a null tag, which is still wrapped in ETag and
            // returned.
            val string: String? = cursor.getString(0)
            val tag: sk.o2.net.ETag? =
               if (string != null) queries.productCatalogueSyncTimestampAdapter.eTagAdapter.decode(string) else null
            return ETag(tag)
         }
      }
   }
}
