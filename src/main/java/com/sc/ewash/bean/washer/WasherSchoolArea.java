/*
 * Serializable holder for one laundry-room record, pairing a numeric id and an identify value with
 * a school area's id and name; fields are read and written only through plain accessors with no
 * checks.
 */
package com.sc.ewash.bean.washer;

import java.io.Serializable;

/**
 * 洗衣房信息
 */
public class WasherSchoolArea implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Boxed Integer, so it stays null until setId is called.
     */
    private Integer id;
    private String identify;
    /**
     * Kept as a String while id is an Integer.
     */
    private String schoolAreaId;
    private String schoolAreaName;

    public Integer getId() {
        return id;
    }

    public String getIdentify() {
        return identify;
    }

    public String getSchoolAreaId() {
        return schoolAreaId;
    }

    public String getSchoolAreaName() {
        return schoolAreaName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public void setSchoolAreaId(String schoolAreaId) {
        this.schoolAreaId = schoolAreaId;
    }

    public void setSchoolAreaName(String schoolAreaName) {
        this.schoolAreaName = schoolAreaName;
    }

}
