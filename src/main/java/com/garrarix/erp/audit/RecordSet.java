/*
 * Represents a "RecordSet" business element whose "tuple" children are built as AuditTuple objects
 * and appended to it; any other tag name goes to the parent class.
 */
package com.garrarix.erp.audit;

import com.eibus.co.BusinessElement;
import com.eibus.co.dom.BusinessElementImpl;

public class RecordSet extends BusinessElementImpl {

	final static String _TAG_NAME = "RecordSet";

	
	public RecordSet() {
		super("RecordSet");
	}

	
	public String id() {
		return "RecordSet";
	}

	
	public String type() {
		return "RecordSet";
	}

	
	public BusinessElement createBusinessElement(String tagName) {
		if (tagName.equals("tuple"))
			return (BusinessElement)appendChild(new AuditTuple());
		else
			return super.createBusinessElement(tagName);
	}
}
