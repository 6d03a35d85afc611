/*
 * Final, empty class that declares no fields, constructors or methods.
 */
package com.bribetra.android.commons.image.model;

public final class Nv21Image {

}
