/*
 * Draws a clickable text row for choosing an identity document, showing the held document's name
 * and forwarding taps to onClick.
 */
package sk.o2.radost.onboarding.alternativeflow.information;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import sk.o2.radost.base.composables.TextFieldKt;
import sk.o2.radost.onboarding.iddocument.IdDocumentItem;
import sk.o2.text.Texts;

public final class DocumentTextFieldLambda implements Function3 {
    public final IdDocumentItem.Document document;
    public final Function0 onClick;

    @Override
    public final Object invoke(Object flag, Object composerObject, Object changed) {
        ((Boolean) flag).booleanValue();
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changed).intValue();
        // Uses mask 17 with target 16: changed = 16 gives false and leads to composer.F(), while
        // 17 or 0 give true and draw the row.
        if (composer.q(intValue & 1, (intValue & 17) != 16)) {
            Modifier modifier = PaddingKt.j(SizeKt.a, 0.0f, 4, 0.0f, 0.0f, 13);
            IdDocumentItem.Document currentDocument = this.document;
            // When no document is held, null is passed as the row's text. The label comes from a
            // text resource through Texts.getText, and onClick is passed through unchanged.
            TextFieldKt.ClickableTextRow(modifier, currentDocument != null ? currentDocument.getName() : null, false, Texts.getText(2131886441), false, this.onClick, composer, 6, 20);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }

    public DocumentTextFieldLambda(IdDocumentItem.Document document, Function0 onClick) {
        this.document = document;
        this.onClick = onClick;
    }
}
