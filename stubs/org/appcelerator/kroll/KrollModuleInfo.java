// Stand-in for the Titanium SDK (the host; not served): the metadata of a bundled module.
package org.appcelerator.kroll;

public class KrollModuleInfo {
	public final String id;

	public KrollModuleInfo(String name, String id, String guid, String version, String description,
			String author, String license, String copyright) {
		// Only id is kept here; Titanium's class also keeps the other fields.
		this.id = id;
	}
}
