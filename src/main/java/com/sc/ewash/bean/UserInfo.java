package com.sc.ewash.bean;

import com.sc.ewash.bean.washer.WasherDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 用户详细信息
 */
public class UserInfo implements Serializable {
    /**
     * The fixed serialVersionUID lets instances serialized earlier still deserialize after fields
     * are added. Changing it makes reading those instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -7670561589307368457L;
    private String accountId; // 用户账户表，第三方账户表ID
    private Integer accountType;

    /**
     * Unlike the boxed fields below, these two are primitives. An instance whose values were never
     * set reads back 0, which cannot be told apart from an explicit 0.
     */
    private int eSpirit;
    private int laundryCompleteRemind;

    /**
     * Boxed fields stay null until set. Unboxing them in arithmetic or comparisons throws
     * NullPointerException, so callers need to check for null first.
     */
    private Integer age; // 年龄
    private Long areaId; // 下单区域ID
    /**
     * Held as a Double, so null means no balance was set, which is distinct from 0.0.
     */
    private Double balance; // 余额
    private String cityName; // 市
    /**
     * Dates and times are kept as plain strings and never parsed here, so their format is whatever
     * the setter received.
     */
    private String dateOfBirth; // 出生日期
    private String invitationCode; // 自已邀请码
    private Integer invitationNumber; // 邀请数量
    private String lastTime; // 最近的登陆时间
    private String loginAccount; // 登陆账号
    private String loginPwd; // 登录密码
    private Long merchantId;
    private String nikeName; // 用户昵称
    private String photoUrl; // 用户头像
    private String provinceName; // 省
    private String schoolName; // 学校名称
    private String sex; // 性别
    private String sysTime;
    private Integer times; // 下单次数
    private String userDetailsId; // 用户详细ID 用户基础表ID

    /**
     * There is no initializer, so this stays null until setWashingList is called. Serializing a
     * UserInfo needs the stored list and every WasherDetail in it to be serializable.
     */
    private List<WasherDetail> washingList;

    /**
     * @return the accountId
     */
    public String getAccountId() {
        return accountId;
    }

    /**
     * @return the accountType
     */
    public Integer getAccountType() {
        return accountType;
    }

    /**
     * @return the age
     */
    public Integer getAge() {
        return age;
    }

    /**
     * @return the areaId
     */
    public Long getAreaId() {
        return areaId;
    }

    /**
     * @return the balance
     */
    public Double getBalance() {
        return balance;
    }

    /**
     * @return the cityName
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * @return the dateOfBirth
     */
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * @return the invitationCode
     */
    public String getInvitationCode() {
        return invitationCode;
    }

    /**
     * @return the invitationNumber
     */
    public Integer getInvitationNumber() {
        return invitationNumber;
    }

    /**
     * @return the lastTime
     */
    public String getLastTime() {
        return lastTime;
    }

    /**
     * @return the laundryCompleteRemind
     */
    public int getLaundryCompleteRemind() {
        return laundryCompleteRemind;
    }

    /**
     * @return the loginAccount
     */
    public String getLoginAccount() {
        return loginAccount;
    }

    /**
     * @return the loginPwd
     */
    public String getLoginPwd() {
        return loginPwd;
    }

    /**
     * @return the merchantId
     */
    public Long getMerchantId() {
        return merchantId;
    }

    /**
     * @return the nikeName
     */
    public String getNikeName() {
        return nikeName;
    }

    /**
     * @return the photoUrl
     */
    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * @return the provinceName
     */
    public String getProvinceName() {
        return provinceName;
    }

    /**
     * @return the schoolName
     */
    public String getSchoolName() {
        return schoolName;
    }

    /**
     * @return the sex
     */
    public String getSex() {
        return sex;
    }

    /**
     * @return the sysTime
     */
    public String getSysTime() {
        return sysTime;
    }

    /**
     * @return the times
     */
    public Integer getTimes() {
        return times;
    }

    /**
     * @return the userDetailsId
     */
    public String getUserDetailsId() {
        return userDetailsId;
    }

    public List<WasherDetail> getWashingList() {
        // Returns the stored list itself, so edits made through it change this object.
        return washingList;
    }

    /**
     * @return the eSpirit
     */
    public int geteSpirit() {
        // The accessor names keep a lowercase e after get and set. Bean introspection maps
        // geteSpirit to the property eSpirit, while getESpirit would map to ESpirit.
        return eSpirit;
    }

    /**
     * @param accountId the accountId to set
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * @param accountType the accountType to set
     */
    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    /**
     * @param age the age to set
     */
    public void setAge(Integer age) {
        this.age = age;
    }

    /**
     * @param areaId the areaId to set
     */
    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    /**
     * @param balance the balance to set
     */
    public void setBalance(Double balance) {
        this.balance = balance;
    }

    /**
     * @param cityName the cityName to set
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * @param dateOfBirth the dateOfBirth to set
     */
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * @param invitationCode the invitationCode to set
     */
    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    /**
     * @param invitationNumber the invitationNumber to set
     */
    public void setInvitationNumber(Integer invitationNumber) {
        this.invitationNumber = invitationNumber;
    }

    /**
     * @param lastTime the lastTime to set
     */
    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * @param laundryCompleteRemind the laundryCompleteRemind to set
     */
    public void setLaundryCompleteRemind(int laundryCompleteRemind) {
        this.laundryCompleteRemind = laundryCompleteRemind;
    }

    /**
     * @param loginAccount the loginAccount to set
     */
    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    /**
     * @param loginPwd the loginPwd to set
     */
    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    /**
     * @param merchantId the merchantId to set
     */
    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * @param nikeName the nikeName to set
     */
    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    /**
     * @param photoUrl the photoUrl to set
     */
    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * @param provinceName the provinceName to set
     */
    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * @param schoolName the schoolName to set
     */
    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * @param sex the sex to set
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * @param sysTime the sysTime to set
     */
    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    /**
     * @param times the times to set
     */
    public void setTimes(Integer times) {
        this.times = times;
    }

    /**
     * @param userDetailsId the userDetailsId to set
     */
    public void setUserDetailsId(String userDetailsId) {
        this.userDetailsId = userDetailsId;
    }

    public void setWashingList(List<WasherDetail> washingList) {
        // Stores the caller's list reference without copying, so later changes by the caller show
        // up here.
        this.washingList = washingList;
    }

    /**
     * @param eSpirit the eSpirit to set
     */
    public void seteSpirit(int eSpirit) {
        this.eSpirit = eSpirit;
    }
}
