/*
 * The constructor wires the two buttons of the layout named by getLayoutId. It uses
 * mControllerView right after super(context), so that layout is already inflated by then; the play
 * button toggles playback through doPauseResume.
 */
package com.ixvazo.mall.ControlView.YingxiaoView.model;

import android.content.Context;
import android.view.View;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.ixvazo.mall.R;

/**
 * Controller of RotateIjkVideoView: a tap on the picture pauses or resumes, the full-screen
 * button turns the player to landscape and back.
 */
public class RotateInFullscreenController extends BaseVideoController {

    public RotateInFullscreenController(Context context) {
        super(context);
        mControllerView.findViewById(R.id.rotate_play).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doPauseResume();
            }
        });
        mControllerView.findViewById(R.id.rotate_fullscreen).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-screen button acts only when the controller sits directly inside a
                // RotateIjkVideoView; in any other parent the tap does nothing.
                if (getParent() instanceof RotateIjkVideoView) {
                    ((RotateIjkVideoView) getParent()).toggleFullScreen();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_rotate_controller;
    }
}
