/*
 * Holds one shared INSTANCE whose BoToBe hands any BusinessObject to the inherited
 * getBusinessElement and returns the BusinessElementImpl that call yields.
 */
package com.garrarix.erp.audit;

import com.garrarix.b3.boi1.BusinessObject;
import com.eibus.co.dom.BusinessElementImpl;

/**
 * Exposes the protected BusinessObject.getBusinessElement to the audit classes.
 */
public class AuditBoToBe extends BusinessObject{
  
  public static final AuditBoToBe INSTANCE = new AuditBoToBe();
  
  public BusinessElementImpl BoToBe(BusinessObject p_businessObject) {
    return getBusinessElement(p_businessObject);
  }
  
}
