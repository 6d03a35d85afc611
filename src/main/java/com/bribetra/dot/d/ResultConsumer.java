/*
 * Callback that receives one MrzSource through accept.
 */
package com.bribetra.dot.d;

public interface ResultConsumer {
    void accept(MrzSource source);
}
