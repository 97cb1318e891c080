// Stand-in for the bus framework's communication object: the content that a BusDoc carries.
package com.eibus.co;

import com.eibus.co.dom.BusinessElementImpl;

public class CommunicationObject extends BusinessElementImpl {

	public CommunicationObject(String tagName) {
		super(tagName);
	}
}
