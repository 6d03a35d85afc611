/*
 * Connects the document review view model to its composable screen in one of two modes, chosen by
 * which constructor built the object. Built with the view model and its observed state holder,
 * invoke reads the current state and builds or reuses seventeen callbacks bound to view model
 * methods. It then hands the state and the callbacks to DocumentReviewScreenKt.DocumentReviewBody.
 * Built with a controller, invoke only calls that controller's Content with the view model. The
 * variant field, fixed at construction, picks the branch, and captured must hold the type that
 * branch casts it to.
 */
package sk.o2.radost.onboarding.facereco.documentreview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.facereco.documentreview.DocumentReviewViewModel;

// Variant 0 renders the screen from the observed view model state;
// variant 1 restarts the controller's content composition.
public final class DocumentReviewContent implements Function2 {
    /**
     * Fixed at construction and never changed: the state-holder constructor sets 0 and the
     * controller constructor sets 1, so invoke only ever sees these two values.
     */
    public final int variant;
    /**
     * Used by both branches: on variant 0 every callback is bound to it and it is the value passed
     * to each A check; on variant 1 it is handed to the controller's Content.
     */
    public final DocumentReviewViewModel viewModel;
    // Observed state for variant 0, owning controller for variant 1.
    public final Object captured;

    /**
     * Sets variant 0, which pairs captured with the state holder that invoke's first branch casts
     * to State.
     */
    public DocumentReviewContent(DocumentReviewViewModel viewModel, MutableState state) {
        this.variant = 0;
        this.viewModel = viewModel;
        this.captured = state;
    }

    /**
     * Returns Unit on both paths; the result of the composition exists only as calls made on the
     * composer.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                // This cast holds only because variant 0 is set solely by the constructor that
                // stores a MutableState in captured.
                State stateHolder = (State) this.captured;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The two arguments come from the changed bits. For changed = 6 they are 0 and
                // false, because 6 & 3 is 2. For changed = 7 they are 1 and true. When q returns
                // false, the state is not read, no callback is built, and only F is called.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // The state is read through getValue inside the rendering branch, so each pass
                    // renders the holder's value at that moment rather than a copy kept by this
                    // object.
                    DocumentReviewViewModel.State value = (DocumentReviewViewModel.State) stateHolder.getValue();
                    DocumentReviewViewModel viewModel = this.viewModel;
                    // Every callback block follows one pattern. A is asked about the view model
                    // and y yields a candidate. A new bound reference is built and passed to r
                    // only when A returned true or the candidate is the same object as empty.
                    // Otherwise the candidate from y is what reaches DocumentReviewBody. The order
                    // of these blocks fixes the order of the A, y and r calls made on the
                    // composer.
                    boolean exitStale = composer.A(viewModel);
                    Object onExitClicked = composer.y();
                    // One sentinel object is read once and compared by identity in all seventeen
                    // blocks.
                    Object empty = Composer.Companion.a;
                    if (exitStale || onExitClicked == empty) {
                        // The leading 0 matches the ()V descriptor, meaning no parameters, and
                        // pairs with the Function0 cast at the DocumentReviewBody call. The
                        // one-argument callbacks below use 1 and are cast to Function1.
                        onExitClicked = new DocumentReviewScreenKt$DocumentReviewScreen$1$1$1(0, viewModel, DocumentReviewViewModel.class, "exitClicked", "exitClicked()V", 0);
                        composer.r(onExitClicked);
                    }
                    boolean retryFetchStale = composer.A(viewModel);
                    Object onRetryFetchClicked = composer.y();
                    if (retryFetchStale || onRetryFetchClicked == empty) {
                        onRetryFetchClicked = new DocumentReviewScreenKt$DocumentReviewScreen$1$2$1(0, viewModel, DocumentReviewViewModel.class, "retryFetchClicked", "retryFetchClicked()V", 0);
                        composer.r(onRetryFetchClicked);
                    }
                    boolean continueStale = composer.A(viewModel);
                    Object onContinueClicked = composer.y();
                    if (continueStale || onContinueClicked == empty) {
                        onContinueClicked = new DocumentReviewScreenKt$DocumentReviewScreen$1$3$1(0, viewModel, DocumentReviewViewModel.class, "continueClicked", "continueClicked()V", 0);
                        composer.r(onContinueClicked);
                    }
                    boolean scanRetryStale = composer.A(viewModel);
                    Object onScanRetryClicked = composer.y();
                    if (scanRetryStale || onScanRetryClicked == empty) {
                        onScanRetryClicked = new DocumentReviewScreenKt$DocumentReviewScreen$1$4$1(0, viewModel, DocumentReviewViewModel.class, "scanRetryClicked", "scanRetryClicked()V", 0);
                        composer.r(onScanRetryClicked);
                    }
                    boolean givenNameStale = composer.A(viewModel);
                    Object onGivenNameChanged = composer.y();
                    if (givenNameStale || onGivenNameChanged == empty) {
                        // The (Ljava/lang/String;)V descriptor means the value passed to this
                        // callback goes straight to givenNameChanged as a String. The later
                        // field-change blocks work the same way.
                        onGivenNameChanged = new DocumentReviewScreenKt$DocumentReviewScreen$1$5$1(1, viewModel, DocumentReviewViewModel.class, "givenNameChanged", "givenNameChanged(Ljava/lang/String;)V", 0);
                        composer.r(onGivenNameChanged);
                    }
                    boolean surnameStale = composer.A(viewModel);
                    Object onSurnameChanged = composer.y();
                    if (surnameStale || onSurnameChanged == empty) {
                        onSurnameChanged = new DocumentReviewScreenKt$DocumentReviewScreen$1$6$1(1, viewModel, DocumentReviewViewModel.class, "surnameChanged", "surnameChanged(Ljava/lang/String;)V", 0);
                        composer.r(onSurnameChanged);
                    }
                    boolean personalNumberStale = composer.A(viewModel);
                    Object onPersonalNumberChanged = composer.y();
                    if (personalNumberStale || onPersonalNumberChanged == empty) {
                        onPersonalNumberChanged = new DocumentReviewScreenKt$DocumentReviewScreen$1$7$1(1, viewModel, DocumentReviewViewModel.class, "personalNumberChanged", "personalNumberChanged(Ljava/lang/String;)V", 0);
                        composer.r(onPersonalNumberChanged);
                    }
                    boolean dateOfBirthStale = composer.A(viewModel);
                    Object onDateOfBirthChanged = composer.y();
                    if (dateOfBirthStale || onDateOfBirthChanged == empty) {
                        onDateOfBirthChanged = new DocumentReviewScreenKt$DocumentReviewScreen$1$8$1(1, viewModel, DocumentReviewViewModel.class, "dateOfBirthChanged", "dateOfBirthChanged(Ljava/lang/String;)V", 0);
                        composer.r(onDateOfBirthChanged);
                    }
                    boolean citizenshipStale = composer.A(viewModel);
                    Object onCitizenshipClicked = composer.y();
                    if (citizenshipStale || onCitizenshipClicked == empty) {
                        // citizenshipClicked takes no argument even though it sits among the field
                        // editors, so it fills a Function0 slot between the date-of-birth and
                        // document-number callbacks.
                        onCitizenshipClicked = new DocumentReviewScreenKt$DocumentReviewScreen$1$9$1(0, viewModel, DocumentReviewViewModel.class, "citizenshipClicked", "citizenshipClicked()V", 0);
                        composer.r(onCitizenshipClicked);
                    }
                    boolean documentNumberStale = composer.A(viewModel);
                    Object onDocumentNumberChanged = composer.y();
                    if (documentNumberStale || onDocumentNumberChanged == empty) {
                        onDocumentNumberChanged = new DocumentReviewScreenKt$DocumentReviewScreen$1$10$1(1, viewModel, DocumentReviewViewModel.class, "documentNumberChanged", "documentNumberChanged(Ljava/lang/String;)V", 0);
                        composer.r(onDocumentNumberChanged);
                    }
                    boolean expiryDateStale = composer.A(viewModel);
                    Object onExpiryDateChanged = composer.y();
                    if (expiryDateStale || onExpiryDateChanged == empty) {
                        onExpiryDateChanged = new DocumentReviewScreenKt$DocumentReviewScreen$1$11$1(1, viewModel, DocumentReviewViewModel.class, "expiryDateChanged", "expiryDateChanged(Ljava/lang/String;)V", 0);
                        composer.r(onExpiryDateChanged);
                    }
                    boolean streetNameStale = composer.A(viewModel);
                    Object onStreetNameChanged = composer.y();
                    if (streetNameStale || onStreetNameChanged == empty) {
                        onStreetNameChanged = new DocumentReviewScreenKt$DocumentReviewScreen$1$12$1(1, viewModel, DocumentReviewViewModel.class, "streetNameChanged", "streetNameChanged(Ljava/lang/String;)V", 0);
                        composer.r(onStreetNameChanged);
                    }
                    boolean registerStreetNumberStale = composer.A(viewModel);
                    Object onRegisterStreetNumberChanged = composer.y();
                    if (registerStreetNumberStale || onRegisterStreetNumberChanged == empty) {
                        onRegisterStreetNumberChanged = new DocumentReviewScreenKt$DocumentReviewScreen$1$13$1(1, viewModel, DocumentReviewViewModel.class, "registerStreetNumberChanged", "registerStreetNumberChanged(Ljava/lang/String;)V", 0);
                        composer.r(onRegisterStreetNumberChanged);
                    }
                    boolean streetNumberStale = composer.A(viewModel);
                    Object onStreetNumberChanged = composer.y();
                    if (streetNumberStale || onStreetNumberChanged == empty) {
                        onStreetNumberChanged = new DocumentReviewScreenKt$DocumentReviewScreen$1$14$1(1, viewModel, DocumentReviewViewModel.class, "streetNumberChanged", "streetNumberChanged(Ljava/lang/String;)V", 0);
                        composer.r(onStreetNumberChanged);
                    }
                    boolean cityStale = composer.A(viewModel);
                    Object onCityChanged = composer.y();
                    if (cityStale || onCityChanged == empty) {
                        onCityChanged = new DocumentReviewScreenKt$DocumentReviewScreen$1$15$1(1, viewModel, DocumentReviewViewModel.class, "cityChanged", "cityChanged(Ljava/lang/String;)V", 0);
                        composer.r(onCityChanged);
                    }
                    boolean zipCodeStale = composer.A(viewModel);
                    Object onZipCodeChanged = composer.y();
                    if (zipCodeStale || onZipCodeChanged == empty) {
                        onZipCodeChanged = new DocumentReviewScreenKt$DocumentReviewScreen$1$16$1(1, viewModel, DocumentReviewViewModel.class, "zipCodeChanged", "zipCodeChanged(Ljava/lang/String;)V", 0);
                        composer.r(onZipCodeChanged);
                    }
                    boolean countryStale = composer.A(viewModel);
                    Object onCountryClicked = composer.y();
                    if (countryStale || onCountryClicked == empty) {
                        // The last block. Like citizenshipClicked and the four screen actions, it
                        // builds a no-argument reference, making six Function0 callbacks against
                        // eleven Function1 callbacks.
                        onCountryClicked = new DocumentReviewScreenKt$DocumentReviewScreen$1$17$1(0, viewModel, DocumentReviewViewModel.class, "countryClicked", "countryClicked()V", 0);
                        composer.r(onCountryClicked);
                    }
                    // The argument order must match DocumentReviewBody's parameters: the state,
                    // the exit, retry-fetch, continue and scan-retry actions, then the field
                    // callbacks, then the composer and the literal flags 8 and 0.
                    // DocumentReviewScreenRenderer forwards the same seventeen callbacks in this
                    // same order.
                    DocumentReviewScreenKt.DocumentReviewBody(value, (Function0) onExitClicked, (Function0) onRetryFetchClicked, (Function0) onContinueClicked, (Function0) onScanRetryClicked, (Function1) onGivenNameChanged, (Function1) onSurnameChanged, (Function1) onPersonalNumberChanged, (Function1) onDateOfBirthChanged, (Function0) onCitizenshipClicked, (Function1) onDocumentNumberChanged, (Function1) onExpiryDateChanged, (Function1) onStreetNameChanged, (Function1) onRegisterStreetNumberChanged, (Function1) onStreetNumberChanged, (Function1) onCityChanged, (Function1) onZipCodeChanged, (Function0) onCountryClicked, composer, 8, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            // Only the second constructor sets a non-zero variant, and it stores a
            // DocumentReviewController in captured, so this cast matches what was stored.
            default: {
                DocumentReviewController controller = (DocumentReviewController) this.captured;
                Composer composer = (Composer) composerArg;
                // changedArg is not read on this path; the controller gets the view model and a
                // value built from the constant 1.
                controller.Content(this.viewModel, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets variant 1, routing invoke to the branch that calls the controller's Content with the
     * stored view model.
     */
    public DocumentReviewContent(DocumentReviewController controller, DocumentReviewViewModel viewModel, int flags) {
        this.variant = 1;
        this.captured = controller;
        this.viewModel = viewModel;
    }
}
