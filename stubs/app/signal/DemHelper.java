// Stand-in for Tink's EciesAeadHkdfDemHelper: the DEM made from a key template.
package app.signal;

public final class DemHelper {
    public final ProtoMessage keyTemplate;

    public DemHelper(ProtoMessage keyTemplate) {
        this.keyTemplate = keyTemplate;
    }
}
