/*
 * Holds one album folder: its name, image count, selection flag and images.
 */
package com.sc.ewash.album;

import java.util.List;

/**
 * 相册目录，用来显示照片的缩略图
 * 
 */
public class ImageBucket {

    public int count = 0;
    public String bucketName;
    public boolean isChecked;
    public List<ImageItem> imageList;

}
