// Stand-in for Meiqia's MQManager (the customer-service chat client). No Meiqia server can be
// reached, so it keeps the current conversation in memory: the messages the customer typed in
// MQConversationActivity, and the customer's info. Ending the conversation clears it.
package com.meiqia.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.callback.OnEndConversationCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MQManager {

    private static MQManager sInstance;

    private final List<String> mMessages = new ArrayList<>();
    private final HashMap<String, String> mClientInfo = new HashMap<>();
    private boolean mConversationOpen;

    private MQManager() {
    }

    public static synchronized MQManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MQManager();
        }
        return sInstance;
    }

    /** Opens a conversation (or continues the open one) for the given customer info. */
    public synchronized void openConversation(HashMap<String, String> clientInfo) {
        mConversationOpen = true;
        if (clientInfo != null) {
            mClientInfo.putAll(clientInfo);
        }
    }

    /** Sends a customer text message into the open conversation. */
    public synchronized void sendTextMessage(String text) {
        mConversationOpen = true;
        mMessages.add(text);
    }

    /** Messages of the open conversation, oldest first. */
    public synchronized List<String> getMessages() {
        return new ArrayList<>(mMessages);
    }

    public synchronized String getClientInfo(String key) {
        return mClientInfo.get(key);
    }

    /** Ends the current conversation; the callback hears the result on the main thread. */
    public void endCurrentConversation(final OnEndConversationCallback callback) {
        synchronized (this) {
            mConversationOpen = false;
            mMessages.clear();
            mClientInfo.clear();
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }
}
