/*
 * Holds one promoted app entry (name, link, icon and banner strings) read from the server list,
 * and lets Android pass it between components as a Parcel. CREATOR rebuilds an instance by reading
 * the four strings in the same order that writeToParcel writes them.
 */
package creative.tech.funnycamera.Splash_Exit.parser;

import android.os.Parcel;
import android.os.Parcelable;

public class AppList implements Parcelable{
	
	private String appName;
	private String appUrl;
	private String appImage;
	private String banner;

	
	
	/**
	 * Fields start as null and stay null until set, and Parcel.writeString accepts null, so an
	 * unset field comes back as null after a round trip.
	 */
	public static final Creator<AppList> CREATOR = new Creator<AppList>() {

		public AppList createFromParcel(Parcel in) {
			AppList p = new AppList();
			p.appName = in.readString();
			p.appUrl = in.readString();
			p.appImage = in.readString();
			p.banner = in.readString();
			return p;
		}

		public AppList[] newArray(int size) {
			return new AppList[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getAppName());
		dest.writeString(getAppUrl());
		dest.writeString(getAppImage());
		dest.writeString(getBanner());
	}

	public String getAppName() {
		return appName;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public String getAppImage(){
		return appImage;
	}

	public String getBanner() { return banner;}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

	public void setAppImage(String appImage) {
		this.appImage = appImage;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}




}
