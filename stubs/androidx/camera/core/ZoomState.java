// Stand-in for CameraX (androidx.camera, not served; a device API): ZoomState.
package androidx.camera.core;

public interface ZoomState {

    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();

    float getLinearZoom();
}
