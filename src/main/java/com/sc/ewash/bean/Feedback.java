/*
 * Serializable feedback entry holding a merchant id, creator, title, content text and a photo
 * reference. Every field is an object type and may be null.
 */
package com.sc.ewash.bean;

import java.io.Serializable;

/**
 * 意见反馈
 */
public class Feedback implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private Long merchantId;
    
    private String creator;
    
    private String title;
    
    private String fContent;
    
    private String feedbackPhoto;

	public String getCreator() {
		return creator;
	}

	public String getFeedbackPhoto() {
		return feedbackPhoto;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Accessor names follow the bean pattern on the field fContent, giving getfContent and
	 * setfContent.
	 */
	public String getfContent() {
		return fContent;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setFeedbackPhoto(String feedbackPhoto) {
		this.feedbackPhoto = feedbackPhoto;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setfContent(String fContent) {
		this.fContent = fContent;
	}
    
}
