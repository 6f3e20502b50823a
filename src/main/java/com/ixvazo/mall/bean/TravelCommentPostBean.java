/*
 * Builds the request body for posting a travel comment: a caller fills the four fields and the
 * object goes out as JSON. No validation is done here, so empty content or a null image list are
 * sent exactly as set.
 */
package com.ixvazo.mall.bean;

import java.util.List;

/**
 * JSON body of tour/member/addComment: the order being reviewed, the text and the uploaded image
 * URLs.
 */
public class TravelCommentPostBean {
    private String item_id;
    private String order_id;
    private String content;
    /**
     * Holds URLs, not files: images have to be uploaded first and their URLs placed here.
     */
    private List<String> multi_img;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getMulti_img() {
        return multi_img;
    }

    public void setMulti_img(List<String> multi_img) {
        this.multi_img = multi_img;
    }
}
