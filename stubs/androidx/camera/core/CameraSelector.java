// Stand-in for CameraX (androidx.camera, not served; a device API): CameraSelector, which camera to bind (there is none to choose).
package androidx.camera.core;

public final class CameraSelector {

    private CameraSelector() {
    }

    public static final class Builder {

        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
