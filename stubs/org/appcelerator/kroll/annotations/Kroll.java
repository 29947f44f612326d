// Stand-in for the Titanium SDK (the host that loads this app; not served): the Kroll annotations
// that mark what JavaScript may create, call and read.
package org.appcelerator.kroll.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public @interface Kroll {
	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
	@interface module {
		String name();
		String id();
	}

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
	@interface proxy {
		Class<?> creatableInModule();
	}

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
	@interface method {
	}

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
	@interface getProperty {
	}

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
	@interface setProperty {
	}

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
	@interface onAppCreate {
	}
}
