// Stand-in for the business object layer's toolkit: what a concrete toolkit provides, and the
// passage between business objects and the bus framework's business documents.
package com.garrarix.b3.boi1;

import com.eibus.bdf.BusinessDocumentManager;
import com.eibus.co.BusinessElement;
import com.eibus.co.Query;
import com.eibus.services.directory.BusComponent;
import com.garrarix.b3.boi1.dt.SynchronizationActionType;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;

public abstract class BoiToolkit {

	public abstract ISynchronization createSynchronization() throws BoiException;

	public abstract Iterator createIterator(Query query, BusinessDocumentManager bdm, Class returnClass);

	protected abstract Iterator createIterator(Query query, BusinessDocumentManager bdm, BusComponent backendComponent, Class returnClass);

	protected abstract ISynchronizationExceptionDescriptor createSynchronizationExceptionDescriptor(boolean isError, String[] message,
			String fieldName, String messageCode, BusinessObject businessObject, SynchronizationActionType action);

	protected abstract IExceptionDescriptor createExceptionDescriptor(boolean isError, String[] message);

	protected abstract IMetadataFactory getMetadataFactory();

	public abstract IUserInfo createUserInfo();

	public abstract IUserSession createUserSession(IUserInfo userInfo);

	protected BusinessDocumentManager bomToBdm(BusinessObjectManager manager) {
		return manager.businessDocumentManager;
	}

	protected BusinessObject elementToBo(BusinessElement element) {
		return new BusinessObject(element);
	}
}
