/*
 * Groups input-format checks: Regex patterns that are each compiled on first access, and
 * validators that match a whole string against them, mostly after trimming. The date validators
 * check the yyyy-MM-dd shape first, then parse with TimestampParser and compare against
 * LocalDate.now(), so their results move with the device's current date. The birth-number
 * validators check the digits-slash-digits shape, then either test divisibility by 11 or read a
 * birth date out of the digits.
 */
package sk.o2.regex

import java.time.DateTimeException
import java.time.LocalDate
import java.time.format.DateTimeParseException
import sk.o2.timestamp.TimestampParser

object RegexHelper {
    /**
     * Each domain label is one to 63 characters and cannot start or end with a hyphen, so "a-b.sk"
     * matches and "-ab.sk" does not.
     */
    val emailPattern by lazy { Regex("^[a-zA-Z0-9.!#\$%&'*+/=?^_`{|]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*\$") }
    val dayProvider: CurrentDayProvider? = null

    /**
     * Two letters and two digits are followed by 11 to 30 alphanumerics, each of which may have
     * whitespace before it. That allows grouped input with spaces and 15 to 34 significant
     * characters in total.
     */
    val ibanPattern by lazy { Regex("\\s*[A-Za-z]{2}\\d{2}(?:\\s*[A-Za-z0-9]){11,30}\\s*") }

    /**
     * Needs at least five alphanumerics, with spaces or hyphens allowed between the first five;
     * "811 01" matches.
     */
    val zipCodePattern by lazy { Regex("[0-9a-zA-Z]\\s*[\\s-]*[0-9a-zA-Z]\\s*[\\s-]*[0-9a-zA-Z]\\s*[\\s-]*[0-9a-zA-Z]\\s*[\\s-]*[0-9a-zA-Z]+") }

    /**
     * The host must be lowercase dotted labels ending in a listed suffix, or four dotted digit
     * groups. There is an optional port of two to five digits and an optional path, query or
     * fragment. No IGNORE_CASE is set, so uppercase hosts fail.
     */
    val urlPattern by lazy { Regex("^[a-z]+:\\/\\/(?:(?:[a-z0-9](?:[-a-z0-9]*[a-z0-9])?\\.)+(?:com|edu|biz|gov|org|wiki|io|sk|cz|eu|us||ceo|de|es|pl|hu|ac|ad|ae|af|ag|ai|al|am|an|ao|aq|ar|as|at|au|aw|ax|az|ba|bb|bd|be|bf|bg|bh|bi|bj|bl|bm|bn|bo|bq|br|bs|bt|bv|bw|by|bz|ca|cc|cd|cf|cg|ch|ci|ck|cl|cm|cn|co|cp|cq|cr|cs|cu|cv|cw|cx|cy|cz|dd|dj|dk|dm|do|dz|ec|ee|eg|eh|er|es|et|eu|fi|fj|fk|fm|fo|fr|ga|gb|gd|ge|gf|gg|gh|gi|gl|gm|gn|gp|gq|gr|gs|gt|gu|gw|gy|hk|hm|hn|hr|ht|hu|id|ie|il|im|in|io|iq|ir|is|it|je|jm|jo|jp|ke|kg|kh|ki|km|kn|kp|kr|kw|ky|kz|la|lb|lc|li|lk|lr|ls|lt|lu|lv|ly|ma|mc|md|me|mf|mg|mh|mk|ml|mm|mn|mo|mp|mq|mr|ms|mt|mu|mv|mw|mx|my|mz|na|nc|ne|nf|ng|ni|nl|no|np|nr|nu|nz|om|pa|pe|pf|pg|ph|pk|pl|pm|pn|pr|ps|pt|pw|py|qa|re|ro|rs|ru|rw|sa|sb|sc|sd|se|sg|sh|si|sj|sk|sl|sm|sn|so|sr|ss|st|su|sv|sx|sy|sz|tc|td|tf|tg|th|tj|tk|tl|tm|tn|to|tp|tr|tt|tv|tw|tz|ua|ug|uk|um|us|uy|uz|va|vc|ve|vg|vi|vn|vu|wf|ws|ye|yt|yu|za|zm|zw)|(?:(?:[0-9]{1,3}\\.){3}[0-9]{1,3}))(?::\\d{2,5})?(?:[/?#]\\S*)?\$") }

    /**
     * Four dot-separated groups of one to three digits each.
     */
    val ipAddressPattern by lazy { Regex("^(?:[0-9]{1,3}\\.){3}[0-9]{1,3}\$") }

    val cardNumberPattern by lazy { Regex("^(?:(?:4(?:[0-9]{15})?|5[1-5][0-9]{14}|3[47][0-9]{13}|6(?:011|5[0-9]{2})[0-9]{12})[-\\s]?(?:[0-9]{4}[-\\s]?){3}|(?:(?:4(?:[0-9]{15})?|5[1-5][0-9]{14}|3[47][0-9]{13}|6(?:011|5[0-9]{2})[0-9]{12}))\\s?)\$") }

    /**
     * One to 18 digits with no leading zero.
     */
    val accountNumberPattern by lazy { Regex("^[1-9][0-9]{0,17}$") }

    /**
     * Either one or two capitals followed by three to six digits, as in "AB12345", or seven to
     * nine digits alone.
     */
    val passportPattern by lazy { Regex("^(?:[A-Z]{1,2}\\d{3,6}|\\d{7,9})\$") }

    val licensePlatePattern by lazy { Regex("^([a-z]{2}-\\d{3,4}-a{2})|(\\w{2}-\\d{3})\$") }

    val ssnPattern by lazy { Regex("^(?:\\d{3}-\\d{2}-\\d{4})|(?:\\d{10,12})\$") }

    /**
     * There are no anchors, but matches() still needs the whole string to fit one alternative. The
     * country prefix is optional, so "SK" plus ten digits and ten bare digits both match.
     */
    val taxIdPattern by lazy { Regex("(AT)?U\\d{8}|(BE)?(0\\d{9}|\\d{10})|(BG)?\\d{9,10}|(CY)?\\d{8}L|(CZ)?\\d{8,10}|(DE)?\\d{9}|(DK)?(\\d{2} ?){3}\\d{2}|(EE)?\\d{9}|(EL|GR)?\\d{9}|(ES)?([A-Z]\\d{8}|\\d{8}[A-Z])|(FI)?\\d{8}|(FR)?[\\dA-Z]{2}\\d{9}|(GB)?(\\d{3} \\d{4} ([1-8][0-9]|9[0-6])|\\d{12}|((GD[0-4])|(HA[5-9]))\\d{2})|(HU)?\\d{8}|(IE)?\\d[A-Z\\d]\\d{5}[A-Z]|(LT)?(\\d{9}|\\d{12})|(LU)?\\d{8}|(LV)?\\d{11}|(MT)?\\d{8}|(NL)?\\d{9}B\\d{2}|(PL)?(\\d{10}|\\d{3}-\\d{3}-\\d{2}-\\d{2}|\\d{3}-\\d{2}-\\d{2}-\\d{3})|(PT)?\\d{9}|(SE)?\\d{10}01|(SI)?\\d{8}|(SK)?\\d{10}") }

    /**
     * The lookahead caps the string at 7 to 15 characters, and the body needs 8 to 15 digits.
     * "0903-123-456" matches, but spaces between digits fail because only ().- may separate them.
     */
    val phoneLocalPattern by lazy { Regex("(?=^.{7,15}\$)^[\\W_+]*(?:[().-]?\\d[().-]*){7,14}\\d[\\W_]*\$") }

    /**
     * Any Unicode letter, plus space, dot, apostrophe and hyphen.
     */
    val namePattern by lazy { Regex("^[\\p{L} .'-]+$") }

    /**
     * The slash is required, so ten digits without it do not match.
     */
    val birthNumberPattern by lazy { Regex("\\d{6}/\\d{3,4}") }
    /**
     * Checks shape only; a month like 13 passes here and is left to the parser.
     */
    val dateOfBirthPattern by lazy { Regex("\\d{4}-\\d{2}-\\d{2}") }

    val phonePattern by lazy { Regex("^\\+\\d+\$") }
    val postalCodePattern by lazy { Regex("^\\d+\$") }

    /**
     * Checks if [dateOfBirthStr] is in correct format `yyyy-MM-dd` and represents a date of birth in the past up to 100 years ago
     */
    fun isValidDateOfBirth(dateOfBirthStr: String): Boolean {
        // The shape check comes first, so the parser only ever sees yyyy-MM-dd strings.
        if (!dateOfBirthPattern.matches(dateOfBirthStr)) return false

        // Only DateTimeParseException is turned into false; any other exception from the parser
        // propagates.
        val dateOfBirth = try {
            TimestampParser.parse(dateOfBirthStr).toLocalDate()
        } catch (e: DateTimeParseException) {
            return false
        }

        val todayDate = LocalDate.now()
        val maxAge = 100L

        // Both bounds are strict: a date of today fails, and so does a date exactly 100 years
        // before today.
        return dateOfBirth.isBefore(todayDate) &&
                dateOfBirth.isAfter(todayDate.minusYears(maxAge))
    }

    /**
     * Checks if [birthNumber] matches the birth number format and, when it has 10 digits, is divisible by 11
     */
    fun isValidBirthNumber(birthNumber: String): Boolean {
        if (!birthNumberPattern.matches(birthNumber)) return false

        // extract digits from birth number
        val digits = birthNumber.replace(Regex("[^0-9]"), "")
        if (digits.isEmpty()) return false

        // Nine-digit numbers skip the check. "110000/0000" passes because 1100000000 is 11 ×
        // 100000000, while "110000/0001" leaves remainder 1 and fails.
        if (digits.length == 10 && (digits.toLong() % 11 != 0L))
            return false

        return true
    }

    /**
     * Checks if [dateOfBirthStr] is in correct format `yyyy-MM-dd` and represents a date of birth of at least 16
     */
    fun isAtLeast16DateOfBirth(dateOfBirthStr: String): Boolean {
        if (!dateOfBirthPattern.matches(dateOfBirthStr)) return false
        return try {
            val dateOfBirth = TimestampParser.parse(dateOfBirthStr).toLocalDate()
            val today = LocalDate.now()
            // The comparison is inclusive, so the sixteenth birthday itself already counts.
            dateOfBirth <= today.minusYears(16)
        } catch (e: DateTimeParseException) {
            false
        }
    }

    /**
     * Checks if [birthNumberStr] matches the birth number format and represents a person aged 16 or older
     */
    fun isAtLeast16BirthNumber(birthNumberStr: String): Boolean {
        if (!birthNumberPattern.matches(birthNumberStr)) return false

        val birthNumber = birthNumberStr.replace(Regex("[^0-9]"), "")
        // The digits are read as YYMMDD: positions 4–5 give the day and 2–3 the month.
        val day = birthNumber.slice(4..5).toInt()
        var month = birthNumber.slice(2..3).toInt()
        // A month above 50 has 50 subtracted, so 55 becomes 5.
        month = if (month > 50) month - 50 else month

        var year = birthNumber.slice(0..1).toInt()
        // For "050515/1234" (ten digits, year 05 ≤ 53) the year is 2005. Nine-digit numbers always
        // fall in the 1900s, so "530101/123" gives 1953.
        year = if (birthNumber.length >= 10 && year <= 53) year + 2000 else year + 1900

        // An impossible day or month makes LocalDate.of throw DateTimeException, which means
        // false.
        val dateOfBirth = try {
            LocalDate.of(year, month, day)
        } catch (e: DateTimeException) {
            return false
        }
        val today = LocalDate.now()
        // Inclusive, as in isAtLeast16DateOfBirth.
        return dateOfBirth <= today.minusYears(16)
    }

    /** Letters, digits and the usual address signs: "Hlavná 12", "Nám. SNP". */
    private val streetNamePattern by lazy { Regex("^[\\p{L}0-9 .,'/-]+$") }

    /** A house number with an optional letter and an optional second number: "12", "1234/5A". */
    private val streetNumberPattern by lazy { Regex("^[0-9]+[a-zA-Z]?(/[0-9]+[a-zA-Z]?)?$") }

    /**
     * Trimming first means surrounding spaces never cause a rejection.
     */
    fun isValidEmail(value: String): Boolean = emailPattern.matches(value.trim())

    fun isValidZip(value: String): Boolean = zipCodePattern.matches(value.trim())

    /**
     * Whitespace-only input is rejected before trimming would leave an empty string.
     */
    fun isValidCity(value: String): Boolean = value.isNotBlank() && namePattern.matches(value.trim())

    fun isValidStreetName(value: String): Boolean = value.isNotBlank() && streetNamePattern.matches(value.trim())

    /**
     * An empty or blank value fails because the pattern needs at least one leading digit.
     */
    fun isValidStreetNumber(value: String): Boolean = streetNumberPattern.matches(value.trim())

    /** The last four digits of a delivered SIM's serial number, as printed on the card. */
    fun isValidSim(value: String): Boolean = simLastDigitsPattern.matches(value.trim())

    /**
     * This is declared after isValidSim, but its lazy delegate is set up during object
     * initialization, before any function can be called.
     */
    private val simLastDigitsPattern by lazy { Regex("^[0-9]{4}$") }
}
