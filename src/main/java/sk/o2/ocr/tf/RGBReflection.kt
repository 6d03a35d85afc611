/*
 * Declares an empty class with an empty companion object, which RecognizerImpl instantiates and
 * keeps.
 */
package sk.o2.ocr.tf

class RGBReflection {
    companion object
}
