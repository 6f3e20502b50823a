/*
 * Single no-argument callback, named retry, that returns nothing.
 */
package com.ixvazo.mall.adapter.addmore.listener;

/**
 * tips监听
 */

public interface TipsListener {

    void retry();
}
