/*
 * Marker interface that gives BytesMessage a MessageOrBuilder type with no added methods.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.MessageOrBuilder;

public interface BytesMessageOrBuilder extends MessageOrBuilder { }
