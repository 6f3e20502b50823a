// Stand-in for Meiqia's OnEndConversationCallback: outcome of ending the current customer-service
// conversation.
package com.meiqia.core.callback;

public interface OnEndConversationCallback {

    void onSuccess();

    void onFailure(int code, String message);
}
