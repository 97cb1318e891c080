// Stand-in for the bus framework's business document manager: the registry that builds business
// elements by name, and the bus transport between the caller's component and its backend. A
// question goes out as XML text, and the answer text is parsed into the question's reply through
// each parent's createBusinessElement hook.
package com.eibus.bdf;

import com.eibus.co.BusDoc;
import com.eibus.co.BusDocFactory;
import com.eibus.co.BusinessElement;
import com.eibus.co.dom.BusinessElementImpl;
import com.eibus.exception.BusException;
import com.eibus.services.directory.BusComponent;

import java.io.IOException;
import java.io.StringReader;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.ls.DOMImplementationLS;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class BusinessDocumentManager {

	private final Hashtable name2Interface = new Hashtable();
	private final Hashtable interface2Implementation = new Hashtable();
	private final BusComponent component;
	private final BusComponent primaryBackend;
	private final BusDocFactory factory = new BusDocFactory(this);

	public BusinessDocumentManager(BusComponent component, BusComponent primaryBackend) {
		this.component = component;
		this.primaryBackend = primaryBackend;
	}

	public void registerName2Interface(String name, Class interfaceClass) {
		name2Interface.put(name, interfaceClass);
	}

	public void registerInterface2Implementation(Class interfaceClass, Class implementationClass) {
		interface2Implementation.put(interfaceClass, implementationClass);
	}

	/** A new instance of the implementation registered for the name, or null. */
	public BusinessElement createBusinessElement(String name) {
		Object interfaceClass = name2Interface.get(name);
		Class implementation = interfaceClass == null ? null : (Class) interface2Implementation.get(interfaceClass);
		if (implementation == null) {
			return null;
		}
		try {
			return (BusinessElement) implementation.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public BusDocFactory getFactory() {
		return factory;
	}

	public ManagerContainer getManagerContainer() {
		return new ManagerContainer();
	}

	public BusComponent getPrimaryBackend() {
		return primaryBackend;
	}

	/** Answers come back within sendAndWaitForAnswer here, so no wait is timed. */
	public int getTimeOut() {
		return 0;
	}

	public BusDoc sendAndWaitForAnswer(BusDoc question) throws BusException {
		String text = ((DOMImplementationLS) question.getOwnerDocument().getImplementation()).createLSSerializer().writeToString(question);
		String answer = primaryBackend.process(text);
		BusDoc reply = question.createReply();
		try {
			build(reply, DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(answer))).getDocumentElement());
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new BusException("Unreadable answer from the backend: " + e);
		}
		return reply;
	}

	private static void build(BusinessElementImpl parent, Element source) {
		for (Node node = source.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				BusinessElementImpl child = (BusinessElementImpl) parent.createBusinessElement(node.getNodeName());
				NamedNodeMap attributes = node.getAttributes();
				for (int i = 0; i < attributes.getLength(); i++) {
					child.setAttribute(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
				}
				build(child, (Element) node);
			} else if (node.getNodeType() == Node.TEXT_NODE) {
				parent.appendChild(parent.getOwnerDocument().createTextNode(node.getNodeValue()));
			}
		}
	}

	public class ManagerContainer {
		public BusComponent getComponent() {
			return component;
		}
	}
}
