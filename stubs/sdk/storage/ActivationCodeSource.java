// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package storage;

/** Where the SDK keeps the activation code that the system's LPA asks the carrier service for. */
public interface ActivationCodeSource {
    String getActivationCode();
}
