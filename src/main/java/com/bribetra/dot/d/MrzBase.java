/*
 * Abstract base class with no members; subclasses inherit nothing from it.
 */
package com.bribetra.dot.d;

public abstract class MrzBase {
}
