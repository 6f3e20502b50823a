/*
 * Holds a list of topic tabs and a list of works cards. The getters return the stored list objects
 * themselves rather than copies, so a caller who changes a returned list also changes the bean;
 * either list is null until it is set.
 */
package com.ixvazo.mall.bean;

import java.util.List;

/**
 * Description: 发现话题 (shop/v1/getFindList): topic tabs and the works of one topic
 */
public class FindBean {

    private List<TopicBean> topic;
    private List<FindWorksBean> list;

    public List<TopicBean> getTopic() {
        return topic;
    }

    public void setTopic(List<TopicBean> topic) {
        this.topic = topic;
    }

    public List<FindWorksBean> getList() {
        return list;
    }

    public void setList(List<FindWorksBean> list) {
        this.list = list;
    }

    /**
     * 话题 tab
     */
    public static class TopicBean {

        /**
         * An int id that reads 0 until set.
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
}
