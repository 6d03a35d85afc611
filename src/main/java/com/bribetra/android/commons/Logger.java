/*
 * Empty class with no fields or methods.
 */
package com.bribetra.android.commons;

public class Logger {
}
