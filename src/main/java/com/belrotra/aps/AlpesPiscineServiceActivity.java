/*
 * Root activity of the app; all its behavior comes unchanged from TiRootActivity.
 */
package com.belrotra.aps;

import org.appcelerator.titanium.TiRootActivity;

public final class AlpesPiscineServiceActivity extends TiRootActivity {
}
