/*
 * Empty interface used as the argument type of ResultConsumer.accept.
 */
package com.bribetra.dot.d;

public interface MrzSource {
}
