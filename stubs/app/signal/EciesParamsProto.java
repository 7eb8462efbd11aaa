// Stand-in for Tink's EciesAeadHkdfParams proto: KEM and DEM parameters and the point format number.
package app.signal;

public final class EciesParamsProto {
    private final KemParamsProto kemParams;
    private final DemParamsProto demParams;
    private final int pointFormat;

    public EciesParamsProto(KemParamsProto kemParams, DemParamsProto demParams, int pointFormat) {
        this.kemParams = kemParams;
        this.demParams = demParams;
        this.pointFormat = pointFormat;
    }

    /**
     * Null passes through here; generated protobuf message getters return the default instance
     * instead.
     */
    public KemParamsProto getKemParams() {
        return kemParams;
    }

    public DemParamsProto getDemParams() {
        return demParams;
    }

    public int getPointFormat() {
        return pointFormat;
    }
}
