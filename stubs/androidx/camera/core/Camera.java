// Stand-in for CameraX (androidx.camera, not served; a device API): Camera, a bound camera.
package androidx.camera.core;

public interface Camera {

    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
