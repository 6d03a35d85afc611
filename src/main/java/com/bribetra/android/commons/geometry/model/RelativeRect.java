/*
 * Serializable rect type with no fields; toString returns one fixed literal string.
 */
package com.bribetra.android.commons.geometry.model;

import java.io.Serializable;

public final class RelativeRect implements Serializable {

    @Override
    public final String toString() {
        return "RelativeRect{left=0.0, top=0.0, right=0.0, bottom=0.0}";
    }

}
