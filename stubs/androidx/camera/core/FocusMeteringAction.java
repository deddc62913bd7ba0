// Stand-in for CameraX (androidx.camera, not served; a device API): FocusMeteringAction, a focus request.
package androidx.camera.core;

public final class FocusMeteringAction {

    private FocusMeteringAction() {
    }

    public static class Builder {

        public Builder(MeteringPoint point) {
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction();
        }
    }
}
