/*
 * Builds its whole UI in code. Four SeekBar rows, each ranging 0-10, and a horizontal row of
 * filter labels are appended to a vertical layout in the constructor. Slider and filter callbacks
 * write into one shared BeautyParams instance and pass that same object to the listener, so a
 * listener that keeps it sees later changes too. Choosing a filter swaps in that filter's saved
 * strength and moves the strength slider to it, which can fire the slider's own change callback.
 * The listener is null during construction, so the starting values are never reported through it.
 */
package com.ixvazo.mall.ui.find.publish.beautyseting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The recorder's beauty panel: sliders for smoothing (key 1), whitening (key 2), rosiness (key 10)
 * and filter strength (key 6), and a row of filters (key 5). Every change is reported through
 * {@link IOnBeautyParamsChangeListener} with the panel's current {@link BeautyParams} and the key
 * of what changed. Filter strength is kept per filter.
 */
public class BeautySettingPannel extends LinearLayout {

    public static final int BEAUTYPARAM_BEAUTY = 1;
    public static final int BEAUTYPARAM_WHITE = 2;
    public static final int BEAUTYPARAM_FILTER = 5;
    public static final int BEAUTYPARAM_FILTER_MIX_LEVEL = 6;
    public static final int BEAUTYPARAM_GREEN = 8;
    public static final int BEAUTYPARAM_RUDDY = 10;

    /**
     * Filter names; index 0 is no filter.
     */
    private static final String[] FILTER_NAMES = {"原图", "标准", "樱红", "云裳", "纯真", "白兰", "元气", "超脱"};
    /**
     * Tint of each filter's colour table (index 0 unused).
     */
    private static final int[] FILTER_TINTS = {0, 0xFFF5F5F5, 0xFFFFC0CB, 0xFFE6E6FA, 0xFFFFF8DC,
            0xFFF0FFF0, 0xFFFFE4B5, 0xFFB0C4DE};

    private final BeautyParams mBeautyParams = new BeautyParams();
    /**
     * Saved strength per filter, indexed like FILTER_NAMES. Every entry starts at 5, and the entry
     * of the selected filter follows the strength slider.
     */
    private final int[] mFilterProgress = new int[FILTER_NAMES.length];
    /**
     * Filled by addFilterRow. markFilter walks every entry, so it must not run before that row is
     * built.
     */
    private final TextView[] mFilterViews = new TextView[FILTER_NAMES.length];
    private IOnBeautyParamsChangeListener mBeautyParamsChangeListener;
    /**
     * Kept so selectFilter can move the strength slider to the new filter's saved value.
     */
    private SeekBar mFilterMixBar;

    public BeautySettingPannel(Context context) {
        this(context, null);
    }

    public BeautySettingPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#CC000000"));
        int pad = dp(10);
        setPadding(pad, pad, pad, pad);
        // Every filter starts at strength 5, which matches mFilterMixLevel below, so the slider
        // and the array agree for filter 0 from the start.
        for (int i = 0; i < mFilterProgress.length; i++) {
            mFilterProgress[i] = 5;
        }
        mBeautyParams.mBeautyStyle = 0;
        mBeautyParams.mBeautyLevel = 4;
        mBeautyParams.mWhiteLevel = 1;
        mBeautyParams.mRuddyLevel = 0;
        mBeautyParams.mFilterMixLevel = 5;
        mBeautyParams.filterIndex = 0;

        // Rows are added in this order, above the filter row, and the values just set become each
        // bar's first position.
        addSlider("磨皮", mBeautyParams.mBeautyLevel, BEAUTYPARAM_BEAUTY);
        addSlider("美白", mBeautyParams.mWhiteLevel, BEAUTYPARAM_WHITE);
        addSlider("红润", mBeautyParams.mRuddyLevel, BEAUTYPARAM_RUDDY);
        mFilterMixBar = addSlider("滤镜", mBeautyParams.mFilterMixLevel, BEAUTYPARAM_FILTER_MIX_LEVEL);
        addFilterRow();
    }

    public void setBeautyParamsChangeListener(IOnBeautyParamsChangeListener listener) {
        mBeautyParamsChangeListener = listener;
    }

    /**
     * Filter strength (0-10) last set for the filter at index.
     */
    public int getFilterProgress(int index) {
        // An out-of-range index yields 0 instead of throwing; for example, -1 or 8 with eight
        // filters.
        if (index < 0 || index >= mFilterProgress.length) {
            return 0;
        }
        return mFilterProgress[index];
    }

    private SeekBar addSlider(String name, int value, final int key) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView label = new TextView(getContext());
        label.setText(name);
        label.setTextColor(Color.WHITE);
        label.setTextSize(13);
        row.addView(label, new LayoutParams(dp(48), LayoutParams.WRAP_CONTENT));
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(10);
        // Set before the listener is attached, so this first position triggers no callback.
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                switch (key) {
                    case BEAUTYPARAM_BEAUTY:
                        mBeautyParams.mBeautyLevel = progress;
                        break;
                    case BEAUTYPARAM_WHITE:
                        mBeautyParams.mWhiteLevel = progress;
                        break;
                    case BEAUTYPARAM_RUDDY:
                        mBeautyParams.mRuddyLevel = progress;
                        break;
                    case BEAUTYPARAM_FILTER_MIX_LEVEL:
                        mBeautyParams.mFilterMixLevel = progress;
                        // Storing the strength under the current filter lets it come back later.
                        // For example, set 8 on filter 2, switch to filter 3 (strength 5), then
                        // return to 2 and the slider shows 8 again.
                        mFilterProgress[mBeautyParams.filterIndex] = progress;
                        break;
                    default:
                        break;
                }
                // Runs for every progress change, including ones caused by setProgress from code,
                // because fromUser is never checked.
                notifyChange(key);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Width 0 with weight 1 lets the bar fill all the row width left after the 48 dp label.
        row.addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return bar;
    }

    private void addFilterRow() {
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        for (int i = 0; i < FILTER_NAMES.length; i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(FILTER_NAMES[i]);
            item.setTextSize(13);
            item.setGravity(Gravity.CENTER);
            item.setPadding(dp(12), dp(8), dp(12), dp(8));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectFilter(index);
                }
            });
            mFilterViews[i] = item;
            row.addView(item);
        }
        scroll.addView(row);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Highlights filter 0 at start to match filterIndex 0; this does not notify the listener.
        markFilter(0);
    }

    private void selectFilter(int index) {
        mBeautyParams.filterIndex = index;
        // Index 0 clears the bitmap. Any other index builds a new bitmap on every tap, even when
        // that filter is already selected.
        mBeautyParams.mFilterBmp = index == 0 ? null : filterBitmap(FILTER_TINTS[index]);
        mBeautyParams.mFilterMixLevel = mFilterProgress[index];
        markFilter(index);
        // The filter change is reported first, with the new filter's strength already in
        // mFilterMixLevel. The slider then moves and, only if its position actually changes, also
        // reports key 6.
        notifyChange(BEAUTYPARAM_FILTER);
        mFilterMixBar.setProgress(mFilterProgress[index]);
    }

    private void markFilter(int index) {
        for (int i = 0; i < mFilterViews.length; i++) {
            mFilterViews[i].setTextColor(i == index ? Color.parseColor("#FFC107") : Color.WHITE);
        }
    }

    /**
     * A small colour table of one tint (what the recorder blends over the picture).
     */
    private static Bitmap filterBitmap(int tint) {
        // A 64x64 ARGB_8888 bitmap takes 64*64*4 = 16384 bytes.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(tint);
        return bitmap;
    }

    private void notifyChange(int key) {
        if (mBeautyParamsChangeListener != null) {
            mBeautyParamsChangeListener.onBeautyParamsChange(mBeautyParams, key);
        }
    }

    /**
     * Rounds to the nearest pixel. At density 2.0, 10 dp gives (int)(20 + 0.5) = 20 px.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Current values of the panel.
     */
    public static class BeautyParams {
        public int mBeautyStyle;
        public int mBeautyLevel;
        public int mWhiteLevel;
        public int mRuddyLevel;
        public int mFilterMixLevel;
        public Bitmap mFilterBmp;
        public int filterIndex;
        public String mGreenFile;
    }

    /**
     * Called on the UI thread from SeekBar and click callbacks. params is the panel's live object,
     * not a copy.
     */
    public interface IOnBeautyParamsChangeListener {
        void onBeautyParamsChange(BeautyParams params, int key);
    }
}
