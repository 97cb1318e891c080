// Stand-in for the business object layer's business object: an object over its business element.
package com.garrarix.b3.boi1;

import com.eibus.co.BusinessElement;
import com.eibus.co.dom.BusinessElementImpl;

public class BusinessObject {

	private BusinessElement businessElement;

	protected BusinessObject() {
	}

	public BusinessObject(BusinessElement businessElement) {
		this.businessElement = businessElement;
	}

	protected BusinessElementImpl getBusinessElement(BusinessObject businessObject) {
		return (BusinessElementImpl) businessObject.businessElement;
	}
}
