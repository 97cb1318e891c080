// Stand-in for the bus framework's registry of the manager that waits for each correlation id.
package com.eibus.services.runtime;

import com.eibus.bdf.BusinessDocumentManager;

import java.util.Hashtable;

public class Registry {

	private static final Hashtable managers = new Hashtable();

	public static void registerManager(String correlationId, Object listener, Object context, BusinessDocumentManager manager) {
		managers.put(correlationId, manager);
	}

	public static void unRegisterManager(String correlationId, Object listener, Object context) {
		managers.remove(correlationId);
	}
}
