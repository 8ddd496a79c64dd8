package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** The Play services task completion source, with its task kept in the field the callers read. */
public class TaskSource<T> extends TaskCompletionSource<T> {
    public final Task<T> task = getTask();
}
