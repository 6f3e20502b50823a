// Stand-in for GoBelieve's IMService (the IM client), backed by the in-process IMLocalServer
// instead of the GoBelieve host. start() connects when a token is set; group messages sent while
// connected reach the group observers of the other connected clients whose user joined the group
// and come back to this client's observers as an ack; sent while not connected (no token, stopped,
// or no network as told by the connectivity receiver) they come back as failures. Callbacks run on
// the main thread.
package com.beetle.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class IMService {

    private static IMService sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<GroupMessageObserver> mGroupObservers = new ArrayList<>();
    private String mDeviceID;
    String mToken;
    private boolean mStarted;
    private boolean mNetworkAvailable = true;
    private BroadcastReceiver mConnectivityReceiver;

    private IMService() {
    }

    public static synchronized IMService getInstance() {
        if (sInstance == null) {
            sInstance = new IMService();
        }
        return sInstance;
    }

    public void setDeviceID(String deviceID) {
        mDeviceID = deviceID;
    }

    public void setToken(String token) {
        mToken = token;
    }

    /** Follows the device's network state: no network means disconnected. */
    public void registerConnectivityChangeReceiver(Context context) {
        if (mConnectivityReceiver != null) {
            return;
        }
        mConnectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
                boolean available = info != null && info.isConnected();
                if (available != mNetworkAvailable) {
                    mNetworkAvailable = available;
                    if (available && mStarted) {
                        connect();
                    } else if (!available) {
                        IMLocalServer.disconnect(IMService.this);
                    }
                }
            }
        };
        context.registerReceiver(mConnectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void start() {
        mStarted = true;
        connect();
    }

    public void stop() {
        mStarted = false;
        IMLocalServer.disconnect(this);
    }

    public void addGroupObserver(GroupMessageObserver observer) {
        if (observer != null && !mGroupObservers.contains(observer)) {
            mGroupObservers.add(observer);
        }
    }

    public void removeGroupObserver(GroupMessageObserver observer) {
        mGroupObservers.remove(observer);
    }

    /** Sends a group message (receiver = group id). */
    public void sendGroupMessage(final IMMessage msg) {
        if (isConnected()) {
            IMLocalServer.publish(this, msg);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (GroupMessageObserver observer : new ArrayList<>(mGroupObservers)) {
                        observer.onGroupMessageFailure(msg);
                    }
                }
            });
        }
    }

    boolean isConnected() {
        return mStarted && mNetworkAvailable && !TextUtils.isEmpty(mToken);
    }

    private void connect() {
        if (isConnected()) {
            IMLocalServer.connect(this);
        }
    }

    void dispatchMessages(List<IMMessage> msgs) {
        for (GroupMessageObserver observer : new ArrayList<>(mGroupObservers)) {
            observer.onGroupMessages(new ArrayList<>(msgs));
        }
    }

    void dispatchAck(IMMessage msg) {
        for (GroupMessageObserver observer : new ArrayList<>(mGroupObservers)) {
            observer.onGroupMessageACK(msg);
        }
    }
}
