/*
 * Holds the message tab's unread counts for comments, follows, likes and helper messages, plus the
 * tip flag and the latest helper message. Every count is an int that defaults to 0, so a count
 * that was never set reads the same as none unread. HelpBean carries that helper message's sender
 * name, avatar, text and time, all as strings.
 */
package com.ixvazo.mall.bean;

/**
 * Unread counts of the message tab (sns/v1/message). isNewMsg 1 turns on the tab's tip; help is
 * the latest helper message, null when there is none.
 */
public class MessageNumberBean {

    /**
     * Any value other than 1, including the default 0, leaves the tip off.
     */
    private int isNewMsg;
    private int commentCount;
    private int followCount;
    private int likeCount;
    private int helpCount;
    /**
     * Check for null before reading name or message_content.
     */
    private HelpBean help;

    public int getIsNewMsg() {
        return isNewMsg;
    }

    public void setIsNewMsg(int isNewMsg) {
        this.isNewMsg = isNewMsg;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getHelpCount() {
        return helpCount;
    }

    public void setHelpCount(int helpCount) {
        this.helpCount = helpCount;
    }

    public HelpBean getHelp() {
        return help;
    }

    public void setHelp(HelpBean help) {
        this.help = help;
    }

    public static class HelpBean {

        private String name;
        private String avatar;
        /**
         * Message text as sent, with no trimming or formatting here.
         */
        private String message_content;
        /**
         * Time stays server text; nothing here parses it.
         */
        private String create_time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMessage_content() {
            return message_content;
        }

        public void setMessage_content(String message_content) {
            this.message_content = message_content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
