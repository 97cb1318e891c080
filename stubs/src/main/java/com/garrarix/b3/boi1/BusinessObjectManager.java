// Stand-in for the business object layer's manager: business objects over a business document manager.
package com.garrarix.b3.boi1;

import com.eibus.bdf.BusinessDocumentManager;

public class BusinessObjectManager {

	final BusinessDocumentManager businessDocumentManager;

	public BusinessObjectManager(BusinessDocumentManager businessDocumentManager) {
		this.businessDocumentManager = businessDocumentManager;
	}
}
