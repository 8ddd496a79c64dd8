// Stand-in for AppCompat's alert-dialog controller (a library internal under a renamed package):
// the buttons, their messages, the handler and the dialog that the shared button click handler reads.
package app.compat;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

public final class DialogController {
    public DialogInterface dialog;
    public Handler handler;
    public Button positiveButton;
    public Message positiveMessage;
    public Button negativeButton;
    public Message negativeMessage;
    public Button neutralButton;
    public Message neutralMessage;
}
