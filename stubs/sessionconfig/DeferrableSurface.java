// Stand-in for CameraX's DeferrableSurface (renamed internal): an output the stand-in camera draws
// its frames into once a consumer has been provided, until it is closed.
package sessionconfig;

import android.graphics.Bitmap;
import android.util.Size;

import java.util.function.Consumer;

public class DeferrableSurface {
    public final Size size;
    private Consumer<Bitmap> output;
    private boolean closed;

    public DeferrableSurface(Size size) {
        this.size = size;
    }

    public synchronized void provide(Consumer<Bitmap> output) {
        if (!closed) {
            this.output = output;
        }
    }

    public synchronized void close() {
        closed = true;
        output = null;
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    /** Hands frame to the consumer; false while none is provided or once closed. */
    public boolean publish(Bitmap frame) {
        Consumer<Bitmap> consumer;
        synchronized (this) {
            consumer = output;
        }
        if (consumer == null) {
            return false;
        }
        consumer.accept(frame);
        return true;
    }
}
