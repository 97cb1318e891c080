/*
 * Subclasses BoiToolkit only for two conversions, elementToBo and bomToBdm, which pass straight to
 * the inherited code, while every factory method here returns null. Code that asks the shared
 * INSTANCE for a synchronization, iterator, exception descriptor, metadata factory, user info or
 * user session therefore gets null and must not use the result.
 */
package com.garrarix.erp.audit;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BoiToolkit;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.IExceptionDescriptor;
import com.garrarix.b3.boi1.ISynchronization;
import com.garrarix.b3.boi1.ISynchronizationExceptionDescriptor;
import com.garrarix.b3.boi1.IUserInfo;
import com.garrarix.b3.boi1.IUserSession;
import com.garrarix.b3.boi1.Iterator;
import com.garrarix.b3.boi1.dt.SynchronizationActionType;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.eibus.bdf.BusinessDocumentManager;
import com.eibus.co.BusinessElement;
import com.eibus.co.Query;
import com.eibus.services.directory.BusComponent;

public class AuditBoiHack extends BoiToolkit {
  
  /**
   * Shared by all callers; none of the overrides in this class keeps state of its own.
   */
  public static final AuditBoiHack INSTANCE = new AuditBoiHack();

  @Override
  public ISynchronization createSynchronization() throws BoiException {
      return null;
  }  

  @Override
  public Iterator createIterator (Query p_query, BusinessDocumentManager p_bdm, Class p_returnClass) {
      return null;
  }

  @Override
  protected ISynchronizationExceptionDescriptor createSynchronizationExceptionDescriptor(
      boolean p_isError, String[] p_message, String p_fieldName,
      String p_messageCode, BusinessObject p_businessObject,
      SynchronizationActionType p_action) {
    return null;
  }

  @Override
  protected Iterator createIterator(Query p_query, BusinessDocumentManager p_bdm, BusComponent p_backendComponent, Class p_returnClass) {
    return null;
  }

  /**
   * Overriding without change makes this protected method callable from other classes in this
   * package, because a protected member is visible throughout the package of the class that
   * declares it.
   */
  @Override
  protected BusinessDocumentManager bomToBdm(BusinessObjectManager p_manager) {
    return super.bomToBdm(p_manager);
  }

  @Override
  protected IExceptionDescriptor createExceptionDescriptor(boolean p_isError, String[] p_message) {
    return null;
  }

  /**
   * Declared public and delegating unchanged, so any caller holding INSTANCE can turn a
   * BusinessElement into its BusinessObject.
   */
  @Override
  public BusinessObject elementToBo(BusinessElement p_element) {
      return super.elementToBo(p_element);
  }

  @Override
  protected IMetadataFactory getMetadataFactory() {
    return null;
  }

  @Override
  public IUserInfo createUserInfo() {
    return null;
  }

  @Override
  public IUserSession createUserSession(IUserInfo p_userInfo) {
    return null;
  }

}
