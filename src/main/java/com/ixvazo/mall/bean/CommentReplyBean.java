/*
 * Holds one comment-or-reply message row as private fields with a matching getter and setter for
 * each, and no method checks, converts or derives anything. The fields fall into two groups: the
 * acting member's comment together with the work it concerns, and the main_* fields describing the
 * comment being answered. Fields that are never set keep Java defaults, 0 for ints and null for
 * Strings, so an unset bean reads as type 0 with empty text.
 */
package com.ixvazo.mall.bean;

/**
 * Description: 消息-评论回复 (sns/v1/message/comment). type 0 = 评论了作品, otherwise a reply to main_content
 */
public class CommentReplyBean {

    private String id;
    /**
     * Defaults to 0 when never set, which the class note reads as a comment on the work, so a
     * missing value cannot be told apart from a real 0.
     */
    private int type;
    /** 作品状态, 1 正常 */
    private int status;
    private int works_type;
    private String works_id;
    /**
     * Kept as a String, so compare ids with equals rather than ==.
     */
    private String parent_comment_id;
    private String member_id;
    private String member_avator;
    private String member_nickname;
    /**
     * An int flag rather than a boolean, so callers compare it with a number; it reads 0 until
     * set.
     */
    private int isVip;
    private String title;
    private String cover_url;
    /**
     * content and commentContent are independent fields; setting one never changes the other.
     */
    private String content;
    private String commentContent;
    /** shown as is, and sent back as the paging cursor */
    private String create_time;
    /**
     * The main_* fields mirror the author fields above, but for the comment being replied to;
     * nothing in this class fills them from the other fields.
     */
    private String main_member_avator;
    private String main_member_nickname;
    private String main_content;
    /** 2 = 该评论已被删除 */
    private int main_commentStatus;
    /**
     * Same int-flag form as isVip, defaulting to 0.
     */
    private int main_isVip;

    /**
     * Each accessor below only reads or assigns its field, with no copying, trimming or null
     * check, so a null that is set comes back as null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getWorks_type() {
        return works_type;
    }

    public void setWorks_type(int works_type) {
        this.works_type = works_type;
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

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public String getMain_content() {
        return main_content;
    }

    public void setMain_content(String main_content) {
        this.main_content = main_content;
    }

    public int getMain_commentStatus() {
        return main_commentStatus;
    }

    public void setMain_commentStatus(int main_commentStatus) {
        this.main_commentStatus = main_commentStatus;
    }

    public int getMain_isVip() {
        return main_isVip;
    }

    public void setMain_isVip(int main_isVip) {
        this.main_isVip = main_isVip;
    }
}
