/*
 * Supplies the app's metadata to the Titanium runtime through ITiAppInfo. Every getter returns a
 * fixed constant, so results never depend on device state or call order.
 */
package com.belrotra.aps;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

/**
 * Fixed application metadata exposed through ITiAppInfo.
 */
public final class AlpesPiscineServiceAppInfo implements ITiAppInfo {

	/**
	 * Log tag for this class; none of its methods logs yet.
	 */
	private static final String LCAT = "AppInfo";

	/**
	 * The application argument is neither stored nor used, so construction has no side effects;
	 * the application's onCreate builds the instance it uses.
	 */
	public AlpesPiscineServiceAppInfo(TiApplication app) {
	}

	@Override
	public String getDeployType() {
		return "production";
	}

	@Override
	public String getId() {
		return "com.belrotra.aps";
	}

	@Override
	public String getName() {
		return "Aqua Maintenance";
	}

	@Override
	public String getVersion() {
		return "1.5";
	}

	@Override
	public String getPublisher() {
		return "Example Studio";
	}

	@Override
	public String getUrl() {
		return "http://www.studio.example";
	}

	@Override
	public String getCopyright() {
		return "Example Studio";
	}

	@Override
	public String getDescription() {
		return "Los contenidos cambian cuando yo cambio";
	}

	@Override
	public String getIcon() {
		return "appicon.png";
	}

	@Override
	public boolean isAnalyticsEnabled() {
		return true;
	}

	@Override
	public String getGUID() {
		return "00000000-0000-0000-0000-000000000000";
	}

	@Override
	public boolean isFullscreen() {
		return false;
	}

	@Override
	public String getBuildType() {
		return "";
	}
}
