/*
 * Captures every argument of DocumentReviewScreenKt.DocumentReviewContent and repeats that call
 * whenever invoke gets a composer. Those arguments are the document Images and Fields, an enabled
 * flag and sixteen callbacks. Front, back and retake actions and front and back change callbacks
 * come first, then the field callbacks, which start with onFirstNameChanged and include no
 * personal-number callback. Unlike the other renderers here, it keeps no flag values; the flags it
 * sends are built from a constant.
 */
package sk.o2.radost.onboarding.facereco.documentreview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.facereco.documentreview.DocumentReviewForm;

// Restarts the document review content composition with the captured arguments.
public final class DocumentReviewFormRenderer implements Function2 {
    /**
     * Only forwarded, never read in this class.
     */
    public final boolean enabled;
    public final Function1 onBackChanged;
    public final Function0 onBackClicked;
    public final Function1 onCityChanged;
    /**
     * Typed Function0, so the country callback here takes no value, and it is forwarded between
     * the surname and document-number callbacks.
     */
    public final Function0 onCountryChanged;
    /**
     * Typed Function0 here, unlike the one-argument date-of-birth callbacks in the other
     * renderers, and forwarded as the final callback.
     */
    public final Function0 onDateOfBirthChanged;
    public final Function1 onDocumentNumberChanged;
    public final Function1 onExpiryDateChanged;
    public final Function1 onFirstNameChanged;
    public final Function1 onFrontChanged;
    public final Function0 onFrontClicked;
    public final Function0 onRetakeClicked;
    public final Function1 onStreetNameChanged;
    public final Function1 onRegisterStreetNumberChanged;
    public final Function1 onStreetNumberChanged;
    public final Function1 onSurnameChanged;
    public final Function1 onZipCodeChanged;
    public final DocumentReviewForm.Fields fields;
    public final DocumentReviewForm.Images images;

    /**
     * The argument order matches the DocumentReviewContent call in invoke, with
     * onDateOfBirthChanged placed last, after onZipCodeChanged.
     */
    public DocumentReviewFormRenderer(DocumentReviewForm.Images images, DocumentReviewForm.Fields fields, boolean enabled, Function0 onFrontClicked, Function0 onBackClicked, Function0 onRetakeClicked, Function1 onFrontChanged, Function1 onBackChanged, Function1 onFirstNameChanged, Function1 onSurnameChanged, Function0 onCountryChanged, Function1 onDocumentNumberChanged, Function1 onExpiryDateChanged, Function1 onStreetNameChanged, Function1 onRegisterStreetNumberChanged, Function1 onStreetNumberChanged, Function1 onCityChanged, Function1 onZipCodeChanged, Function0 onDateOfBirthChanged, int changedFlags) {
        this.images = images;
        this.fields = fields;
        this.enabled = enabled;
        this.onFrontClicked = onFrontClicked;
        this.onBackClicked = onBackClicked;
        this.onRetakeClicked = onRetakeClicked;
        this.onFrontChanged = onFrontChanged;
        this.onBackChanged = onBackChanged;
        this.onFirstNameChanged = onFirstNameChanged;
        this.onSurnameChanged = onSurnameChanged;
        this.onCountryChanged = onCountryChanged;
        this.onDocumentNumberChanged = onDocumentNumberChanged;
        this.onExpiryDateChanged = onExpiryDateChanged;
        this.onStreetNameChanged = onStreetNameChanged;
        this.onRegisterStreetNumberChanged = onRegisterStreetNumberChanged;
        this.onStreetNumberChanged = onStreetNumberChanged;
        this.onCityChanged = onCityChanged;
        this.onZipCodeChanged = onZipCodeChanged;
        this.onDateOfBirthChanged = onDateOfBirthChanged;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The last argument is built from the constant 73 on every call, so repeated invocations
        // send the same flags whatever changedArg holds.
        DocumentReviewScreenKt.DocumentReviewContent(this.images, this.fields, this.enabled, this.onFrontClicked, this.onBackClicked, this.onRetakeClicked, this.onFrontChanged, this.onBackChanged, this.onFirstNameChanged, this.onSurnameChanged, this.onCountryChanged, this.onDocumentNumberChanged, this.onExpiryDateChanged, this.onStreetNameChanged, this.onRegisterStreetNumberChanged, this.onStreetNumberChanged, this.onCityChanged, this.onZipCodeChanged, this.onDateOfBirthChanged, composer, RecomposeScopeImplKt.a(73));
        return Unit.INSTANCE;
    }
}
