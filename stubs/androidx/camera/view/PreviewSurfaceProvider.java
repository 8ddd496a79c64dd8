// Stand-in for PreviewView's surface provider (renamed internal of camera-view): it answers a surface
// request of the stand-in camera with an ImageView laid into the real PreviewView, which shows each
// frame the camera draws.
package androidx.camera.view;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.model.PartsHolder;
import androidx.camera.core.PreviewSurface;

public final class PreviewSurfaceProvider {
    public final PreviewView previewView;

    public PreviewSurfaceProvider(PreviewView previewView) {
        this.previewView = previewView;
    }

    /** Called on the main thread with the request (a: resolution, b: camera id, g: its surface). */
    public void onSurfaceRequested(PartsHolder request) {
        ImageView output = new ImageView(previewView.getContext());
        output.setScaleType(ImageView.ScaleType.CENTER_CROP);
        previewView.removeAllViews();
        previewView.addView(output, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Handler main = new Handler(Looper.getMainLooper());
        ((PreviewSurface) request.g).provide(frame -> main.post(() -> output.setImageBitmap(frame)));
    }
}
