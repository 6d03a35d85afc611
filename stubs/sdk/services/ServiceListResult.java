// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package services;

import java.util.List;

/** A customer's service list. */
public class ServiceListResult {
    public List<ServiceListEntry> entries;
}
