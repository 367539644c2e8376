/*
 * Plain holder for one house-ad entry filled by PubAdsListJSONParser. Unlike AppList it is not
 * Parcelable, and it adds a description field.
 */
package creative.tech.funnycamera.Splash_Exit.pubads;

public class PubAdsList {

	private String adsAppName;
	private String adsAppUrl;
	private String adsAppImage;
	/**
	 * As the parser fills it, this holds Globals.strBanner followed by the entry's "banner" value.
	 */
	private String adsBanner;
	private String adsDescription;

	public String getAdsAppImage() {
		return adsAppImage;
	}

	public String getAdsAppName() {
		return adsAppName;
	}

	public String getAdsAppUrl() {
		return adsAppUrl;
	}

	public String getAdsBanner() {
		return adsBanner;
	}

	public String getAdsDescription() {
		return adsDescription;
	}

	public void setAdsAppImage(String adsAppImage) {
		this.adsAppImage = adsAppImage;
	}

	public void setAdsAppName(String adsAppName) {
		this.adsAppName = adsAppName;
	}

	public void setAdsAppUrl(String adsAppUrl) {
		this.adsAppUrl = adsAppUrl;
	}

	public void setAdsBanner(String adsBanner) {
		this.adsBanner = adsBanner;
	}

	public void setAdsDescription(String adsDescription) {
		this.adsDescription = adsDescription;
	}
}
