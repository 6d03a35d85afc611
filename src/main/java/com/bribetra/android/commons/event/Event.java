/*
 * Empty abstract base class with a single type parameter, CODE, and no members.
 */
package com.bribetra.android.commons.event;

public abstract class Event<CODE> {

}
