// Stand-in for the Titanium SDK (the host; not served): the native bootstrap of a bundled module.
package org.appcelerator.kroll;

public interface KrollExternalModule {
	void bootstrap();
}
