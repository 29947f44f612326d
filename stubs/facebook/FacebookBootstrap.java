// Stand-in for a bundled Titanium module that the app loads by name (not served; the module's own
// work, ads, sign-in, maps or Google services, is not rebuilt): its native bootstrap.
package facebook;

import org.appcelerator.kroll.KrollExternalModule;

public class FacebookBootstrap implements KrollExternalModule {
	public void bootstrap() {
	}
}
