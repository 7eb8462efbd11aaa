// Stand-in for Tink's EciesAeadDemParams proto: the key template of the DEM.
package app.signal;

public final class DemParamsProto {
    private final ProtoMessage demKeyTemplate;

    public DemParamsProto(ProtoMessage demKeyTemplate) {
        this.demKeyTemplate = demKeyTemplate;
    }

    /**
     * Null passes through here; generated protobuf message getters give the default instance
     * instead.
     */
    public ProtoMessage getDemKeyTemplate() {
        return demKeyTemplate;
    }
}
