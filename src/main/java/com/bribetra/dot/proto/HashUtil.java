package com.bribetra.dot.proto;

public abstract class HashUtil {

  // mixes a field number into a running message hash
  public static int combineHash(int hash, int fieldNumber) {
    // Callers add the field value's hash right after this call.
    return androidx.compose.ui.graphics.colorspace.d_2.B(hash, 37, fieldNumber, 53);
  }
}
