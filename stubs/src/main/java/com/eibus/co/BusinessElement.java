// Stand-in for the bus framework's business element type.
package com.eibus.co;

import org.w3c.dom.Element;

public interface BusinessElement extends Element {

	String type();

	String id();

	Tuple getTuple();
}
