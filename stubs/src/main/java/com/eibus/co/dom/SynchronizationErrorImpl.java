// Stand-in for the bus framework's error element that a backend returns.
package com.eibus.co.dom;

public class SynchronizationErrorImpl extends BusinessElementImpl {

	public SynchronizationErrorImpl(String tagName) {
		super(tagName);
	}
}
