// Stand-in for GoBelieve's IMMessage: one chat message (sender uid, receiver uid or group id,
// text content), as carried by the in-process IM replacement (IMService, IMLocalServer).
package com.beetle.im;

public class IMMessage {

    public long sender;
    public long receiver;
    public String content;
}
