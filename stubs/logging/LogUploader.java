package logging;

import android.content.Context;

import com.google.android.gms.internal.ads.M2_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the logging service that delivery logs go to: it keeps each uploaded log with its
 * event code, in order. Nothing leaves the device.
 */
public final class LogUploader {

    /** One uploaded log. */
    public static final class Upload {
        public final int code;
        public final M2_2 log;

        Upload(int code, M2_2 log) {
            this.code = code;
            this.log = log;
        }
    }

    public final Context context;
    public final List<Upload> uploads = new ArrayList<>();

    public LogUploader(Context context) {
        this.context = context;
    }

    public synchronized void upload(int code, M2_2 log) {
        uploads.add(new Upload(code, log));
    }
}
