/*
 * Carries a customer information state and eleven callbacks. When called with a composer and a
 * change value, it passes them all to CustomerInformationContent and returns Unit. The constructor
 * and invoke use the same parameter order, so the fields work as a fixed bundle captured once and
 * replayed on each call.
 */
package sk.o2.radost.onboarding.alternativeflow.information;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomerInformationContentLambda implements Function2 {
    public final Function0 onBackClick;
    public final Function0 onConfirmClick;
    /**
     * Six Function1 fields take text changes (name, surname, ID number, birth number, birth date,
     * valid-to). The five Function0 fields are the nationality, residence, document, confirm and
     * back actions.
     */
    public final Function1 onBirthDateChanged;
    public final Function1 onBirthNumberChanged;
    public final Function0 onDocumentClick;
    public final Function1 onIdNumberChanged;
    public final Function1 onNameChanged;
    public final Function0 onNationalityClick;
    public final Function0 onResidenceClick;
    public final Function1 onSurnameChanged;
    public final Function1 onValidToChanged;
    public final CustomerInformationViewModel.State state;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Number) changed).intValue();
        // The callbacks go in constructor order: the six text handlers first, then nationality,
        // residence, document, confirm and back.
        CustomerInformationScreenKt.CustomerInformationContent(this.state, this.onNameChanged, this.onSurnameChanged, this.onIdNumberChanged, this.onBirthNumberChanged, this.onBirthDateChanged, this.onValidToChanged, this.onNationalityClick, this.onResidenceClick, this.onDocumentClick, this.onConfirmClick, this.onBackClick, composer, RecomposeScopeImplKt.a(1));
        return Unit.INSTANCE;
    }

    /**
     * The trailing int i is not stored, and no argument is checked, so a null callback reaches the
     * content unchanged.
     */
    public CustomerInformationContentLambda(CustomerInformationViewModel.State state, Function1 onNameChanged, Function1 onSurnameChanged, Function1 onIdNumberChanged, Function1 onBirthNumberChanged, Function1 onBirthDateChanged, Function1 onValidToChanged, Function0 onNationalityClick, Function0 onResidenceClick, Function0 onDocumentClick, Function0 onConfirmClick, Function0 onBackClick, int i) {
        this.state = state;
        this.onNameChanged = onNameChanged;
        this.onSurnameChanged = onSurnameChanged;
        this.onIdNumberChanged = onIdNumberChanged;
        this.onBirthNumberChanged = onBirthNumberChanged;
        this.onBirthDateChanged = onBirthDateChanged;
        this.onValidToChanged = onValidToChanged;
        this.onNationalityClick = onNationalityClick;
        this.onResidenceClick = onResidenceClick;
        this.onDocumentClick = onDocumentClick;
        this.onConfirmClick = onConfirmClick;
        this.onBackClick = onBackClick;
    }
}
