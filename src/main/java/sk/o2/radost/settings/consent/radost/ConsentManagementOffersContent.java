/*
 * Adapts the consent offers screen to a function of a Composer and an int, with the behaviour
 * chosen by kind. Kind 0 reads the current ConsentManagementOffer from the held state and passes
 * it to ConsentManagementOffersScreenContent. With it go three method references to the view
 * model: backClicked, termsClicked and channelChecked. Kind 1 calls the held controller's Content
 * with the view model. Each constructor pairs a kind with the matching holder type, and invoke
 * casts holder according to kind.
 */
package sk.o2.radost.settings.consent.radost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

import sk.o2.radost.settings.consent.model.ConsentManagementOffer;

public final class ConsentManagementOffersContent implements Function2 {
    // 0: screen content driven by the offer state, 1: recomposition of the controller content
    public final int kind;
    /**
     * Holds a MutableState for kind 0 or a ConsentManagementOffersController for kind 1; a holder
     * of the other type would make the cast in invoke throw ClassCastException.
     */
    public final Object holder;
    public final ConsentManagementOffersViewModel viewModel;

    /**
     * Selects kind 1 and keeps the controller as the holder; the view model is later handed to the
     * controller's Content.
     */
    public ConsentManagementOffersContent(ConsentManagementOffersController controller, ConsentManagementOffersViewModel viewModel, int unused) {
        kind = 1;
        this.holder = controller;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                {
                    State state = (State) this.holder;
                    Composer composer = (Composer) p0;
                    int changed = (Integer) p1;
                    // The second argument is true unless the low two bits of changed equal 2:
                    // changed 2 gives false, while 0, 1 and 3 give true. When q returns false, the
                    // else branch calls F and nothing is built.
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        ConsentManagementOffer offer = (ConsentManagementOffer) state.getValue();
                        ConsentManagementOffersViewModel viewModel = this.viewModel;
                        boolean invalid = composer.A(viewModel);
                        Object value = composer.y();
                        Object empty = Composer.Companion.a;
                        // A new reference is built and passed to r only when A(viewModel) is true
                        // or y() returned Composer.Companion.a; otherwise the value from y() is
                        // reused. The same check, build and store steps repeat for each callback
                        // in a fixed order: back, terms, channel.
                        if (invalid || value == empty) {
                            // The leading 0 matches the arity of backClicked()V, which takes no
                            // parameters, so the reference is later cast to Function0.
                            ConsentManagementOffersScreenKt$ConsentManagementOffersScreen$1$1$1 backClicked = new ConsentManagementOffersScreenKt$ConsentManagementOffersScreen$1$1$1(0,
                                    viewModel, ConsentManagementOffersViewModel.class, "backClicked", "backClicked()V", 0);
                            composer.r(backClicked);
                            value = backClicked;
                        }
                        Function0 function0 = (Function0) (KFunction) value;
                        boolean invalid2 = composer.A(viewModel);
                        Object value2 = composer.y();
                        if (invalid2 || value2 == empty) {
                            // Arity 1 matches the single Url parameter of termsClicked, so this
                            // reference is used as a Function1.
                            ConsentManagementOffersScreenKt$ConsentManagementOffersScreen$1$2$1 termsClicked = new ConsentManagementOffersScreenKt$ConsentManagementOffersScreen$1$2$1(1,
                                    viewModel, ConsentManagementOffersViewModel.class, "termsClicked",
                                    "termsClicked(Lsk/o2/url/Url;)V", 0);
                            composer.r(termsClicked);
                            value2 = termsClicked;
                        }
                        Function1 function1 = (Function1) (KFunction) value2;
                        boolean invalid3 = composer.A(viewModel);
                        Object value3 = composer.y();
                        if (invalid3 || value3 == empty) {
                            // Arity 4 matches the four parameters in the signature: a Channel, a
                            // boolean and two Strings, hence the later cast to Function4.
                            ConsentManagementOffersScreenKt$ConsentManagementOffersScreen$1$3$1 channelChecked = new ConsentManagementOffersScreenKt$ConsentManagementOffersScreen$1$3$1(4,
                                    viewModel, ConsentManagementOffersViewModel.class, "channelChecked",
                                    "channelChecked(Lsk/o2/approvals/Channel;ZLjava/lang/String;Ljava/lang/String;)V",
                                    0);
                            composer.r(channelChecked);
                            value3 = channelChecked;
                        }
                        ConsentManagementOffersScreenKt.ConsentManagementOffersScreenContent(offer, function0, function1, (Function4) (KFunction) value3,
                                composer, 0);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ConsentManagementOffersController controller = (ConsentManagementOffersController) this.holder;
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    // The flags are always RecomposeScopeImplKt.a(1), whatever p1 holds; p1 is
                    // only cast to Integer, which throws if it is anything else.
                    int flags = RecomposeScopeImplKt.a(1);
                    controller.Content(this.viewModel, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    public ConsentManagementOffersContent(ConsentManagementOffersViewModel viewModel, MutableState state) {
        kind = 0;
        this.viewModel = viewModel;
        this.holder = state;
    }
}
