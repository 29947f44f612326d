/*
 * Holds one permission name constant, reached as Manifest.permission.C2D_MESSAGE without
 * instantiation.
 */
package ti.modules.titanium.ui;

public final class Manifest {
	public final static class permission {	
		// Push Notifications
		public static final String C2D_MESSAGE = "com.example.pushapp.permission.C2D_MESSAGE";
	}
}
