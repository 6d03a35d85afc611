/*
 * Adapts the liveness check screen to a two-argument function that takes a Composer and an int of
 * change flags and returns Unit. Built with only the view model, it runs branch 0, which reads the
 * view model's current state, prepares callbacks bound to six view model methods and passes them
 * with the state to ScreenBody. Built with the extra int, it runs the other branch, which calls
 * LivenessCheckScreen with the same view model. The branch is fixed when the object is built,
 * because both fields are final.
 */
package sk.o2.radost.onboarding.facereco.livenesscheck;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.base.EnvironmentConfigHolder;
import sk.o2.facereco.livenesscheck.LivenessCheckViewModel;

public final class LivenessCheckComposable implements Function2 {
    /**
     * The two constructors set this to 0 or 1, and nothing changes it afterwards. invoke switches
     * on it, and any value other than 0 takes the default path.
     */
    public final int branch;
    public final LivenessCheckViewModel viewModel;

    // The int parameter only selects this overload, which always uses branch 1.
    public LivenessCheckComposable(LivenessCheckViewModel livenessCheckViewModel, int i) {
        this.branch = 1;
        this.viewModel = livenessCheckViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int m;
        switch (this.branch) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The second argument is true unless the low two bits of the flags equal 2. Flags
                // 6 give 6 & 3 = 2, so false, while flags 7 give 3, so true. The body is built
                // only when this call returns true.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    LivenessCheckViewModel livenessCheckViewModel = this.viewModel;
                    // The state is read once per pass, before any callback is prepared, and that
                    // same value goes to ScreenBody as its first argument.
                    LivenessCheckViewModel.State state = (LivenessCheckViewModel.State) SnapshotStateKt.a(livenessCheckViewModel.stateFlow, composer).getValue();
                    EnvironmentConfigHolder.getEnvironmentConfig();
                    boolean A = composer.A(livenessCheckViewModel);
                    Object y = composer.y();
                    // A new method reference replaces y only when A returns true for the view
                    // model or y equals Composer.Companion.a. Otherwise the object from y is
                    // reused, and r receives only a freshly built reference. The five blocks below
                    // repeat this pattern.
                    if (A || y == Composer.Companion.a) {
                        // The leading 1 matches the single List parameter in the signature string.
                        // The no-argument references below pass 0 and are cast to Function0.
                        y = new LivenessCheckScreenKt$LivenessCheckScreen$1$1$1(1, livenessCheckViewModel, LivenessCheckViewModel.class, "segmentImagesGenerated", "segmentImagesGenerated(Ljava/util/List;)V", 0);
                        composer.r(y);
                    }
                    Function1 function1 = (Function1) ((KFunction) y);
                    boolean A2 = composer.A(livenessCheckViewModel);
                    Object y2 = composer.y();
                    if (A2 || y2 == Composer.Companion.a) {
                        y2 = new LivenessCheckScreenKt$LivenessCheckScreen$1$2$1(0, livenessCheckViewModel, LivenessCheckViewModel.class, "segmentImagesGenerationFailed", "segmentImagesGenerationFailed()V", 0);
                        composer.r(y2);
                    }
                    Function0 function0 = (Function0) ((KFunction) y2);
                    boolean A3 = composer.A(livenessCheckViewModel);
                    Object y3 = composer.y();
                    if (A3 || y3 == Composer.Companion.a) {
                        y3 = new LivenessCheckScreenKt$LivenessCheckScreen$1$3$1(0, livenessCheckViewModel, LivenessCheckViewModel.class, "cameraPermissionDenied", "cameraPermissionDenied()V", 0);
                        composer.r(y3);
                    }
                    Function0 function02 = (Function0) ((KFunction) y3);
                    boolean A4 = composer.A(livenessCheckViewModel);
                    Object y4 = composer.y();
                    if (A4 || y4 == Composer.Companion.a) {
                        y4 = new LivenessCheckScreenKt$LivenessCheckScreen$1$4$1(0, livenessCheckViewModel, LivenessCheckViewModel.class, "retryClicked", "retryClicked()V", 0);
                        composer.r(y4);
                    }
                    Function0 function03 = (Function0) ((KFunction) y4);
                    boolean A5 = composer.A(livenessCheckViewModel);
                    Object y5 = composer.y();
                    if (A5 || y5 == Composer.Companion.a) {
                        y5 = new LivenessCheckScreenKt$LivenessCheckScreen$1$5$1(0, livenessCheckViewModel, LivenessCheckViewModel.class, "dummySegmentImagesGenerated", "dummySegmentImagesGenerated()V", 0);
                        composer.r(y5);
                    }
                    Function0 function04 = (Function0) ((KFunction) y5);
                    boolean A6 = composer.A(livenessCheckViewModel);
                    Object y6 = composer.y();
                    if (A6 || y6 == Composer.Companion.a) {
                        y6 = new LivenessCheckScreenKt$LivenessCheckScreen$1$6$1(0, livenessCheckViewModel, LivenessCheckViewModel.class, "exitClicked", "exitClicked()V", 0);
                        composer.r(y6);
                    }
                    // The arguments keep a fixed order: the state, false, the list callback, then
                    // the failure, permission-denied, retry, dummy-images and exit callbacks.
                    // Swapping two Function0 values would still compile but would route calls to
                    // the wrong view model method.
                    LivenessCheckScreenKt.ScreenBody(state, false, function1, function0, function02, function03, function04, (Function0) ((KFunction) y6), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // The forwarded flags come from the constant 9, not from the incoming int.
                m = RecomposeScopeImplKt.updateChangedFlags(9);
                LivenessCheckScreenKt.LivenessCheckScreen(this.viewModel, composer2, m);
                return Unit.INSTANCE;
        }
    }

    public LivenessCheckComposable(LivenessCheckViewModel livenessCheckViewModel) {
        this.branch = 0;
        this.viewModel = livenessCheckViewModel;
    }
}
