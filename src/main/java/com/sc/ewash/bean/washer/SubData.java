/*
 * Serializable holder for one washer entry, grouping its floor, numeric id, identify value, type
 * id and name, and area id with a list of WasherDetail items; every field is read and written only
 * through plain getters and setters, with no checks or conversion.
 */
package com.sc.ewash.bean.washer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 洗衣机信息
 */
public class SubData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String floors;
    private Integer id;
    private String identify;
    private String typeId;
    private String typeName;
    private String washAreaId; // 区域ID
    /**
     * Starts as an empty ArrayList, so getTypes returns a non-null list unless setTypes has been
     * given null.
     */
    private List<WasherDetail> types = new ArrayList<WasherDetail>();

    public String getFloors() {
        return floors;
    }

    public Integer getId() {
        return id;
    }

    public String getIdentify() {
        return identify;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<WasherDetail> getTypes() {
        return types;
    }

    public String getWashAreaId() {
        return washAreaId;
    }

    public void setFloors(String floors) {
        this.floors = floors;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Replaces the default list with the caller's reference rather than a copy, so later changes
     * to that list show up here.
     */
    public void setTypes(List<WasherDetail> types) {
        this.types = types;
    }

    public void setWashAreaId(String washAreaId) {
        this.washAreaId = washAreaId;
    }

}
