// Part of the GoBelieve IM replacement: the in-process stand-in for the IM server. It relays a
// group message sent by one connected IMService client to the group observers of every other
// connected client whose user joined that group (the sender gets an ack), keeps the last messages
// of each group, and hands a client that connects one sync batch of the recent messages of its
// groups. Group membership is the backend stand-in's (shop/v1/addmember): a client's groups are
// asked for when it connects (im/groups, by the client's IM token, at the app's AppConstant.API_HOST).
// Everything runs on the main thread.
// deliverGroupMessage lets a test or tool post a message as another participant of a group.
package com.beetle.im;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.ixvazo.mall.app.AppConstant;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IMLocalServer {

    private static final int KEEP_PER_GROUP = 20;

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static final List<IMService> sClients = new ArrayList<>();
    private static final Map<Long, List<IMMessage>> sRecent = new LinkedHashMap<>();
    private static final Map<IMService, List<Long>> sGroups = new HashMap<>();

    private IMLocalServer() {
    }

    static synchronized void connect(final IMService client) {
        if (!sClients.contains(client)) {
            sClients.add(client);
        }
        List<Long> groups = groupsOf(client.mToken);
        sGroups.put(client, groups);
        final List<IMMessage> sync = new ArrayList<>();
        for (Map.Entry<Long, List<IMMessage>> group : sRecent.entrySet()) {
            if (groups.contains(group.getKey())) {
                sync.addAll(group.getValue());
            }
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
        sGroups.remove(client);
    }

    /** The groups the holder of an IM token joined, as the backend stand-in says; none when it can't be asked. */
    private static List<Long> groupsOf(String token) {
        List<Long> groups = new ArrayList<>();
        try {
            URL url = new URL(AppConstant.API_HOST + "im/groups?token=" + URLEncoder.encode(token, "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setConnectTimeout(3000);
            c.setReadTimeout(3000);
            try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                JsonElement data = JsonParser.parseReader(in).getAsJsonObject().get("data");
                if (data != null && data.isJsonArray()) {
                    for (JsonElement g : data.getAsJsonArray()) {
                        groups.add(g.getAsLong());
                    }
                }
            } finally {
                c.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            // no backend here: the client is in no group
        }
        return groups;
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
        final List<IMService> receivers = new ArrayList<>();
        for (IMService client : sClients) {
            List<Long> groups = sGroups.get(client);
            if (groups != null && groups.contains(msg.receiver)) {
                receivers.add(client);
            }
        }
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
        sGroups.clear();
    }
}
