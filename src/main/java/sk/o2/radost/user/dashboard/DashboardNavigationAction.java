/*
 * Produces a Conductor Controller for the dashboard from the registry returned by
 * getControllerRegistry2, with kind choosing which factory is used.
 */
package sk.o2.radost.user.dashboard;

import com.bluelinelabs.conductor.Controller;

import kotlin.jvm.functions.Function0;

import sk.o2.radost.base.ui.ControllerExtKt;

public final class DashboardNavigationAction implements Function0 {
    public final int kind;
    public final DashboardController controller;

    public DashboardNavigationAction(DashboardController dashboardController, int i) {
        this.kind = i;
        this.controller = dashboardController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                DashboardController dashboardController = this.controller;
                // Kind 0 builds the target controller and passes the dashboard controller to
                // created.n0 before returning the new controller.
                Controller created = ControllerExtKt.getControllerRegistry2(dashboardController).createTargetController();
                created.n0(dashboardController);
                result = created;
                break;
            default:
                // Every kind other than 0 calls createController with false and returns its result
                // as is.
                result = ControllerExtKt.getControllerRegistry2(this.controller).createController(false);
                break;
        }
        return result;
    }
}
