/*
 * Creates a new MessageReader over a fresh StreamSource on each call.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.source.StreamSource;

public final class ParserFactory {
  public static MessageReader create() {
    return new MessageReader(new StreamSource());
  }
}
