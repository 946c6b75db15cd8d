/*
 * Runs on a Looper and does one of two jobs, chosen by kind when the handler is built. With kind
 * 0, a what 1 message drains the LocalBroadcastManager's pendingBroadcasts under the
 * receiversByReceiver lock, then calls onReceive on each live record. With kind 1, what -1, -2 or
 * -3 goes to the OnClickListener in msg.obj, with the weakly held dialog and what as the button.
 * With kind 1, what 1 dismisses the DialogInterface in msg.obj.
 */
package app.localbroadcast;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.salvos.ForwardingWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class BroadcastHandler extends Handler {
    // 0: delivers pending local broadcasts, 1: dispatches dialog button messages
    public final int kind;
    // The broadcast manager for kind 0, a weak reference to the dialog for kind 1
    public Object manager;

    /**
     * Leaves manager null, so the dialog's WeakReference must be stored in it before any button
     * message is handled.
     */
    public BroadcastHandler() {
        super();
        this.kind = 1;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (this.kind) {
            case 0:
                if (msg.what == 1) {
                    LocalBroadcastManager manager = (LocalBroadcastManager) this.manager;
                    // Loops because sendBroadcast can add entries while receivers run; each pass
                    // takes a snapshot, and the method returns only when a pass finds the list
                    // empty.
                    while (true) {
                        ForwardingWrapper[] loop_array;
                        synchronized (manager.receiversByReceiver) {
                            int N = manager.pendingBroadcasts.size();
                            if (N <= 0) {
                                return;
                            }
                            // Copying and clearing inside the lock means each queued broadcast is
                            // taken once, even when sendBroadcast runs on another thread at the
                            // same moment.
                            loop_array = new ForwardingWrapper[N];
                            manager.pendingBroadcasts.toArray(loop_array);
                            manager.pendingBroadcasts.clear();
                        }
                        // Receivers are called outside the lock
                        for (ForwardingWrapper loop_item : loop_array) {
                            int k_size = ((ArrayList) loop_item.extra).size();
                            for (int k = 0; k < k_size; k++) {
                                ReceiverRecord record = (ReceiverRecord) ((ArrayList) loop_item.extra).get(k);
                                // A record flagged dead after its broadcast was queued is still
                                // skipped here.
                                if (!record.dead) {
                                    record.receiver.onReceive(manager.context, (Intent) loop_item.target);
                                }
                            }
                        }
                    }
                }
                break;
            default:
                if (msg.what == -1 || msg.what == -2 || msg.what == -3) {
                    ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) ((WeakReference) this.manager).get(), msg.what);
                    return;
                } else {
                    if (msg.what == 1) {
                        ((DialogInterface) msg.obj).dismiss();
                        return;
                    }
                    return;
                }
        }
        // Only kind 0 messages whose what is not 1 reach the base handler; every kind 1 path
        // returns before this.
        super.handleMessage(msg);
    }

    public BroadcastHandler(LocalBroadcastManager manager, Looper looper) {
        super(looper);
        this.kind = 0;
        this.manager = manager;
    }
}
