package sk.o2.ocr.data.model

/** Internal model for given user address OCR. */
data class AddressData(val zip: String)
