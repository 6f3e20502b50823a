/*
 * Carries one float progress value that the constructor sets once; with no setter, it stays fixed
 * for the life of the event.
 */
package com.ixvazo.mall.bean.event;

/**
 * 秒杀列表下拉头部移动的进度 (SpikeFragment 发出, SpikeActivity 接收)
 */
public class SpikeHeaderMovingEvent {
    private float percent;

    public SpikeHeaderMovingEvent(float percent) {
        this.percent = percent;
    }

    public float getPercent() {
        return percent;
    }
}
