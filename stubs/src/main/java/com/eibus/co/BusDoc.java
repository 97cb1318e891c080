// Stand-in for the bus framework's message: a header (correlation id, sender, receiver) and the
// communication objects it carries. It belongs to the manager whose factory made it.
package com.eibus.co;

import com.eibus.bdf.BusinessDocumentManager;
import com.eibus.co.dom.BusinessElementImpl;
import com.eibus.services.directory.BusComponent;
import com.eibus.services.directory.URI;

import java.util.Enumeration;
import java.util.Vector;

import org.w3c.dom.Node;

public class BusDoc extends BusinessElementImpl {

	private final BusinessDocumentManager manager;
	private final Header header;

	public BusDoc(BusinessDocumentManager manager, String correlationId) {
		super("BusDoc");
		this.manager = manager;
		this.header = new Header(correlationId);
	}

	public Header getHeader() {
		return header;
	}

	public void setSender(BusComponent component) {
		header.sender = new Address(component);
	}

	public void setReceiver(BusComponent component) {
		header.receiver = new Address(component);
	}

	public BusDoc createReply() {
		BusDoc reply = new BusDoc(manager, header.correlationId);
		reply.header.sender = header.receiver;
		reply.header.receiver = header.sender;
		return reply;
	}

	public void addCO(CommunicationObject co) {
		appendChild(co);
	}

	public CommunicationObject getFirstCO() {
		for (Node node = getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof CommunicationObject) {
				return (CommunicationObject) node;
			}
		}
		return null;
	}

	public void deleteCOs() {
		for (CommunicationObject co = getFirstCO(); co != null; co = getFirstCO()) {
			removeChild(co);
		}
	}

	public boolean hasErrors() {
		return getErrors().hasMoreElements();
	}

	/** The error elements that the bus put into the message itself. */
	public Enumeration getErrors() {
		Vector errors = new Vector();
		for (Node node = getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeName().equals("error")) {
				errors.addElement(node);
			}
		}
		return errors.elements();
	}

	public BusinessElement createBusinessElement(String tagName) {
		if (tagName.equals("DataSet")) {
			return (BusinessElement) appendChild(new DataSet());
		}
		return super.createBusinessElement(tagName);
	}

	public BusinessDocumentManager getManager() {
		return manager;
	}

	public static class Header {
		private final String correlationId;
		private Address sender;
		private Address receiver;

		Header(String correlationId) {
			this.correlationId = correlationId;
		}

		public String getCorrelationId() {
			return correlationId;
		}

		public Address getSender() {
			return sender;
		}
	}

	public static class Address {
		private final BusComponent component;

		Address(BusComponent component) {
			this.component = component;
		}

		public BusComponent getComponent() {
			return component;
		}

		public URI getReplyTo() {
			return component.getPreferredConnection().getURI();
		}
	}
}
