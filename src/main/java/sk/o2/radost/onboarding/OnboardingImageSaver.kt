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
     * Saves the imageData [base64ImageData] with filename [name]
     */
    fun saveImage(name: String, base64ImageData: String): String

    /**
     * Delete all persisted data within [getImageDirectory]
     */
    fun deleteImages()
}
