/*
 * Supplies one of five composable bodies, chosen by kind and invoked with a scope, a Composer and
 * dirty flags; every body sends its clicks to the single onClick given at construction. The scope
 * argument is never read. Only kinds 1 and 2 test dirty and can skip their content, while kinds 0
 * and 3 and every value from 4 up always emit. Kind 2 resolves its strings through
 * StringResources_androidKt.a with the composer, while the other kinds use Texts.getText.
 */
package app.ui.compose

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimationKt
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.RememberLottieCompositionKt
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.compose.composables.withTag
import sk.o2.radost.R
import sk.o2.radost.base.composables.CustomContentButton
import sk.o2.radost.base.composables.OutlinedMessageCard
import sk.o2.radost.base.composables.TextOnlyButton
import sk.o2.radost.base.theme.paddingDefault
import sk.o2.radost.base.theme.paddingSecondary
import sk.o2.radost.intro.ui.dialog.`ComposableSingletons$RetailSimOnboardingDialogScreenKt`
import sk.o2.text.Texts

// One composable slot per kind, invoked with the caller's scope: a button, the retail SIM dialog body,
// a text and button column, a clickable Lottie animation, or the rated events header card.
class ComposeSlot(
    val kind: Int,
    val onClick: () -> Unit,
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, dirty: Int) {
        when (kind) {
            // Kind 0 emits the retry button with no modifier and full = false, without checking
            // dirty.
            0 -> TextOnlyButton(modifier = null, text = Texts.getText(R.string.onboarding_connection_error_retry_button), full = false, onClick = onClick, composer, 0, 5)
            1 -> {
                // The mask 0x11 tests bits 0 and 4 of dirty; for dirty = 16 the second argument is
                // false, and whenever q returns false only F runs.
                if (composer.q(dirty and 1, (dirty and 0x11) != 16)) {
                    val style = MaterialTheme.c(composer).i
                    val textColor = MaterialTheme.a(composer).g()
                    HtmlText(Texts.getText(R.string.retail_sim_dialog_fix_note), null, textColor, style, false, 3, 0, 0, null, null, null, composer, 0, 0, 2002)
                    // The button's content is the retail SIM dialog lambda, and its modifier is
                    // built from paddingDefault so that it sits apart from the note.
                    CustomContentButton(modifier = PaddingKt.j(Modifier, 0f, paddingDefault, 0f, 0f, 13), text = Texts.getText(R.string.retail_sim_dialog_fix_button), full = false, iconRes = 0, spinnerTint = null, content = `ComposableSingletons$RetailSimOnboardingDialogScreenKt`.retailSimDialogBody, onClick = onClick, composer, 196608, 28)
                } else {
                    composer.F()
                }
            }
            2 -> {
                if (composer.q(dirty and 1, (dirty and 0x11) != 16)) {
                    // The title, resend button and note are emitted in this order; the button and
                    // the note get modifiers built from paddingDefault.
                    val title = StringResources_androidKt.a(R.string.activation_sms_did_not_arrive, composer)
                    val titleStyle = MaterialTheme.c(composer).i
                    TextKt.b(title, null, 0L, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65022)
                    // The resend button's modifier starts from SizeKt.a instead of Modifier,
                    // unlike the note below it.
                    TextOnlyButton(modifier = PaddingKt.j(SizeKt.a, 0f, paddingDefault, 0f, 0f, 13), text = StringResources_androidKt.a(R.string.resend_sms_button, composer), full = false, onClick = onClick, composer, 0, 4)
                    val noteModifier = PaddingKt.j(Modifier, 0f, paddingDefault, 0f, 0f, 13)
                    val note = StringResources_androidKt.a(R.string.resend_sms_note, composer)
                    val noteStyle = MaterialTheme.c(composer).i
                    TextKt.b(note, noteModifier, 0L, 0L, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, noteStyle, composer, 0, 0, 65020)
                } else {
                    composer.F()
                }
            }
            3 -> {
                // The composition for the raw resource pin is remembered through the composer, and
                // composition.value is read on every pass.
                val composition = RememberLottieCompositionKt.c(LottieCompositionSpec.RawRes(R.raw.pin), composer)
                // The y argument to OffsetKt.c is the negation of paddingDefault, so a
                // paddingDefault of 16 gives -16.
                val offsetY = -paddingDefault
                // onClick is attached through ClickableKt.d on top of the offset and size
                // modifiers, so the animation has no separate button.
                val modifier = ClickableKt.d(SizeKt.l(OffsetKt.c(Modifier, 0f, offsetY, 1), 90), false, null, null, onClick, 15)
                LottieAnimationKt.a(composition.value, modifier, false, Int.MAX_VALUE, null, composer, 1572864, 0, 4194236)
            }
            else -> {
                // Every kind outside 0 to 3 lands here, so any larger value shows this card; a
                // lookup by tag depends on this exact tag string.
                OutlinedMessageCard(modifier = PaddingKt.j(SizeKt.a, paddingDefault, paddingSecondary, paddingDefault, 0f, 8).withTag("ratedEventsScreenHeaderOutlinedMessageCard"), title = Texts.getText(R.string.settings_billing_call_fee), text = Texts.getText(R.string.settings_billing_call_fee_label), onClick = onClick, composer, 0, 0)
            }
        }
    }
}
