// Small replacement of Matisse (CaptureStrategy), written for this project.
package com.zhihu.matisse.internal.entity;

/**
 * Where a photo taken from the picker goes: the public Pictures folder (isPublic) or the app's
 * own, shared with the camera app through the FileProvider of the given authority.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
