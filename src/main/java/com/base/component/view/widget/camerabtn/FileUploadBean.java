/*
 * Plain holder describing one upload category. FileUploadAdapter shows pathType as a row title and
 * strips it for file names, uses pathTypeCode to pick the row's subdirectory, and passes schemas
 * and fix to that row's HorizontalAdapter.
 */
package com.base.component.view.widget.camerabtn;

public class FileUploadBean {
	private String path;
	private String[] schemas;
	/**
	 * Starts at -1 and is handed unchanged to HorizontalAdapter.setFixedSize unless set.
	 */
	private Integer fix = -1;
	/**
	 * Must be set before the bean is shown, because FileUploadAdapter.getView calls contains on
	 * it.
	 */
	private String pathType;
	private int maxSize = -1;
	private String docType;
	private boolean isNeed;
	/**
	 * When empty or null, the row stores its images directly under the adapter's base path.
	 */
	private String pathTypeCode;
	private String toastMsg;

	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public String[] getSchemas() {
		return schemas;
	}
	public void setSchemas(String[] schemas) {
		this.schemas = schemas;
	}
	public Integer getFix() {
		return fix;
	}
	public void setFix(Integer fix) {
		this.fix = fix;
	}
	public String getPathType() {
		return pathType;
	}
	public void setPathType(String pathType) {
		this.pathType = pathType;
	}
	public String getPathTypeCode() {
		return pathTypeCode;
	}
	public void setPathTypeCode(String pathTypeCode) {
		this.pathTypeCode = pathTypeCode;
	}
	public int getMaxSize() {
		return maxSize;
	}
	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}
	public String getDocType() {
		return docType;
	}
	public void setDocType(String docType) {
		this.docType = docType;
	}
	public boolean isNeed() {
		return isNeed;
	}
	public void setIsNeed(boolean isNeed) {
		this.isNeed = isNeed;
	}
	public String getToastMsg() {
		return toastMsg;
	}
	public void setToastMsg(String toastMsg) {
		this.toastMsg = toastMsg;
	}
}
