// Stand-in for androidx.camera (not served): the Camera2-backed CameraX configuration.
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

public final class Camera2Config {
    private Camera2Config() {
    }

    public static CameraXConfig defaultConfig() {
        // Returns a config holding only a label, while the library's config carries the Camera2
        // camera factories.
        return new CameraXConfig("camera2");
    }
}
