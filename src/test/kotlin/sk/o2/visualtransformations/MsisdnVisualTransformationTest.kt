package sk.o2.visualtransformations

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

/** The phone-number field of the purchase's contact screen shows a full number in groups. */
class MsisdnVisualTransformationTest {

    @Test
    fun theCursorAtTheEndOfATypedNumberStaysAtTheEndOfTheShownNumber() {
        val shown = createMsisdnTransformation().filter(AnnotatedString("0901123456"))

        assertEquals("0901\u00a0123\u00a0456", shown.text.text)
        assertEquals(12, shown.offsetMapping.originalToTransformed(10))
        assertEquals(10, shown.offsetMapping.transformedToOriginal(12))
    }
}
