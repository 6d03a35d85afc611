/*
 * Adapts two screens' content calls to one two-argument callable: a composer and a change value go
 * in, and Unit comes back after the content function runs. Each constructor fixes mode and fills
 * the same nine fields, so one field can hold a text-change handler for the address screen or a
 * click handler for the roaming screen. invoke branches on mode and casts the fields back to the
 * types that constructor stored. It then passes them on in the order the constructor received
 * them.
 */
package sk.o2.radost.onboarding.alternativeflow.information;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.user.roaming.zone2.RoamingZone2ScreenKt;
import sk.o2.radost.user.roaming.zone2.RoamingZone2ViewModel;

public final class AddressRoamingScreenLambda implements Function2 {
    /**
     * Set to 0 by the address constructor and 1 by the roaming constructor; invoke treats every
     * value other than 0 as the roaming case.
     */
    public final int mode;
    public final Function0 onFirstClick;
    public final Function1 onFirstChange;
    /**
     * Typed as plain Function so it can carry a Function1 in mode 0 and a Function0 in mode 1, as
     * onSecondChange and onThirdChange also do; the casts in invoke hold only while mode matches
     * the constructor that filled them.
     */
    public final Function onFourthChange;
    public final Function0 onSecondClick;
    public final Function onSecondChange;
    public final Function0 onThirdClick;
    public final Function onThirdChange;
    public final Object state;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int currentMode = this.mode;
        Function fourthChange = this.onFourthChange;
        Function thirdChange = this.onThirdChange;
        Function1 firstChange = this.onFirstChange;
        Object stateValue = this.state;
        switch (currentMode) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                // Address order: the state, four text handlers (street name, street number, city,
                // zip code), then the country, confirm and back clicks.
                CustomerAddressScreenKt.CustomerAddressContent((CustomerAddressViewModel.State) stateValue, firstChange, (Function1) this.onSecondChange, (Function1) thirdChange, (Function1) fourthChange, this.onFirstClick, this.onSecondClick, this.onThirdClick, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                ((Number) changed).intValue();
                Function0 firstClick = this.onFirstClick;
                Function0 secondClick = this.onSecondClick;
                Function0 thirdClick = this.onThirdClick;
                // In this mode onSecondChange, onThirdChange and onFourthChange hold the roaming
                // constructor's fourthClick, fifthClick and sixthClick, which is why the casts to
                // Function0 succeed.
                Function0 secondCallback = (Function0) this.onSecondChange;
                Function0 thirdCallback = (Function0) thirdChange;
                Function0 fourthCallback = (Function0) fourthChange;
                // The single Function1, change, goes in seventh place, between the fifth and sixth
                // click handlers, matching the roaming constructor's parameter order.
                RoamingZone2ScreenKt.RoamingZone2Content((RoamingZone2ViewModel.State) stateValue, firstClick, secondClick, thirdClick, secondCallback, thirdCallback, firstChange, fourthCallback, composer2, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }

    public AddressRoamingScreenLambda(CustomerAddressViewModel.State state, Function1 onStreetNameChanged, Function1 onStreetNumberChanged, Function1 onCityChanged, Function1 onZipCodeChanged, Function0 onCountryClick, Function0 onConfirmClick, Function0 onBackClick, int i) {
        this.mode = 0;
        this.state = state;
        this.onFirstChange = onStreetNameChanged;
        this.onSecondChange = onStreetNumberChanged;
        this.onThirdChange = onCityChanged;
        this.onFourthChange = onZipCodeChanged;
        this.onFirstClick = onCountryClick;
        this.onSecondClick = onConfirmClick;
        this.onThirdClick = onBackClick;
    }

    public AddressRoamingScreenLambda(RoamingZone2ViewModel.State state, Function0 firstClick, Function0 secondClick, Function0 thirdClick, Function0 fourthClick, Function0 fifthClick, Function1 change, Function0 sixthClick, int i) {
        this.mode = 1;
        this.state = state;
        this.onFirstClick = firstClick;
        this.onSecondClick = secondClick;
        this.onThirdClick = thirdClick;
        this.onSecondChange = fourthClick;
        this.onThirdChange = fifthClick;
        this.onFirstChange = change;
        this.onFourthChange = sixthClick;
    }
}
