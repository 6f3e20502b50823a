/*
 * Overlay that shows a captured photo with a cancel button and a confirm button, and passes the
 * user's choice to a ConfirmListener. init inflates the layout, binds the image and the button
 * frame, then builds both buttons in code, sizes them from the screen width and adds them to the
 * frame. setData shows the overlay with a bitmap and installs new click handlers. Cancel hides the
 * overlay before notifying the listener, while confirm only notifies and leaves the overlay
 * visible.
 */
package com.ixvazo.mall.ui.find.publish.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvazo.mall.R;

import utils.ViewUtil;

public class PhotoConfirmView extends FrameLayout {
    @BindView(R.id.photo_img)
    ImageView mPhotoImg;
    @BindView(R.id.photo_ll)
    FrameLayout mPhotoLl;

    /**
     * Side length of each button in pixels, set once in init from the screen width.
     */
    private int button_size;
    private TypeButton btn_confirm;
    private TypeButton btn_cancel;

    public PhotoConfirmView(Context context) {
        super(context);
        init();
    }

    public PhotoConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoConfirmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        inflate(getContext(), R.layout.view_photo_confirm,this);
        ButterKnife.bind(this, this);
        int layout_width = (int) ViewUtil.getScreenWidth(getContext());
        // Each button is the screen width divided by 4.5; a 1080 px wide screen gives 240 px.
        button_size = (int) (layout_width/4.5f);

        btn_confirm = new TypeButton(getContext(),
                2, button_size);
        FrameLayout.LayoutParams btn_confirm_param = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        btn_confirm_param.gravity = Gravity.CENTER_VERTICAL| Gravity.RIGHT;
        // The right margin is a quarter of the screen width minus half a button: 1080/4 − 240/2 =
        // 150 px with the sizes above.
        btn_confirm_param.setMargins(0, 0, (layout_width/4)-(button_size/2),0);
        btn_confirm.setLayoutParams(btn_confirm_param);

        btn_cancel = new TypeButton(getContext(),
                1, button_size);
        FrameLayout.LayoutParams btn_cancel_param = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        btn_cancel_param.gravity = Gravity.CENTER_VERTICAL;
        // Same margin as the confirm button, applied on the left side instead.
        btn_cancel_param.setMargins((layout_width/4)-(button_size/2),0,0,0);
        btn_cancel.setLayoutParams(btn_cancel_param);

        // Both buttons fill the frame, so confirm is added last and is drawn above cancel where
        // they overlap.
        mPhotoLl.addView(btn_cancel);
        mPhotoLl.addView(btn_confirm);
    }

    public void setData(Bitmap bitmap, ConfirmListener confirmListener){
        // Calls with a null bitmap, or made while the view is already visible, do nothing. A
        // second call before cancel hides the view therefore changes neither the image nor the
        // listener.
        if(bitmap != null && getVisibility() != VISIBLE){
            setVisibility(VISIBLE);
            mPhotoImg.setImageBitmap(bitmap);
            btn_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hiding the view first lets the next setData call show it again.
                    setVisibility(GONE);
                    if(confirmListener != null){
                        confirmListener.cancel();
                    }

                }
            });

            btn_confirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(confirmListener != null){
                        confirmListener.confirm();
                    }
                }
            });

        }
    }

    public interface ConfirmListener{
        void confirm();
        void cancel();
    }
}
