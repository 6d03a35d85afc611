package sk.o2.radost.onboarding

import java.io.File

/**
 * An interface which can be used for persisting temporary image data on a disk, save them and also be able to delete whenever wanted.
 */
internal interface OnboardingImageSaver {
    /**
     * Provide a folder for all temporary images
     */
    fun getImageDirectory(): File

    /**
     * Saves a resized copy of the image [sourceFileName] with filename [outputFilename]; returns its
     * path, or null if the source can't be decoded
     */
    fun saveImage(sourceFileName: String, outputFilename: String): String?

    /**
     * Delete all persisted data within [getImageDirectory]
     */
    fun deleteImages()
}
