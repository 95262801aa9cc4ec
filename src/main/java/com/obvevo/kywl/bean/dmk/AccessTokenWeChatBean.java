/*
 * Holds an access token string and its expiry as an int. It implements Parcelable, so
 * writeToParcel can flatten an instance into a Parcel and CREATOR can rebuild it field by field.
 */
package com.obvevo.kywl.bean.dmk;

import android.os.Parcel;
import android.os.Parcelable;

public class AccessTokenWeChatBean implements Parcelable {

	private String access_token;  // 接口调用凭证
	private int expires_in; // access_token接口调用凭证超时时间

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public int getExpires_in() {
		return expires_in;
	}

	public void setExpires_in(int expires_in) {
		this.expires_in = expires_in;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.access_token);
		dest.writeInt(this.expires_in);
	}

	public static final Parcelable.Creator<AccessTokenWeChatBean> CREATOR = new Parcelable.Creator<AccessTokenWeChatBean>() {
		@Override
		public AccessTokenWeChatBean createFromParcel(Parcel source) {
			AccessTokenWeChatBean bean = new AccessTokenWeChatBean();
			bean.access_token = source.readString();
			bean.expires_in = source.readInt();
			return bean;
		}

		@Override
		public AccessTokenWeChatBean[] newArray(int size) {
			return new AccessTokenWeChatBean[size];
		}
	};
}
