/*
 * Holds one main comment on a work together with its replies: the main comment's id, text, author
 * and time, its like and reply counts, the viewer's like state, and a list of ReplyListsBean. Each
 * reply names its parent comment and, through replyed_member_id and replyed_member_nickname, the
 * member it answers. Counts stay strings while is_like, isVip and isDel are int flags, so counts
 * need parsing and flags compare as numbers.
 */
package com.ixvazo.mall.bean;

import java.util.List;

/**
 * Description: 一条评论及其回复列表 (sns/v1/replyList)
 */
public class ReplyCommentListBean {

    /**
     * Id of the work the comment belongs to; each reply carries the same field.
     */
    private String works_id;
    /**
     * Id of the main comment, which each reply's parent_comment_id can be compared with.
     */
    private String main_comment_id;
    private String main_comment;
    private String main_member_id;
    private String main_member_avator;
    private String main_member_nickname;
    private String main_comment_time;
    /**
     * like_count and reply_count are strings, so changing one locally, for example after a like or
     * a new reply, means parsing it and formatting it back.
     */
    private String like_count;
    private String my_member_avator;
    private String reply_count;
    /**
     * Like flag of the main comment; 0 when never set.
     */
    private int is_like;
    private int isVip;
    /**
     * Deletion flag as an int; 0 when never set.
     */
    private int isDel;
    /**
     * Stays null until set, so an entry with no replies may give null rather than an empty list.
     */
    private List<ReplyListsBean> reply_lists;

    public String getWorks_id() {
        return works_id;
    }

    public void setWorks_id(String works_id) {
        this.works_id = works_id;
    }

    public String getMain_comment_id() {
        return main_comment_id;
    }

    public void setMain_comment_id(String main_comment_id) {
        this.main_comment_id = main_comment_id;
    }

    public String getMain_comment() {
        return main_comment;
    }

    public void setMain_comment(String main_comment) {
        this.main_comment = main_comment;
    }

    public String getMain_member_id() {
        return main_member_id;
    }

    public void setMain_member_id(String main_member_id) {
        this.main_member_id = main_member_id;
    }

    public String getMain_member_avator() {
        return main_member_avator;
    }

    public void setMain_member_avator(String main_member_avator) {
        this.main_member_avator = main_member_avator;
    }

    public String getMain_member_nickname() {
        return main_member_nickname;
    }

    public void setMain_member_nickname(String main_member_nickname) {
        this.main_member_nickname = main_member_nickname;
    }

    public String getMain_comment_time() {
        return main_comment_time;
    }

    public void setMain_comment_time(String main_comment_time) {
        this.main_comment_time = main_comment_time;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getMy_member_avator() {
        return my_member_avator;
    }

    public void setMy_member_avator(String my_member_avator) {
        this.my_member_avator = my_member_avator;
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

    public List<ReplyListsBean> getReply_lists() {
        return reply_lists;
    }

    public void setReply_lists(List<ReplyListsBean> reply_lists) {
        this.reply_lists = reply_lists;
    }

    /**
     * 一条回复
     */
    public static class ReplyListsBean {

        /**
         * Reply id as text.
         */
        private String id;
        private String works_id;
        /**
         * Points back to the comment this reply sits under.
         */
        private String parent_comment_id;
        private String member_id;
        private String member_avator;
        private String member_nickname;
        private String comment_time;
        private String content;
        /**
         * The reply's own like count, kept as text like the outer like_count.
         */
        private String like_count;
        /**
         * This field and replyed_member_nickname name the member being answered; both stay null
         * until set.
         */
        private String replyed_member_id;
        private String replyed_member_nickname;
        /**
         * Like flag of this reply alone, separate from the main comment's is_like.
         */
        private int is_like;
        private int isVip;
        /**
         * Deletion flag of this reply; 0 when never set.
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
