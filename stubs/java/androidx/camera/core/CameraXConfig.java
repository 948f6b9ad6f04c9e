// Stand-in for androidx.camera (not served): the CameraX configuration an Application provides.
package androidx.camera.core;

public final class CameraXConfig {
    private final String mImplementation;

    /**
     * This constructor is public and keeps only a name, while CameraX builds its configs through
     * CameraXConfig.Builder.
     */
    public CameraXConfig(String implementation) {
        mImplementation = implementation;
    }

    @Override
    public String toString() {
        return "CameraXConfig{" + mImplementation + "}";
    }

    public interface Provider {
        CameraXConfig getCameraXConfig();
    }
}
