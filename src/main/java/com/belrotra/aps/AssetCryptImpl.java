package com.belrotra.aps;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * Reader of the app's packaged scripts. The scripts are not part of this project, so it holds
 * none and finds nothing for any path.
 */
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {

	@Override
	public String readAsset(String path) {
		// Null for every path, so no packaged script is ever found here.
		return null;
	}
}
