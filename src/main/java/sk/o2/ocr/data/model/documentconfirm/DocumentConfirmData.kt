/*
 * Public, non-serializable outcome: a status plus a nullable birthNumberAgeCheckValid flag.
 */
package sk.o2.ocr.data.model.documentconfirm

data class DocumentConfirmData(
    val status: Status,
    val birthNumberAgeCheckValid: Boolean?,
) {
    enum class Status {
        SUCCESS,
        FAILED,
        ERROR,
    }
}
