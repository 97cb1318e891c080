/*
 * Maps an error business element with three string children, field, code and mesg, each kept in
 * its own member slot. Getters read a slot through element2String, and setters rebuild it with
 * String2Element, handing in that slot's current element. initializeRegistry binds the names
 * error, AuditError and the full class name to this class; AuditErrors.initializeRegistry makes
 * the same bindings.
 */
package com.garrarix.erp.audit;

import com.eibus.bdf.BusinessDocumentManager;
import com.eibus.co.dom.BusinessElementImpl;
import com.eibus.co.dom.SynchronizationErrorImpl;

import java.util.Dictionary;
import java.util.Hashtable;

public class AuditError extends SynchronizationErrorImpl {
  static final String _TAG_NAME = "error";

  private static final String TAG_field = "field";

  private static final String TAG_code = "code";

  private static final String TAG_mesg = "mesg";

  /**
   * Slot indexes 0 to 2 must stay below the length of the member array that initializeInstance
   * allocates, which is 3.
   */
  private static final int m_field = 0;

  private static final int m_code = 1;

  private static final int m_mesg = 2;

  /**
   * Capacity 4 is only an initial size for the three tags registered below.
   */
  static Dictionary staticElementsByTagName = new Hashtable(4);

  static Class[] staticClassElements = new Class[0];

  static {
    BusinessElementImpl.registerTagName(staticElementsByTagName, TAG_field, m_field, -1,
        -1);
    BusinessElementImpl.registerTagName(staticElementsByTagName, TAG_code, m_code, -1,
        -1);
    BusinessElementImpl.registerTagName(staticElementsByTagName, TAG_mesg, m_mesg, -1,
        -1);
  }

  public void setMesg(String a_mesg) {
    setMemberBusinessElement(memberElements, m_mesg, this.String2Element(a_mesg,
        TAG_mesg, memberElements[m_mesg]));
  }

  public String getMesg() {
    return element2String(memberElements[m_mesg]);
  }

  public AuditError() {
    super(_TAG_NAME);
    initializeInstance();
  }

  public String id() {
    return "AuditError";
  }

  public String type() {
    return "error";
  }

  public static void initializeRegistry(BusinessDocumentManager manager) {
    manager.registerName2Interface("error", AuditError.class);
    manager.registerName2Interface("AuditError", AuditError.class);
    manager.registerName2Interface("com.garrarix.erp.audit.AuditError",
        AuditError.class);
    
    manager.registerInterface2Implementation(
          AuditError.class,
          AuditError.class);
  }

  public void setField(String a_field) {
    setMemberBusinessElement(memberElements, m_field, this.String2Element(a_field,
        TAG_field, memberElements[m_field]));
  }

  public String getField() {
    return element2String(memberElements[m_field]);
  }

  private void initializeInstance() {
    // Each instance gets its own three-slot member array but shares the static tag and class
    // tables; adding a field means raising this size as well.
    memberElements = new BusinessElementImpl[3];
    classElements = staticClassElements;
    elementsByTagName = staticElementsByTagName;
  }

  public void setCode(String a_code) {
    setMemberBusinessElement(memberElements, m_code, this.String2Element(a_code,
        TAG_code, memberElements[m_code]));
  }

  public String getCode() {
    return element2String(memberElements[m_code]);
  }

}
