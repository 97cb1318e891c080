// Stand-in for the bus framework's data set: a communication object of tuples.
package com.eibus.co;

import com.eibus.co.dom.TupleImpl;

import org.w3c.dom.Node;

public class DataSet extends CommunicationObject {

	public DataSet() {
		super("DataSet");
	}

	public Tuple getFirstTuple() {
		for (Node node = getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Tuple) {
				return (Tuple) node;
			}
		}
		return null;
	}

	public BusinessElement createBusinessElement(String tagName) {
		if (tagName.equals("tuple")) {
			return (BusinessElement) appendChild(new TupleImpl());
		}
		return super.createBusinessElement(tagName);
	}
}
