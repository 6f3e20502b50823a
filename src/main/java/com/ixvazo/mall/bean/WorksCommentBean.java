/*
 * Models one works comment and, nested inside it, the single newest reply under that comment. Both
 * levels carry their own author, text, time, like state and delete flag, so a list row can show
 * the comment and its reply from one object. Counts are kept as strings and flags as ints; nothing
 * here converts or checks them.
 */
package com.ixvazo.mall.bean;

/**
 * Description: 作品评论 (sns/v1/commentList) with the newest reply shown below it
 */
public class WorksCommentBean {

    /**
     * Ids are strings at both levels, so they are passed around as text rather than numbers.
     */
    private String id;
    private String works_id;
    private String member_id;
    private String member_avator;
    private String member_nickname;
    private String comment_time;
    private String content;
    /**
     * Like and reply counts are stored as text. A caller that wants to change a count must parse
     * it, adjust it and set the string back itself.
     */
    private String like_count;
    private String reply_count;
    /**
     * The like flag is an int. If unset it reads 0, the same as an explicit 0, and nothing here
     * limits it to 0 or 1.
     */
    private int is_like;
    private int isVip;
    /** 0 = cannot delete */
    private int isDel;
    /**
     * This holds at most one reply object, not a list. It stays null when no reply was set, so
     * rows must check it before reading its fields.
     */
    private NewReplayCommentBean new_replay_comment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorks_id() {
        return works_id;
    }

    public void setWorks_id(String works_id) {
        this.works_id = works_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_avator() {
        return member_avator;
    }

    public void setMember_avator(String member_avator) {
        this.member_avator = member_avator;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public NewReplayCommentBean getNew_replay_comment() {
        return new_replay_comment;
    }

    public void setNew_replay_comment(NewReplayCommentBean new_replay_comment) {
        this.new_replay_comment = new_replay_comment;
    }

    /**
     * 评论下展示的最新回复
     */
    public static class NewReplayCommentBean {

        private String id;
        private String works_id;
        /**
         * Points back to the owning comment by id. Nothing in this class ties it to the outer
         * comment's id, so the two match only if the data set into them does.
         */
        private String parent_comment_id;
        private String member_id;
        private String member_avator;
        /**
         * The reply author's name is stored under this field name as spelt; the top-level comment
         * keeps its author name in member_nickname instead.
         */
        private String replay_member_name;
        private String comment_time;
        private String content;
        private String like_count;
        /** empty = plain reply */
        private String replyed_member_id;
        /**
         * Pairs with replyed_member_id to name the member being answered. The two are set
         * separately, so one may be filled while the other is not.
         */
        private String replyed_member_nickname;
        /**
         * The reply's own like state, independent of the outer comment's is_like.
         */
        private int is_like;
        private int isVip;
        /**
         * The reply's own delete flag, held apart from the outer comment's isDel; changing one
         * leaves the other as it is.
         */
        private int isDel;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWorks_id() {
            return works_id;
        }

        public void setWorks_id(String works_id) {
            this.works_id = works_id;
        }

        public String getParent_comment_id() {
            return parent_comment_id;
        }

        public void setParent_comment_id(String parent_comment_id) {
            this.parent_comment_id = parent_comment_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getMember_avator() {
            return member_avator;
        }

        public void setMember_avator(String member_avator) {
            this.member_avator = member_avator;
        }

        public String getReplay_member_name() {
            return replay_member_name;
        }

        public void setReplay_member_name(String replay_member_name) {
            this.replay_member_name = replay_member_name;
        }

        public String getComment_time() {
            return comment_time;
        }

        public void setComment_time(String comment_time) {
            this.comment_time = comment_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLike_count() {
            return like_count;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public String getReplyed_member_id() {
            return replyed_member_id;
        }

        public void setReplyed_member_id(String replyed_member_id) {
            this.replyed_member_id = replyed_member_id;
        }

        public String getReplyed_member_nickname() {
            return replyed_member_nickname;
        }

        public void setReplyed_member_nickname(String replyed_member_nickname) {
            this.replyed_member_nickname = replyed_member_nickname;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }
    }
}
