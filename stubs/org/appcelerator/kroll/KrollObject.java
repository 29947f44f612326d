// Stand-in for the Titanium SDK (the host; not served): the JavaScript side of a proxy. The
// JavaScript engine is not rebuilt, so it holds nothing.
package org.appcelerator.kroll;

public class KrollObject {
}
