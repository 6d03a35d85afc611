// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package api.model;

import model.ProfileListItem;

/** One entry of the action list of a CommonResponse: a profile as the activation server lists it. */
public class CommonAction extends ProfileListItem {
}
