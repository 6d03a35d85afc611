package com.bribetra.dot.capture;

/**
 * Empty class with no fields, methods or constructor logic.
 */
public final class Placeholder {
}
