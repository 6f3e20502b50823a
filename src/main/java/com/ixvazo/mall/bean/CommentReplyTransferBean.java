/*
 * Carries six reply-related values: two comment ids, a works id, a delete flag, and the reply text
 * and name. Because it implements Serializable, every field must stay serializable, and all six
 * are String or int. No serialVersionUID is declared, so the runtime derives one from the class
 * shape, and adding or removing fields breaks reading forms that were serialized earlier.
 */
package com.ixvazo.mall.bean;

import java.io.Serializable;

public class CommentReplyTransferBean implements Serializable {

    /**
     * parent_id : 父评论id 主id
     * parent_comment_id : 回复人评论id
     * works_id : 作品id
     * isDelete : 0：回复 1：删除
     * reply_content : 内容
     * reply_name : 评论人名称
     */

    private String parent_id;
    private String parent_comment_id;
    private String works_id;
    /**
     * The only int field. An unset value is 0, which the note above reads as reply rather than
     * delete.
     */
    private int isDelete;
    private String reply_content;
    private String reply_name;

    public String getReply_name() {
        return reply_name;
    }

    public void setReply_name(String reply_name) {
        this.reply_name = reply_name;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_comment_id() {
        return parent_comment_id;
    }

    public void setParent_comment_id(String parent_comment_id) {
        this.parent_comment_id = parent_comment_id;
    }

    public String getWorks_id() {
        return works_id;
    }

    public void setWorks_id(String works_id) {
        this.works_id = works_id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }
}
