/*
 * Pairs a pixel width and height with value equality, so two instances with the same dimensions
 * are equal and share a hash code.
 */
package sk.o2.coil.coilcomponent

import coil3.size.Dimension

internal class PxSize(
  val width: Dimension.Pixels,
  val height: Dimension.Pixels,
){
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PxSize) return false

    if (width != other.width) return false
    if (height != other.height) return false

    return true
  }

  override fun hashCode(): Int {
    var result = width.hashCode()
    // The order matters: the hash is 31 times the width's hash plus the height's hash, so swapped
    // dimensions usually hash differently.
    result = 31 * result + height.hashCode()
    return result
  }

  override fun toString(): String {
    return "PxSize(width=$width, height=$height)"
  }
}
