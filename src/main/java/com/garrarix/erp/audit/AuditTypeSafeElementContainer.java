package com.garrarix.erp.audit;

import com.eibus.bdf.BusinessDocumentManager;
import com.eibus.co.BusinessElement;
import com.eibus.co.dom.BusinessElementImpl;

public class AuditTypeSafeElementContainer extends BusinessElementImpl {

	public AuditTypeSafeElementContainer(String tagName) {
		super(tagName);
	}
	
	/**
	 * Creates and appends a child element, using the manager to create it
	 * when one is available. If the manager is absent or cannot create the
	 * element, a generic BusinessElement is created.
	 *
	 * @return The appended element.
	 */
	public BusinessElement createBusinessElement(String tagName) {
		BusinessDocumentManager manager = getManager();
		BusinessElement be = null;
		if (manager == null) {
			be = super.createBusinessElement(tagName);
		} else {
			be = manager.createBusinessElement(tagName);
			if (be == null) {
				be = super.createBusinessElement(tagName);
			}
		}
		// Both paths end here, so every created child is appended to this container; a null from
		// the manager never reaches appendChild.
		return (BusinessElement) appendChild(be);
	}

}
