// Stand-in for CameraX (androidx.camera, not served; a device API): CameraInfo, the torch and zoom state of a camera.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {

    /** 0 = off, 1 = on. */
    LiveData<Integer> getTorchState();

    LiveData<ZoomState> getZoomState();

    boolean hasFlashUnit();
}
