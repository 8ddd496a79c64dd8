package logging;

import com.google.android.gms.internal.ads.M2_2;
import com.google.android.gms.internal.ads.bA;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the ads SDK's log upload step (renamed internal; kind 15): once the uploader task has
 * completed, the built log goes to the uploader under its event code. The result tells whether it
 * was sent.
 */
public final class UploadLogAction implements Continuation<Object, Boolean> {
    public final bA builder;
    public final int code;
    public final int kind;

    public UploadLogAction(bA builder, int code, int kind) {
        this.builder = builder;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public Boolean then(Task<Object> task) {
        LogUploader uploader = (LogUploader) task.getResult();
        if (uploader == null) {
            return Boolean.FALSE;
        }
        M2_2 log = builder.build();
        uploader.upload(code, log);
        return Boolean.TRUE;
    }
}
