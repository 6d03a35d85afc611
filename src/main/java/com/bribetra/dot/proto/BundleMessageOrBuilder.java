/*
 * Marker interface shared by BundleMessage and its builder; it adds nothing.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.MessageOrBuilder;

public interface BundleMessageOrBuilder extends
    MessageOrBuilder {
}
