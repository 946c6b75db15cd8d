/*
 * Keeps an in-process broadcast registry in which receiversByAction maps an action string to a
 * list of ReceiverRecord. sendBroadcast matches an Intent against those filters, queues the hits
 * in pendingBroadcasts and posts to a BroadcastHandler on the main looper to deliver them. One
 * instance is shared through getInstance, built from the application context. The
 * receiversByReceiver map doubles as the lock for the pending list, both here and in the handler.
 */
package app.localbroadcast;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.salvos.ForwardingWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

public final class LocalBroadcastManager {
    /**
     * Lazily created shared instance, read and written under LOCK inside getInstance.
     */
    public static LocalBroadcastManager instance;
    public static final Object LOCK = new Object();
    public final Context context;
    public final BroadcastHandler handler;
    public final ArrayList pendingBroadcasts;
    public final HashMap receiversByAction;
    public final HashMap receiversByReceiver;

    public LocalBroadcastManager(Context context) {
        HashMap hashMap = new HashMap();
        this.receiversByReceiver = hashMap;
        this.receiversByAction = new HashMap();
        this.pendingBroadcasts = new ArrayList();
        this.context = context;
        // Bound to the main looper, so receivers are called on the main thread whichever thread
        // called sendBroadcast.
        this.handler = new BroadcastHandler(this, context.getMainLooper());
    }

    public static LocalBroadcastManager getInstance(Context context) {
        LocalBroadcastManager localBroadcastManager;
        synchronized (LOCK) {
            if (instance == null) {
                // The application context keeps the shared instance from holding a short-lived
                // context passed by the first caller.
                instance = new LocalBroadcastManager(context.getApplicationContext());
            }
            localBroadcastManager = instance;
        }
        return localBroadcastManager;
    }

    public final boolean sendBroadcast(Intent intent) {
        // Same lock object that BroadcastHandler takes when draining pendingBroadcasts.
        synchronized (this.receiversByReceiver) {
            String action = intent.getAction();
            String resolvedType = intent.resolveTypeIfNeeded(this.context.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            boolean match;
            // match only reflects bit 8 of the intent's flags; it gates the toString calls below
            // and does not change which receivers are chosen.
            if ((intent.getFlags() & 8) != 0) {
                match = true;
            } else {
                match = false;
            }
            // The results of the debug calls below are unused
            if (match) {
                intent.toString();
            }
            // Only receivers listed under the exact action string are candidates; with no list for
            // the action, nothing is queued and the method returns false.
            ArrayList entries = (ArrayList) this.receiversByAction.get(intent.getAction());
            if (entries != null) {
                if (match) {
                    entries.toString();
                }
                ArrayList receivers = null;
                for (int i = 0; i < entries.size(); i++) {
                    ReceiverRecord ea = (ReceiverRecord) entries.get(i);
                    if (match) {
                        Objects.toString(ea.filter);
                    }
                    // broadcasting marks a record already taken in this pass, so a record present
                    // twice in the list is queued once.
                    if (!ea.broadcasting) {
                        int match2 = ea.filter.match(action, resolvedType, scheme, data, categories, "LocalBroadcastManager");
                        // IntentFilter.match returns a negative code when the intent does not
                        // match and a non-negative code when it does.
                        if (match2 >= 0) {
                            if (match) {
                                Integer.toHexString(match2);
                            }
                            if (receivers == null) {
                                receivers = new ArrayList();
                            }
                            receivers.add(ea);
                            ea.broadcasting = true;
                        }
                    }
                }
                if (receivers != null) {
                    // Resets the flags so the next sendBroadcast starts with every record at
                    // false.
                    for (int i2 = 0; i2 < receivers.size(); i2++) {
                        ((ReceiverRecord) receivers.get(i2)).broadcasting = false;
                    }
                    // The intent goes in as target and the matched records as extra, which is how
                    // BroadcastHandler reads them back.
                    this.pendingBroadcasts.add(new ForwardingWrapper(16, intent, receivers));
                    // At most one drain message is queued at a time; one already waiting picks
                    // this entry up too, since the handler empties the whole list.
                    if (!this.handler.hasMessages(1)) {
                        this.handler.sendEmptyMessage(1);
                    }
                    // true means at least one receiver matched and delivery is queued, not that
                    // any receiver has run yet.
                    return true;
                }
            }
            return false;
        }
    }
}
