package com.google.android.gms.internal.ads;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Stand-in for a renamed ads-library executor. Kind 2: runs each command on the handler's thread. */
public final class e2_2 implements Executor {
    public final int kind;
    public final Handler handler;

    public e2_2(int kind, Handler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
