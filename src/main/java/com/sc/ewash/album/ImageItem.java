/*
 * Holds one album image's id, its thumbnail and full paths, and its selection flag.
 */
package com.sc.ewash.album;

/**
 * 相册中图片的信息
 * 
 */
public class ImageItem {
    public boolean isSelected = false;
    public String imageId;
    public String thumbnailPath;
    public String imagePath;
}
