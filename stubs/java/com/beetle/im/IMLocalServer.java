// Part of the GoBelieve IM replacement: the in-process stand-in for the IM server. It relays a
// group message sent by one connected IMService client to the group observers of every other
// connected client (the sender gets an ack), keeps the last messages of each group, and hands a
// client that connects one sync batch of recent messages. Everything runs on the main thread.
// deliverGroupMessage lets a test or tool post a message as another participant of a group.
package com.beetle.im;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IMLocalServer {

    private static final int KEEP_PER_GROUP = 20;

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static final List<IMService> sClients = new ArrayList<>();
    private static final Map<Long, List<IMMessage>> sRecent = new LinkedHashMap<>();

    private IMLocalServer() {
    }

    static synchronized void connect(final IMService client) {
        if (!sClients.contains(client)) {
            sClients.add(client);
        }
        final List<IMMessage> sync = new ArrayList<>();
        for (List<IMMessage> group : sRecent.values()) {
            sync.addAll(group);
        }
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (client.isConnected()) {
                    client.dispatchMessages(sync);
                }
            }
        });
    }

    static synchronized void disconnect(IMService client) {
        sClients.remove(client);
    }

    /** Relays msg from sender (null = a participant outside this process) to the group. */
    static synchronized void publish(final IMService sender, final IMMessage msg) {
        List<IMMessage> group = sRecent.get(msg.receiver);
        if (group == null) {
            group = new ArrayList<>();
            sRecent.put(msg.receiver, group);
        }
        group.add(msg);
        if (group.size() > KEEP_PER_GROUP) {
            group.remove(0);
        }
        final List<IMService> receivers = new ArrayList<>(sClients);
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IMService client : receivers) {
                    if (client == sender || !client.isConnected()) {
                        continue;
                    }
                    List<IMMessage> batch = new ArrayList<>();
                    batch.add(msg);
                    client.dispatchMessages(batch);
                }
                if (sender != null) {
                    sender.dispatchAck(msg);
                }
            }
        });
    }

    /** Sends a group message (msg.receiver = group id) as a participant outside this process. */
    public static void deliverGroupMessage(IMMessage msg) {
        publish(null, msg);
    }

    /** Forgets all connections and kept messages (for tests). */
    public static synchronized void reset() {
        sClients.clear();
        sRecent.clear();
    }
}
