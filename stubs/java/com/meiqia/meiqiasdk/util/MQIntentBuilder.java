// Stand-in for Meiqia's MQIntentBuilder: builds the intent that opens the customer-service
// conversation screen (MQConversationActivity or a subclass) with the customer's info.
package com.meiqia.meiqiasdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.util.HashMap;

public class MQIntentBuilder {

    /** Intent extra holding the customer info map (keys such as "name", "avatar"). */
    public static final String CLIENT_INFO = "clientInfo";

    private final Context mContext;
    private final Intent mIntent;

    public MQIntentBuilder(Context context, Class<? extends MQConversationActivity> conversationActivity) {
        mContext = context;
        mIntent = new Intent(context, conversationActivity);
    }

    public MQIntentBuilder setClientInfo(HashMap<String, String> clientInfo) {
        mIntent.putExtra(CLIENT_INFO, clientInfo);
        return this;
    }

    public Intent build() {
        if (!(mContext instanceof Activity)) {
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return mIntent;
    }
}
