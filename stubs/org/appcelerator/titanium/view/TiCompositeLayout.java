// Stand-in for the Titanium SDK (the host; not served): the layout of Titanium views, here only its
// layout parameters.
package org.appcelerator.titanium.view;

public class TiCompositeLayout {
	public static class LayoutParams {
		public boolean autoFillsWidth;
		public boolean autoFillsHeight;
	}
}
