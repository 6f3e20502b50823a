/*
 * Holds the file paths and types for one upload. They are set only through the constructor, since
 * there are no setters. TVCClient reads the paths and types and calls isNeedCover to decide
 * whether a cover part is added.
 */
package com.ixvazo.mall.ui.find.publish.videoupload.impl;

import java.io.File;

/**
 * What one video upload carries: the video file and its type, and an optional cover file.
 */
public class TVCUploadInfo {

    private String fileType;
    private String filePath;
    private String coverType;
    private String coverPath;

    public TVCUploadInfo(String fileType, String filePath, String coverType, String coverPath) {
        this.fileType = fileType;
        this.filePath = filePath;
        this.coverType = coverType;
        this.coverPath = coverPath;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getCoverType() {
        return coverType;
    }

    public String getCoverPath() {
        return coverPath;
    }

    /**
     * True for any non-empty path, whether or not the file exists.
     */
    public boolean isNeedCover() {
        return coverPath != null && coverPath.length() > 0;
    }

    /**
     * A null path gives "" instead of failing.
     */
    public String getFileName() {
        return filePath == null ? "" : new File(filePath).getName();
    }

    /**
     * A null path gives 0, and File.length also gives 0 for a file that does not exist.
     */
    public long getFileSize() {
        return filePath == null ? 0 : new File(filePath).length();
    }
}
