/*
 * Firebase component factory whose create passes the ComponentContainer to TransportRegistrar.a
 * and returns the result; the static colorBurn returns BlendMode.COLOR_BURN.
 */
package firebase;

import android.graphics.BlendMode;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class FirebaseTransportFactory implements ComponentFactory {

    public static BlendMode colorBurn() {
        return BlendMode.COLOR_BURN;
    }

    @Override
    public Object create(ComponentContainer container) {
        return TransportRegistrar.a(container);
    }
}
