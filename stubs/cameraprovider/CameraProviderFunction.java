// Stand-in for a renamed CameraX function; kind 0 turns the started CameraX into the camera provider.
package cameraprovider;

import androidx.arch.core.util.Function;
import androidx.camera.core.CameraXInstance;

public final class CameraProviderFunction implements Function {
    public final int kind;

    public CameraProviderFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return new ProcessCameraProvider((CameraXInstance) input);
    }
}
