/*
 * Declares no members of its own and only extends MessageOrBuilder.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.MessageOrBuilder;

public interface FrameOrBuilder extends MessageOrBuilder {

}
