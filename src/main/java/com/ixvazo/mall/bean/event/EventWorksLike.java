/*
 * Bundles a works id, an integer like state and a like count, all set by the constructor and each
 * changeable through its own setter. The id and the count are both Strings, so the count is stored
 * exactly as given, with no numeric parsing or range check.
 */
package com.ixvazo.mall.bean.event;

public class EventWorksLike {

    private String mWorksId;
    private int is_like;
    private String mLikeCounts;

    public EventWorksLike(String worksId, int is_like, String likeCounts) {
        mWorksId = worksId;
        this.is_like = is_like;
        mLikeCounts = likeCounts;
    }

    public String getWorksId() {
        return mWorksId;
    }

    public void setWorksId(String worksId) {
        mWorksId = worksId;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public String getLikeCounts() {
        return mLikeCounts;
    }

    public void setLikeCounts(String likeCounts) {
        mLikeCounts = likeCounts;
    }
}
