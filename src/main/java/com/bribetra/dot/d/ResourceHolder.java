/*
 * Interface that adds no members beyond AutoCloseable's close.
 */
package com.bribetra.dot.d;

public interface ResourceHolder extends AutoCloseable {
}
