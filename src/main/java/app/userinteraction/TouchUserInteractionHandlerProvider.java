/*
 * Supplies a TouchUserInteractionHandler from a UserInteractionHandlerFactoryImpl in one of two
 * ways, chosen by the variant fixed at construction.
 */
package app.userinteraction;

import com.dynatrace.agent.userinteraction.handler.TouchUserInteractionHandler;
import com.dynatrace.agent.userinteraction.handler.UserInteractionHandlerFactoryImpl;

import kotlin.jvm.functions.Function0;

public final class TouchUserInteractionHandlerProvider implements Function0 {
    public final int variant;
    public final UserInteractionHandlerFactoryImpl factory;

    public TouchUserInteractionHandlerProvider(UserInteractionHandlerFactoryImpl userInteractionHandlerFactoryImpl, int variant) {
        this.variant = variant;
        this.factory = userInteractionHandlerFactoryImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Builds a new handler on every call from the factory's fields a through e, so
                // repeated invokes return distinct instances.
                UserInteractionHandlerFactoryImpl userInteractionHandlerFactoryImpl = this.factory;
                return new TouchUserInteractionHandler(userInteractionHandlerFactoryImpl.a, userInteractionHandlerFactoryImpl.b, userInteractionHandlerFactoryImpl.c, userInteractionHandlerFactoryImpl.d, userInteractionHandlerFactoryImpl.e);
            default:
                // Any variant other than 0 returns f.getValue() cast to
                // TouchUserInteractionHandler; a value of any other type would throw
                // ClassCastException.
                return (TouchUserInteractionHandler) this.factory.f.getValue();
        }
    }
}
