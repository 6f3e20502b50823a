/*
 * Models the discovery answer: a status code and message around a data block that holds a list of
 * topics and a page of feed items. Topics are id-name pairs. Feed items add a type, title, image,
 * link, comment and like counts, and a liked flag. Both lists stay null when unset, so callers
 * must check before iterating.
 */
package com.ixvazo.mall.entitys;

import java.util.List;

/**
 * Discovery list (api_find_list, cat_id/limit/page): the topics and one page of articles and videos (type 1 article, 2 video).
 */
public class FindAllEntity {
    /**
     * The status of the call. If unset it reads 0, so a status of 0 cannot be told apart from an
     * absent one.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<TopicBean> topic;
        private List<ListBean> list;

        public List<TopicBean> getTopic() {
            return topic;
        }

        public void setTopic(List<TopicBean> topic) {
            this.topic = topic;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class TopicBean {
            /**
             * Topic ids are ints and names are free text; neither is checked for duplicates.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class ListBean {
            private int find_id;
            /**
             * A plain int with no range check. A value other than the documented 1 and 2 is stored
             * as it is, and an unset type reads 0, which matches neither.
             */
            private int type;
            private String title;
            private String simg;
            private String m_link;
            /**
             * Comment and like counts are ints here, unlike the string counts in the comment
             * beans, so callers can do arithmetic on them directly.
             */
            private int comment;
            private int like;
            private boolean isLike;

            public int getFind_id() {
                return find_id;
            }

            public void setFind_id(int find_id) {
                this.find_id = find_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSimg() {
                return simg;
            }

            public void setSimg(String simg) {
                this.simg = simg;
            }

            public String getM_link() {
                return m_link;
            }

            public void setM_link(String m_link) {
                this.m_link = m_link;
            }

            public int getComment() {
                return comment;
            }

            public void setComment(int comment) {
                this.comment = comment;
            }

            public int getLike() {
                return like;
            }

            public void setLike(int like) {
                this.like = like;
            }

            /**
             * The boolean field is itself named isLike, so the standard is-prefix getter becomes
             * isIsLike.
             */
            public boolean isIsLike() {
                return isLike;
            }

            public void setIsLike(boolean isLike) {
                this.isLike = isLike;
            }
        }
    }
}
