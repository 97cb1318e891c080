// Stand-in for the bus framework's DOM node: a real Xerces element, all owned by one shared document.
package com.eibus.xml.dom;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementImpl;

public class NodeImpl extends ElementImpl {

	private static final CoreDocumentImpl DOCUMENT = new CoreDocumentImpl();

	public NodeImpl(String tagName) {
		super(DOCUMENT, tagName);
	}
}
