/*
 * Counts a given number of seconds down to zero, once per second, showing hours, minutes and
 * seconds as two-digit text in three views inflated from a layout. setData starts or restarts the
 * count, cancelling any count already running. setTimeListener registers a callback for the zero
 * tick, and destroy stops the timer. The timer ticks off the main thread and its values are moved
 * to the main thread before the views change.
 */
package com.ixvazo.mall.ui.mall.spike.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CountDownView extends LinearLayout {

    /**
     * 时
     */
    @BindView(R.id.count_down_hour)
    TextView mCountDownHour;

    /**
     * 分
     */
    @BindView(R.id.count_down_minute)
    TextView mCountDownMinute;

    /**
     * 秒
     */
    @BindView(R.id.count_down_second)
    TextView mCountDownSecond;

    /**
     * Holds the running interval subscription, or null when no countdown is running.
     */
    protected CompositeDisposable mDisposable;

    public CountDownView(Context context) {
        super(context);
        init();
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_count_down, this);
        // Binding must follow inflate, because the fields are looked up among the inflated
        // children.
        ButterKnife.bind(this, this);
    }

    private TimeListener mTimeListener;

    public interface TimeListener {
        /**
         * Called once per countdown, on the tick that shows zero.
         */
        void countDownFinsh();
    }

    public void setTimeListener(TimeListener timeListener) {
        mTimeListener = timeListener;
    }

    public void setData(int sec) {
        // Any earlier countdown is cancelled first, so only one timer ever writes to the views.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }

        // A negative count starts nothing and leaves the previous text on screen.
        if (sec < 0) {
            return;
        }

        mDisposable = new CompositeDisposable();

        // Emits 0 through sec, the first at once and then one per second; for sec = 3 the view
        // shows 3, 2, 1 and 0 seconds at t = 0, 1, 2 and 3, and for sec = 0 it shows zero at once.
        Disposable disposable = Flowable.intervalRange(0, sec + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        int second = sec - aLong.intValue();
                        mCountDownHour.setText(getHour(second));
                        mCountDownMinute.setText(getMinute(second));
                        mCountDownSecond.setText(getSecond(second));
                        // The listener is read on each tick, so a listener set after setData still
                        // receives the zero tick.
                        if (aLong.intValue() == sec) {
                            if (mTimeListener != null) {
                                mTimeListener.countDownFinsh();
                            }
                        }
                    }
                });
        mDisposable.add(disposable);
    }

    /**
     * Nothing in this class stops the timer when the view leaves the screen; owners call this, as
     * HomeSpikeView.destroy does.
     */
    public void destroy() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Gives whole hours: 3725 seconds gives 1, shown as "01". Zero, negative, or 100 hours and
     * more give "00".
     */
    private String getHour(int num) {
        int i;
        if (num > 0) {
            i = num / 60 / 60;
        } else {
            return "00";
        }

        if (i >= 0 && i <= 9) {
            return "0" + i;
        } else if (i >= 10 && i <= 99) {
            return "" + i;
        } else {
            return "00";
        }
    }

    /**
     * Gives minutes within the hour: 3725 / 60 = 62, and 62 % 60 = 2, shown as "02".
     */
    private String getMinute(int num) {
        int i;
        if (num > 0) {
            i = num / 60 % 60;
        } else {
            return "00";
        }

        if (i >= 0 && i <= 9) {
            return "0" + i;
        } else if (i >= 10 && i <= 60) {
            return "" + i;
        } else {
            return "00";
        }
    }

    /**
     * Gives seconds within the minute: 3725 % 60 = 5, shown as "05"; zero or negative gives "00".
     */
    private String getSecond(int num) {
        int i;

        if (num > 0) {
            i = num % 60;
        } else {
            return "00";
        }

        if (i >= 0 && i <= 9) {
            return "0" + i;
        } else if (i >= 10 && i <= 60) {
            return "" + i;
        } else {
            return "00";
        }
    }
}
