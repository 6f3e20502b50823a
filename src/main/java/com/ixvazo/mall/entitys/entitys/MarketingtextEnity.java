/*
 * Holds one page of marketing items as a flat list. Each item has an id, a title and a list of
 * sources, and each source carries a single link. The class only stores these values; it has no
 * logic.
 */
package com.ixvazo.mall.entitys.entitys;

import java.util.List;

/**
 * One page of marketing materials (api_marketing_video_list, limit/page): title and media sources.
 */
public class MarketingtextEnity {
    private int code;
    private String msg;
    /**
     * One element per material; the list is null when the reply has no data key.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String title;
        /**
         * One item can carry several sources, or none. The list may also be null, so check it
         * before taking the first link.
         */
        private List<SourceBean> source;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<SourceBean> getSource() {
            return source;
        }

        public void setSource(List<SourceBean> source) {
            this.source = source;
        }

        public static class SourceBean {
            /**
             * The key must be exactly m_link, because Gson matches it by field name.
             */
            private String m_link;

            public String getM_link() {
                return m_link;
            }

            public void setM_link(String m_link) {
                this.m_link = m_link;
            }
        }
    }
}
