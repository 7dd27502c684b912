/*
 * Version information that UpdateDialog reads: optional picks the forced or the optional buttons,
 * desc fills the message, and url is opened when the user updates.
 */
package com.garmenix.entity.been;

/**
 * 版本类
 */
public class VersionBeen {
	int optional;// 0强制更新,1可以选择
	String desc;// 版本描述
	String vString;// 版本号
	/**
	 * An int kept beside the string vString; nothing in this class keeps the two consistent.
	 */
	int v;
	String url;// 下载的url

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getOptional() {
		return optional;
	}

	public void setOptional(int optional) {
		this.optional = optional;
	}

	public String getvString() {
		return vString;
	}

	public void setvString(String vString) {
		this.vString = vString;
	}

	public int getV() {
		return v;
	}

	public void setV(int v) {
		this.v = v;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
