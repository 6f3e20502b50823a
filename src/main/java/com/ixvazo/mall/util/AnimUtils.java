/*
 * Factory of TranslateAnimations whose offsets are fractions of the animated view's own size. Each
 * method returns a new 300 ms animation that moves a view between its laid-out position and one
 * full width or height away: down, up or to the right. Because each call builds a new instance,
 * callers can attach listeners or fill settings without affecting other users.
 */
package com.ixvazo.mall.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimUtils {

    private static final String TAG = AnimUtils.class.getSimpleName();
    /**
     * Y goes from 0 to 1.0 of the view's height, so a 200 px tall view slides 200 px down out of
     * place.
     */
    public static TranslateAnimation moveToViewBottom_bottom() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }

    /**
     * Reverse of moveToViewBottom_bottom: starts one height below and ends at its laid-out
     * position.
     */
    public static TranslateAnimation moveToViewLocation_bottom() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }

    /**
     * Starts one height above (-1) and slides down into place.
     */
    public static TranslateAnimation moveToViewLocation_top() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }

    /**
     * Starts one width to the right (1) and slides left into place.
     */
    public static TranslateAnimation moveToViewLocation_right() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }

    /**
     * Moves from its place to one width to the right.
     */
    public static TranslateAnimation moveToViewright_right() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }

    /**
     * Moves from its place to one height above (-1).
     */
    public static TranslateAnimation moveToViewBottom_top() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1);
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }

}
