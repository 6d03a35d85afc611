/*
 * Contract that combines four byte arrays and an image encoding into one byte array.
 */
package com.bribetra.dot.capture;

import com.bribetra.dot.common.ImageSpec;

public interface ImageTransformer {
    byte[] transform(byte[] data1, byte[] data2, byte[] data3, byte[] data4, ImageSpec.Encoding encoding);
}
