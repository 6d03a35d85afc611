/*
 * Stores a complete DocumentReviewScreenKt.DocumentReviewBody call and replays it each time invoke
 * receives a composer. The call holds a view model State value, six no-argument actions and eleven
 * one-argument callbacks. The callback order is the same one DocumentReviewContent uses when it
 * first calls DocumentReviewBody with the literal flags 8 and 0. This class instead replays the
 * flags it was given, with bit 0 of the changed flags forced on.
 */
package sk.o2.radost.onboarding.facereco.documentreview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.facereco.documentreview.DocumentReviewViewModel;

// Restarts the document review body composition with the captured arguments.
public final class DocumentReviewScreenRenderer implements Function2 {
    /**
     * Sent with bit 0 set: a stored 4 goes out as 5. Values that already have bit 0 set are
     * unchanged.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final Function0 onCitizenshipClicked;
    public final Function0 onContinueClicked;
    public final Function1 onCityChanged;
    public final Function0 onCountryClicked;
    public final Function1 onDateOfBirthChanged;
    public final Function1 onDocumentNumberChanged;
    public final Function1 onExpiryDateChanged;
    public final Function0 onExitClicked;
    public final Function1 onGivenNameChanged;
    public final Function1 onPersonalNumberChanged;
    public final Function0 onRetryFetchClicked;
    public final Function0 onScanRetryClicked;
    public final Function1 onStreetNameChanged;
    public final Function1 onRegisterStreetNumberChanged;
    public final Function1 onStreetNumberChanged;
    public final Function1 onSurnameChanged;
    public final Function1 onZipCodeChanged;
    /**
     * A state value, not the observed holder: every replay passes this same object, so the values
     * drawn are those captured at construction.
     */
    public final DocumentReviewViewModel.State state;

    /**
     * The parameters arrive in the DocumentReviewBody argument order and are stored one-to-one, so
     * invoke can forward them without reordering.
     */
    public DocumentReviewScreenRenderer(DocumentReviewViewModel.State state, Function0 onExitClicked, Function0 onRetryFetchClicked, Function0 onContinueClicked, Function0 onScanRetryClicked, Function1 onGivenNameChanged, Function1 onSurnameChanged, Function1 onPersonalNumberChanged, Function1 onDateOfBirthChanged, Function0 onCitizenshipClicked, Function1 onDocumentNumberChanged, Function1 onExpiryDateChanged, Function1 onStreetNameChanged, Function1 onRegisterStreetNumberChanged, Function1 onStreetNumberChanged, Function1 onCityChanged, Function1 onZipCodeChanged, Function0 onCountryClicked, int changedFlags, int defaultFlags) {
        this.state = state;
        this.onExitClicked = onExitClicked;
        this.onRetryFetchClicked = onRetryFetchClicked;
        this.onContinueClicked = onContinueClicked;
        this.onScanRetryClicked = onScanRetryClicked;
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
        // changedArg is not read; only the composer differs between replays.
        DocumentReviewScreenKt.DocumentReviewBody(this.state, this.onExitClicked, this.onRetryFetchClicked, this.onContinueClicked, this.onScanRetryClicked, this.onGivenNameChanged, this.onSurnameChanged, this.onPersonalNumberChanged, this.onDateOfBirthChanged, this.onCitizenshipClicked, this.onDocumentNumberChanged, this.onExpiryDateChanged, this.onStreetNameChanged, this.onRegisterStreetNumberChanged, this.onStreetNumberChanged, this.onCityChanged, this.onZipCodeChanged, this.onCountryClicked, composer, RecomposeScopeImplKt.a(this.changedFlags | 1), RecomposeScopeImplKt.a(this.defaultFlags));
        return Unit.INSTANCE;
    }
}
