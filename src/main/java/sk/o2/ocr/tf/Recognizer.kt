package sk.o2.ocr.tf

/**
 * Generic interface for interacting with different recognition engines.
 */
interface Recognizer
