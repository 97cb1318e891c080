// Stand-in for the bus framework's call of an ERP backend DLL method: each parameter is a child
// element named after it, an element parameter is the element itself.
package com.eibus.co;

public class BaanDLLCall extends CommunicationObject {

	public BaanDLLCall() {
		super("BaanDLLCall");
	}

	public void setDLL(String dll) {
		setAttribute("dll", dll);
	}

	public void setMethod(String method, String namespace, String style) {
		setAttribute("method", method);
	}

	public void addParameter(String name, String direction, String type, String style, String length, String value) {
		appendChild(String2Element(value, name, null));
	}

	public void addParameterElement(BusinessElement element, String direction, String type, String style, String length) {
		appendChild(element);
	}
}
