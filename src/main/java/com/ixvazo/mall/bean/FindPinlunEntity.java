/*
 * Wraps a single DataBean, which holds a comment count, one content summary, the linked goods and
 * the comment rows. Nothing ties comments_num to the size of the comments list, so the two can
 * disagree. Every nested class is public static, so instances can be created without an outer
 * instance.
 */
package com.ixvazo.mall.bean;

import java.util.List;

/**
 * 文章评论 (shop/v1/getFindComment): 评论数, 点赞, 关联商品, 评论列表
 */
public class FindPinlunEntity {
    /**
     * Null until set, so callers must check it before reading any nested value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept apart from comments; use this number for a displayed total rather than
         * comments.size().
         */
        private int comments_num;
        private ContentBean content;
        private List<GoodsBean> goods;
        private List<CommentsBean> comments;

        public int getComments_num() {
            return comments_num;
        }

        public void setComments_num(int comments_num) {
            this.comments_num = comments_num;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        public static class ContentBean {
            private int like;
            /**
             * A real boolean; its getter is named isIsLike, so code looking for a plain isLike
             * accessor will not find one.
             */
            private boolean isLike;
            private String simg;

            public int getLike() {
                return like;
            }

            public void setLike(int like) {
                this.like = like;
            }

            public boolean isIsLike() {
                return isLike;
            }

            public void setIsLike(boolean isLike) {
                this.isLike = isLike;
            }

            public String getSimg() {
                return simg;
            }

            public void setSimg(String simg) {
                this.simg = simg;
            }

        }
        /**
         * goods_id is an int here, unlike the String goods_id held by FindAddShopBean, so ids
         * moving between the two need a conversion.
         */
        public static class GoodsBean {
            private int goods_id;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

        }
        /**
         * All three fields are Strings, and date is stored without parsing.
         */
        public static class CommentsBean {
            private String mobile;
            private String comment;
            private String date;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

        }
    }
}
