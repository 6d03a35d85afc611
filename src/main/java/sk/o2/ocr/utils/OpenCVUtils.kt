/*
 * Declares an empty class with no members.
 */
package sk.o2.ocr.utils

class OpenCVUtils
