package sk.o2.facereco

/**
 * Marks the face engine licence for the app graph; the engine itself checks the licence when it
 * starts.
 */
class DotLicenceInfo
