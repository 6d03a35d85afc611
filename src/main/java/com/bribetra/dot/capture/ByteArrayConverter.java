/*
 * Contract for code that turns two byte arrays plus an image encoding into a single byte array.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.common.ImageSpec;

public interface ByteArrayConverter {
    byte[] convert(byte[] data1, byte[] data2, ImageSpec.Encoding encoding);
}
