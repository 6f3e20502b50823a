/*
 * Single void, no-argument callback declared under the name loadMore.
 */
package com.ixvazo.mall.adapter.addmore.listener;

/**
 * 加载监听
 */

public interface LoadMoreListener {

    void loadMore();
}
