/*
 * Keeps one complete set of arguments for DocumentReviewScreenKt.FieldsSection: the document
 * Fields and thirteen callbacks, eleven of them one-argument and two no-argument. Each invoke
 * replays that call with the composer it is given. Apart from the flag adjustment, nothing is
 * computed. The object is a fixed snapshot of one call, so a different value for any argument
 * needs a new instance.
 */
package sk.o2.radost.onboarding.facereco.documentreview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.facereco.documentreview.DocumentReviewForm;

// Restarts the fields section composition with the captured arguments.
public final class DocumentReviewFieldsRenderer implements Function2 {
    /**
     * Passed back with bit 0 forced on at every replay: a stored 6 goes out as 7, and a stored 7
     * stays 7.
     */
    public final int changedFlags;
    /**
     * Passed back unchanged at every replay.
     */
    public final int defaultFlags;
    public final Function0 onCitizenshipClicked;
    public final Function1 onCityChanged;
    public final Function0 onCountryClicked;
    public final Function1 onDateOfBirthChanged;
    public final Function1 onDocumentNumberChanged;
    public final Function1 onExpiryDateChanged;
    public final Function1 onGivenNameChanged;
    public final Function1 onPersonalNumberChanged;
    public final Function1 onStreetNameChanged;
    public final Function1 onRegisterStreetNumberChanged;
    public final Function1 onStreetNumberChanged;
    public final Function1 onSurnameChanged;
    public final Function1 onZipCodeChanged;
    /**
     * The same Fields object is sent on every replay, so a later edit shows only if a new renderer
     * is built with new fields.
     */
    public final DocumentReviewForm.Fields state;

    /**
     * The parameter order matches the FieldsSection argument order used in invoke: fields, the
     * name, personal number and birth-date callbacks, the citizenship click, the document and
     * address callbacks, then the country click. Keep the two aligned when adding a callback.
     */
    public DocumentReviewFieldsRenderer(DocumentReviewForm.Fields fields, Function1 onGivenNameChanged, Function1 onSurnameChanged, Function1 onPersonalNumberChanged, Function1 onDateOfBirthChanged, Function0 onCitizenshipClicked, Function1 onDocumentNumberChanged, Function1 onExpiryDateChanged, Function1 onStreetNameChanged, Function1 onRegisterStreetNumberChanged, Function1 onStreetNumberChanged, Function1 onCityChanged, Function1 onZipCodeChanged, Function0 onCountryClicked, int changedFlags, int defaultFlags) {
        this.state = fields;
        this.onGivenNameChanged = onGivenNameChanged;
        this.onSurnameChanged = onSurnameChanged;
        this.onPersonalNumberChanged = onPersonalNumberChanged;
        this.onDateOfBirthChanged = onDateOfBirthChanged;
        this.onCitizenshipClicked = onCitizenshipClicked;
        this.onDocumentNumberChanged = onDocumentNumberChanged;
        this.onExpiryDateChanged = onExpiryDateChanged;
        this.onStreetNameChanged = onStreetNameChanged;
        this.onRegisterStreetNumberChanged = onRegisterStreetNumberChanged;
        this.onStreetNumberChanged = onStreetNumberChanged;
        this.onCityChanged = onCityChanged;
        this.onZipCodeChanged = onZipCodeChanged;
        this.onCountryClicked = onCountryClicked;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is not read; the composer is the only input that varies between calls, and
        // every other argument comes from the fields.
        DocumentReviewScreenKt.FieldsSection(this.state, this.onGivenNameChanged, this.onSurnameChanged, this.onPersonalNumberChanged, this.onDateOfBirthChanged, this.onCitizenshipClicked, this.onDocumentNumberChanged, this.onExpiryDateChanged, this.onStreetNameChanged, this.onRegisterStreetNumberChanged, this.onStreetNumberChanged, this.onCityChanged, this.onZipCodeChanged, this.onCountryClicked, composer, RecomposeScopeImplKt.a(this.changedFlags | 1), RecomposeScopeImplKt.a(this.defaultFlags));
        return Unit.INSTANCE;
    }
}
