/*
 * Lists order actions, each carrying the exact string used for it in JSON; toString returns that
 * string, and OperationTypeAdapter is attached for Gson conversion.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(OperationTypeAdapter.class)
public enum OrderAction {
  NONE("none"),
  ADD("add"),
  CANCEL("cancel"),
  SUSPEND("suspend"),
  SWAP("swap"),
  CHANGESIM("changeSIM"),
  REPLACESIM("replaceSIM");

  public final String value;

  OrderAction(String value) {
    this.value = value;
  }

  @Override
  public final String toString() {
    return String.valueOf(value);
  }
}
