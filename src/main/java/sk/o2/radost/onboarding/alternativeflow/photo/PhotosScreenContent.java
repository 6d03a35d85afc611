/*
 * Two Compose lambdas share one PhotosViewModel. Variant 0 reads the view model's state and
 * renders PhotosScreenKt.PhotosContent with four callbacks bound to that view model. Variant 1
 * reruns PhotosScreenKt.PhotosScreen for the same view model. The one-argument constructor gives
 * variant 0, and the two-argument one gives variant 1 whatever int is passed.
 */
package sk.o2.radost.onboarding.alternativeflow.photo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class PhotosScreenContent implements Function2 {
    // 0: screen content, 1: recompose the whole screen.
    public final int variant;
    public final PhotosViewModel viewModel;

    public PhotosScreenContent(PhotosViewModel photosViewModel) {
        this.variant = 0;
        this.viewModel = photosViewModel;
    }

    public PhotosScreenContent(PhotosViewModel photosViewModel, int i) {
        this.variant = 1;
        this.viewModel = photosViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // Bit 0 of the flags, and whether the low two bits differ from 2, go to
                // composer.q; when it answers false nothing is drawn and composer.F() runs.
                // Example: flags 2 pass (0, false), flags 3 pass (1, true).
                if (!composer.q(iIntValue & 1, (iIntValue & 3) != 2)) {
                    composer.F();
                } else {
                    PhotosViewModel photosViewModel = this.viewModel;
                    // The current state value is taken during composition, so the content drawn
                    // below matches this snapshot.
                    PhotosViewModel.State state = (PhotosViewModel.State) SnapshotStateKt.a(photosViewModel.state, composer).getValue();
                    // Each callback is remembered and only recreated when the view model instance changes.
                    boolean zA = composer.A(photosViewModel);
                    Object objY = composer.y();
                    // The empty marker means the slot was never filled, which forces creation on
                    // the first composition.
                    Object obj3 = Composer.Companion.getEmpty();
                    // Slots are read in a fixed order: primary, secondary, thumbnail, back.
                    // Reordering or inserting steps would shift which stored value each y()
                    // returns.
                    if (zA || objY == obj3) {
                        objY = new PhotosScreenKt$PhotosScreen$1$1$1(0, photosViewModel, PhotosViewModel.class, "primaryButtonClicked", "primaryButtonClicked()V", 0);
                        composer.r(objY);
                    }
                    Function0 function0 = (Function0) (KFunction) objY;
                    boolean zA2 = composer.A(photosViewModel);
                    Object objY2 = composer.y();
                    if (zA2 || objY2 == obj3) {
                        objY2 = new PhotosScreenKt$PhotosScreen$1$2$1(0, photosViewModel, PhotosViewModel.class, "secondaryButtonClicked", "secondaryButtonClicked()V", 0);
                        composer.r(objY2);
                    }
                    Function0 function02 = (Function0) (KFunction) objY2;
                    boolean zA3 = composer.A(photosViewModel);
                    Object objY3 = composer.y();
                    if (zA3 || objY3 == obj3) {
                        // Arity 1 here because thumbnailClicked takes an int index; the other
                        // three references take no arguments.
                        objY3 = new PhotosScreenKt$PhotosScreen$1$3$1(1, photosViewModel, PhotosViewModel.class, "thumbnailClicked", "thumbnailClicked(I)V", 0);
                        composer.r(objY3);
                    }
                    Function1 function1 = (Function1) (KFunction) objY3;
                    boolean zA4 = composer.A(photosViewModel);
                    Object objY4 = composer.y();
                    if (zA4 || objY4 == obj3) {
                        objY4 = new PhotosScreenKt$PhotosScreen$1$4$1(0, photosViewModel, PhotosViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(objY4);
                    }
                    PhotosScreenKt.PhotosContent(state, function0, function02, function1, (Function0) (KFunction) objY4, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                // The flags are derived from the constant 1, not from the incoming int, which is
                // read and dropped.
                int iA = RecomposeScopeImplKt.a(1);
                PhotosScreenKt.PhotosScreen(this.viewModel, (Composer) obj, iA);
                return Unit.INSTANCE;
        }
    }
}
