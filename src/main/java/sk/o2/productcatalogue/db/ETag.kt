/*
 * Row holder for the eTag query; the tag may be null.
 */
package sk.o2.productcatalogue.db

public data class ETag(
  public val eTag: sk.o2.net.ETag?,
)
