// Stand-in for Gson's JsonElement.
package app.model;

public abstract class AbstractValue {
}
