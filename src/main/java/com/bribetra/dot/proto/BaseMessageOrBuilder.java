/*
 * Empty interface extending MessageOrBuilder that declares no members of its own.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.MessageOrBuilder;

public interface BaseMessageOrBuilder extends MessageOrBuilder {
}
