// Stand-in for the bus framework's tuple: the element inside <old> is the original, the one
// inside <new> the current; both are built by the manager's registry.
package com.eibus.co.dom;

import com.eibus.bdf.BusinessDocumentManager;
import com.eibus.co.BusinessElement;
import com.eibus.co.Tuple;

import org.w3c.dom.Node;

public class TupleImpl extends BusinessElementImpl implements Tuple {

	public TupleImpl() {
		super("tuple");
	}

	public BusinessElement getOriginal() {
		return inside("old");
	}

	public BusinessElement getCurrent() {
		BusinessElement current = inside("new");
		return current != null ? current : inside("old");
	}

	public Tuple getNextTuple() {
		Node node = getNextSibling();
		while (node != null && !(node instanceof Tuple)) {
			node = node.getNextSibling();
		}
		return (Tuple) node;
	}

	private BusinessElement inside(String tagName) {
		for (Node node = getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeName().equals(tagName)) {
				for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
					if (child instanceof BusinessElement) {
						return (BusinessElement) child;
					}
				}
			}
		}
		return null;
	}

	public BusinessElement createBusinessElement(String tagName) {
		if (!tagName.equals("old") && !tagName.equals("new")) {
			return super.createBusinessElement(tagName);
		}
		return (BusinessElement) appendChild(new BusinessElementImpl(tagName) {
			public BusinessElement createBusinessElement(String childTagName) {
				BusinessDocumentManager manager = getManager();
				BusinessElement element = manager == null ? null : manager.createBusinessElement(childTagName);
				return element == null ? super.createBusinessElement(childTagName) : (BusinessElement) appendChild(element);
			}
		});
	}
}
