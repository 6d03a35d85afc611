package sk.o2.radost.db.db

import app.cash.sqldelight.db.AfterVersion

/**
 * Orders migration callbacks by the schema version after which they run.
 */
public class AfterVersionComparator<T> : Comparator<AfterVersion> {

  /**
   * Sorts by afterVersion ascending, so callbacks for lower versions run first. Equal versions
   * compare as 0.
   */
  override fun compare(o1: AfterVersion, o2: AfterVersion) =
    compareValues(o1.afterVersion, o2.afterVersion)
}
