/*
 * Adds no members of its own to MessageOrBuilder.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.MessageOrBuilder;

public interface BlobOrBuilder extends
    MessageOrBuilder {

}
