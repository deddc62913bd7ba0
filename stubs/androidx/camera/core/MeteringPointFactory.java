// Stand-in for CameraX (androidx.camera, not served; a device API): MeteringPointFactory, turning view coordinates into metering points.
package androidx.camera.core;

public class MeteringPointFactory {

    public final MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint();
    }
}
