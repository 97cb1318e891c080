package com.garrarix.erp.audit;

import com.eibus.co.BusinessElement;
import com.eibus.co.dom.TupleImpl;

// AuditTuple is an auxiliary class for the audit reader.
// The "old" and "new" elements of a tuple are created as
// AuditTypeSafeElementContainer instances, so that their children
// are created through the business document manager.

public class AuditTuple extends TupleImpl {

	public BusinessElement createBusinessElement(String tagName) {
		// Only children named old or new get the container; every other tag uses the default
		// creation.
		if (tagName.equals("old") || tagName.equals("new")) {
			return (BusinessElement) appendChild(new AuditTypeSafeElementContainer(tagName));
		} else {
			return super.createBusinessElement(tagName);
		}
	}
}
