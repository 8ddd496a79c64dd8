// Stand-in for a renamed CameraX function; kind 0 turns the started CameraX into the camera provider.
package cameraprovider;

import androidx.arch.core.util.Function;
import androidx.camera.core.CameraXInstance;

public final class ResultHolder implements Function {
    public final int kind;

    public ResultHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return new CameraSelection((CameraXInstance) input);
    }
}
