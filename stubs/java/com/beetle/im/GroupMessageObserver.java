// Stand-in for GoBelieve's GroupMessageObserver: what an IMService client hears about group
// messages (incoming batches, notifications, acks and failures of its own sends).
package com.beetle.im;

import java.util.List;

public interface GroupMessageObserver {

    void onGroupMessages(List<IMMessage> msgs);

    void onGroupNotification(String notification);

    void onGroupMessageACK(IMMessage msg);

    void onGroupMessageFailure(IMMessage msg);
}
