package sk.o2.formatter

/**
 * Shows a byte count in the largest unit that keeps it at one or more (GB, MB, kB, B), in binary
 * units as the usage amounts count them (1 MB = 1024 * 1024 bytes), with [dataSizeFormat].
 */
object DataSizeFormatter {
    private const val KB = 1024.0
    private const val MB = KB * 1024
    private const val GB = MB * 1024

    fun format(bytes: Long): DataSize =
        when {
            bytes >= GB -> DataSize(dataSizeFormat.format(bytes / GB), "GB")
            bytes >= MB -> DataSize(dataSizeFormat.format(bytes / MB), "MB")
            bytes >= KB -> DataSize(dataSizeFormat.format(bytes / KB), "kB")
            else -> DataSize(dataSizeFormat.format(bytes), "B")
        }
}
