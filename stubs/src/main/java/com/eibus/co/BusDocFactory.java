// Stand-in for the bus framework's message factory of a business document manager.
package com.eibus.co;

import com.eibus.bdf.BusinessDocumentManager;

import java.util.UUID;

public class BusDocFactory {

	private final BusinessDocumentManager manager;

	public BusDocFactory(BusinessDocumentManager manager) {
		this.manager = manager;
	}

	public BusDoc createBusDoc() {
		return new BusDoc(manager, UUID.randomUUID().toString());
	}

	public BaanDLLCall createBaanDLLCall() {
		return new BaanDLLCall();
	}
}
