package sk.o2.radost.onboarding.alternativeflow.photo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sk.o2.radost.base.ui.DefaultErrorDialogController;

public final class PhotoDetailCallbacks implements Function0 {
    // 0: delete the shown photo, 1: close the screen, otherwise: build an error dialog for the held throwable.
    public final int variant;
    /**
     * Its type must match variant: the view model for 0, the controller for 1, a Throwable
     * otherwise, or the cast throws.
     */
    public final Object target;

    public PhotoDetailCallbacks(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                PhotoDetailViewModel photoDetailViewModel = (PhotoDetailViewModel) this.target;
                // The path is read once, at click time. With no photo path the click does nothing.
                String str = ((PhotoDetailViewModel.State) photoDetailViewModel.getState().getValue()).getPhotoFilePath();
                if (str != null) {
                    photoDetailViewModel.deleteButtonClicked();
                }
                return Unit.INSTANCE;
            case 1:
                ((PhotoDetailController) this.target).closeScreen();
                return Unit.INSTANCE;
            // Unlike the other variants, this returns the dialog controller rather than Unit.
            default:
                return new DefaultErrorDialogController((Throwable) this.target);
        }
    }
}
