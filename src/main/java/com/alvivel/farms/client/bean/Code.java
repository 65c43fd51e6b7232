/*
 * Carries one code-table entry: a key, its type, value and display name, plus descriptive text,
 * two scope strings, an order number, an enable flag and an application scene. Each field is
 * private, with a plain getter and setter. The four constructors fill different subsets and leave
 * the remaining fields null. orderNumber is an Integer rather than an int, so it stays null unless
 * it is set, and code that sorts or unboxes it must allow for that.
 */
package com.alvivel.farms.client.bean;

/**
 * 描 述：码值实体类
 */
public class Code {
    /**
     * 码值key（主键）
     */
    private String codeKey;
    /**
     * 码值类型
     */
    private String codeType;
    /**
     * 码值
     */
    private String codeValue;
    /**
     * 码值名称
     */
    private String codeName;
    /**
     * 含义说明
     */
    private String meaningsInstruction;
    /**
     * 拓展范围
     */
    private String exetendedScope;
    /**
     * 扩展标记范围
     */
    private String extendedMarkScope;
    /**
     * 顺序号
     */
    private Integer orderNumber;
    /**
     * 启用标记
     */
    private String usableStatusInd;
    /**
     * 应用场景
     */
    private String codeAppSceneCode;

    /**
     * Takes the value first and the name second, so new Code("01", "Cattle") sets codeValue to
     * "01" and codeName to "Cattle"; codeKey, codeType and the other fields stay null.
     */
    public Code(String codeValue, String codeName) {
        this.codeValue = codeValue;
        this.codeName = codeName;
    }

    /**
     * The argument order differs from the two-argument constructor: the name comes first here,
     * then the value, then the type. For example, new Code("Cattle", "01", "animal") sets codeName
     * to "Cattle", codeValue to "01" and codeType to "animal".
     */
    public Code(String codeName, String codeValue, String codeType) {
        this.codeName = codeName;
        this.codeValue = codeValue;
        this.codeType = codeType;
    }

    /**
     * Leaves every field null, so the setters must fill the object afterwards.
     */
    public Code() {

    }

    /**
     * Assigns all ten fields in the declared field order, starting with codeKey and ending with
     * codeAppSceneCode.
     */
    public Code(String codeKey, String codeType, String codeValue, String codeName, String meaningsInstruction, String exetendedScope, String extendedMarkScope, Integer orderNumber, String usableStatusInd, String codeAppSceneCode) {
        this.codeKey = codeKey;
        this.codeType = codeType;
        this.codeValue = codeValue;
        this.codeName = codeName;
        this.meaningsInstruction = meaningsInstruction;
        this.exetendedScope = exetendedScope;
        this.extendedMarkScope = extendedMarkScope;
        this.orderNumber = orderNumber;
        this.usableStatusInd = usableStatusInd;
        this.codeAppSceneCode = codeAppSceneCode;
    }

    public String getCodeKey() {
        return codeKey;
    }

    public void setCodeKey(String codeKey) {
        this.codeKey = codeKey;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getMeaningsInstruction() {
        return meaningsInstruction;
    }

    public void setMeaningsInstruction(String meaningsInstruction) {
        this.meaningsInstruction = meaningsInstruction;
    }

    public String getExetendedScope() {
        return exetendedScope;
    }

    public void setExetendedScope(String exetendedScope) {
        this.exetendedScope = exetendedScope;
    }

    public String getExtendedMarkScope() {
        return extendedMarkScope;
    }

    public void setExtendedMarkScope(String extendedMarkScope) {
        this.extendedMarkScope = extendedMarkScope;
    }

    /**
     * This can return null, because the constructors with two or three arguments never set
     * orderNumber.
     */
    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getUsableStatusInd() {
        return usableStatusInd;
    }

    public void setUsableStatusInd(String usableStatusInd) {
        this.usableStatusInd = usableStatusInd;
    }

    public String getCodeAppSceneCode() {
        return codeAppSceneCode;
    }

    public void setCodeAppSceneCode(String codeAppSceneCode) {
        this.codeAppSceneCode = codeAppSceneCode;
    }
}
