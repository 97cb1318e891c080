// Stand-in for the bus framework's business element base class: typed members and vectors of
// child elements kept in step with the DOM children, the value conversions, and the hook that a
// parser calls on a parent for each child element.
package com.eibus.co.dom;

import com.eibus.bdf.BusinessDocumentManager;
import com.eibus.co.BusinessElement;
import com.eibus.co.Tuple;
import com.eibus.xml.dom.NodeImpl;

import java.time.Instant;
import java.util.Date;
import java.util.Dictionary;
import java.util.Vector;

import org.w3c.dom.Node;

public class BusinessElementImpl extends NodeImpl implements BusinessElement {

	protected BusinessElementImpl[] memberElements;
	protected Vector[] vectorElements;
	protected Class[] classElements;
	protected Dictionary elementsByTagName;

	public BusinessElementImpl(String tagName) {
		super(tagName);
	}

	public String type() {
		return getTagName();
	}

	public String id() {
		return getTagName();
	}

	/** Registers a child tag: its member index, vector index and class index, -1 for none. */
	protected static void registerTagName(Dictionary elementsByTagName, String tagName, int memberIndex, int vectorIndex, int classIndex) {
		elementsByTagName.put(tagName, new int[] {memberIndex, vectorIndex, classIndex});
	}

	protected BusinessElementImpl String2Element(String value, String tagName, BusinessElementImpl old) {
		BusinessElementImpl element = old != null ? old : new BusinessElementImpl(tagName);
		element.setTextContent(value);
		return element;
	}

	protected BusinessElementImpl int2Element(int value, String tagName, BusinessElementImpl old) {
		return String2Element(Integer.toString(value), tagName, old);
	}

	protected BusinessElementImpl Date2Element(Date value, String tagName, BusinessElementImpl old) {
		return String2Element(value.toInstant().toString(), tagName, old);
	}

	protected String element2String(BusinessElementImpl element) {
		return element == null ? null : element.getTextContent();
	}

	protected int element2int(BusinessElementImpl element) {
		return element == null ? 0 : Integer.parseInt(element.getTextContent().trim());
	}

	protected Date element2Date(BusinessElementImpl element) {
		return element == null ? null : Date.from(Instant.parse(element.getTextContent().trim()));
	}

	protected void setMemberBusinessElement(BusinessElementImpl[] members, int index, BusinessElementImpl element) {
		BusinessElementImpl old = members[index];
		if (old == element) {
			return;
		}
		if (element == null) {
			removeChild(old);
		} else if (old == null) {
			appendChild(element);
		} else {
			replaceChild(element, old);
		}
		members[index] = element;
	}

	protected void addMemberBusinessElement(BusinessElementImpl[] members, int index, BusinessElementImpl element, Vector vector) {
		vector.addElement(element);
		appendChild(element);
	}

	protected void insertMemberBusinessElementAt(BusinessElementImpl[] members, int index, BusinessElementImpl element, Vector vector, int at) {
		vector.insertElementAt(element, at);
		insertBefore(element, at + 1 < vector.size() ? (Node) vector.elementAt(at + 1) : null);
	}

	protected void setMemberBusinessElementAt(BusinessElementImpl[] members, int index, BusinessElementImpl element, Vector vector, int at, BusinessElementImpl old) {
		vector.setElementAt(element, at);
		if (element != old) {
			replaceChild(element, old);
		}
	}

	protected boolean removeMemberBusinessElement(BusinessElementImpl[] members, int index, BusinessElementImpl element, Vector vector) {
		boolean removed = vector.removeElement(element);
		if (removed) {
			removeChild(element);
		}
		return removed;
	}

	protected void removeMemberBusinessElementAt(BusinessElementImpl[] members, int index, Vector vector, int at) {
		removeChild((Node) vector.remove(at));
	}

	protected void removeAllMemberBusinessElement(BusinessElementImpl[] members, int index, Vector vector) {
		if (vector != null) {
			for (Object element : vector) {
				removeChild((Node) element);
			}
		}
	}

	/**
	 * Creates the child element for a tag, appends it and returns it: an instance of the
	 * registered class, else a plain element; a registered one is stored in its member or vector.
	 */
	public BusinessElement createBusinessElement(String tagName) {
		int[] slot = elementsByTagName == null ? null : (int[]) elementsByTagName.get(tagName);
		BusinessElementImpl element = new BusinessElementImpl(tagName);
		if (slot != null && slot[2] >= 0) {
			try {
				element = (BusinessElementImpl) classElements[slot[2]].getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		if (slot != null && slot[1] >= 0) {
			if (vectorElements[slot[1]] == null) {
				vectorElements[slot[1]] = new Vector();
			}
			vectorElements[slot[1]].addElement(element);
		} else if (slot != null) {
			memberElements[slot[0]] = element;
		}
		return (BusinessElement) appendChild(element);
	}

	/** The manager of the document that this element belongs to. */
	public BusinessDocumentManager getManager() {
		Node parent = getParentNode();
		return parent instanceof BusinessElementImpl ? ((BusinessElementImpl) parent).getManager() : null;
	}

	/** The nearest enclosing tuple. */
	public Tuple getTuple() {
		Node node = getParentNode();
		while (node != null && !(node instanceof Tuple)) {
			node = node.getParentNode();
		}
		return (Tuple) node;
	}
}
