/*
 * Maps the element tagged ttstpaudread.search.audited.records, which holds a repeated list of
 * AuditError children kept in a Vector. The Vector is created only by the first add, insert or
 * set. Until then, size reports 0, get returns null, and both the remove-by-index and
 * remove-by-object methods throw IndexOutOfBoundsException. removeAllAuditError sets it back to
 * null, restoring that empty state. initializeRegistry binds the names of both this class and
 * AuditError, so one call registers the pair.
 */
package com.garrarix.erp.audit;

import com.eibus.bdf.BusinessDocumentManager;
import com.eibus.co.dom.BusinessElementImpl;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Vector;

public class AuditErrors extends BusinessElementImpl {
  static final String _TAG_NAME = "ttstpaudread.search.audited.records";

  private static final String TAG_AuditError = "error";

  /**
   * The vector slot, class slot and member slot of the single child type are all 0; they index
   * different arrays.
   */
  private static final int v_AuditError = 0;

  private static final int c_AuditError = 0;

  private static final int m_AuditError = 0;

  static Dictionary staticElementsByTagName = new Hashtable(1);

  static Class[] staticClassElements = new Class[1];

  /**
   * Filled by the static block and reused by initializeRegistry, which loads the class only if
   * this field is still null.
   */
  private static Class auditErrorClass;

  static {
    BusinessElementImpl.registerTagName(staticElementsByTagName, TAG_AuditError, m_AuditError, v_AuditError,
        c_AuditError);
    // Slot 0 of the class table names AuditError as the type of each child; a missing class stops
    // initialization with NoClassDefFoundError.
    staticClassElements[c_AuditError] = auditErrorClass != null ? auditErrorClass : (auditErrorClass = loadClass("com.garrarix.erp.audit.AuditError"));
  }

  public void removeAuditErrorAt(int a_index) throws IndexOutOfBoundsException {
    if (vectorElements[v_AuditError] == null) {
      throw new IndexOutOfBoundsException(
          "Vector 'vectorElements[v_AuditError]' not present");
    }
    removeMemberBusinessElementAt(memberElements, c_AuditError,
        vectorElements[v_AuditError], a_index);
  }

  public void setAuditErrorAt(AuditError a_AuditError, int a_index)
      throws IndexOutOfBoundsException {
    if (vectorElements[v_AuditError] == null) {
      vectorElements[v_AuditError] = new Vector();
    }
    // On a freshly created empty Vector, elementAt throws for any index before the set is
    // attempted, so setting only replaces a child at an existing position; add or insert must grow
    // the list.
    setMemberBusinessElementAt(memberElements, c_AuditError, a_AuditError,
        vectorElements[v_AuditError], a_index,
        (BusinessElementImpl) vectorElements[v_AuditError].elementAt(a_index));
  }

  public AuditError getAuditErrorAt(int a_index)
      throws IndexOutOfBoundsException {
    if (vectorElements[v_AuditError] == null) {
      return null;
    } else {
      // An index outside 0 to size-1 makes elementAt throw ArrayIndexOutOfBoundsException even
      // when the Vector exists.
      return (AuditError) vectorElements[v_AuditError].elementAt(a_index);
    }
  }

  public AuditErrors() {
    super(_TAG_NAME);
    initializeInstance();
  }

  public void removeAllAuditError() {
    removeAllMemberBusinessElement(memberElements, c_AuditError,
        vectorElements[v_AuditError]);
    // Nulled after the children are removed, so the next add, insert or set starts a new Vector.
    vectorElements[v_AuditError] = null;
  }

  public boolean removeAuditError(AuditError a_AuditError)
      throws IndexOutOfBoundsException {
    if (vectorElements[v_AuditError] == null) {
      throw new IndexOutOfBoundsException(
          "Vector 'vectorElements[v_AuditError]' not present");
    }
    return removeMemberBusinessElement(memberElements, c_AuditError, a_AuditError,
        vectorElements[v_AuditError]);
  }

  public int sizeAuditError() {
    if (vectorElements[v_AuditError] == null) {
      return 0;
    } else {
      return vectorElements[v_AuditError].size();
    }
  }

  public void insertAuditErrorAt(AuditError a_AuditError, int a_index)
      throws IndexOutOfBoundsException {
    if (vectorElements[v_AuditError] == null) {
      vectorElements[v_AuditError] = new Vector();
    }
    insertMemberBusinessElementAt(memberElements, c_AuditError, a_AuditError,
        vectorElements[v_AuditError], a_index);
  }

  public String id() {
    return "AuditErrors";
  }

  public String type() {
    return "ttstpaudread.search.audited.records";
  }

  public static void initializeRegistry(BusinessDocumentManager manager) {
    // Every ternary reads auditErrorsClass and loads it only when it is null, so the class is
    // resolved once no matter how many times this method runs.
    manager.registerName2Interface("ttstpaudread.search.audited.records",
        auditErrorsClass != null ? auditErrorsClass : (auditErrorsClass = loadClass("com.garrarix.erp.audit.AuditErrors")));
    manager.registerName2Interface("AuditErrors", auditErrorsClass != null ? auditErrorsClass : (auditErrorsClass = loadClass("com.garrarix.erp.audit.AuditErrors")));
    manager.registerName2Interface("com.garrarix.erp.audit.AuditErrors",
        auditErrorsClass != null ? auditErrorsClass : (auditErrorsClass = loadClass("com.garrarix.erp.audit.AuditErrors")));
    
    manager.registerInterface2Implementation(
          (auditErrorsClass != null ? auditErrorsClass
              : (auditErrorsClass = loadClass("com.garrarix.erp.audit.AuditErrors"))),
          (auditErrorsClass != null ? auditErrorsClass
              : (auditErrorsClass = loadClass("com.garrarix.erp.audit.AuditErrors"))));
    // These bindings repeat what AuditError.initializeRegistry does, so a manager given only
    // AuditErrors.initializeRegistry still gets the AuditError bindings.
    manager.registerName2Interface("error", auditErrorClass != null ? auditErrorClass : (auditErrorClass = loadClass("com.garrarix.erp.audit.AuditError")));
    manager.registerName2Interface("AuditError", auditErrorClass != null ? auditErrorClass : (auditErrorClass = loadClass("com.garrarix.erp.audit.AuditError")));
    manager.registerName2Interface("com.garrarix.erp.audit.AuditError",
        auditErrorClass != null ? auditErrorClass : (auditErrorClass = loadClass("com.garrarix.erp.audit.AuditError")));
    
    manager.registerInterface2Implementation(
          (auditErrorClass != null ? auditErrorClass
              : (auditErrorClass = loadClass("com.garrarix.erp.audit.AuditError"))),
          (auditErrorClass != null ? auditErrorClass
              : (auditErrorClass = loadClass("com.garrarix.erp.audit.AuditError"))));
  }

  /**
   * Set lazily by initializeRegistry, never by the static block; its use above is allowed because
   * static fields are visible throughout the class body.
   */
  private static Class auditErrorsClass;

  public void addAuditError(AuditError a_AuditError) {
    if (vectorElements[v_AuditError] == null) {
      vectorElements[v_AuditError] = new Vector();
    }
    addMemberBusinessElement(memberElements, c_AuditError, a_AuditError,
        vectorElements[v_AuditError]);
  }

  /**
   * Turns the checked ClassNotFoundException into an Error, so this can be called inside the
   * static initializer and the ternaries above without a throws clause.
   */
  private static Class loadClass(String p_Name) {
    try {
      return Class.forName(p_Name);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  private void initializeInstance() {
    memberElements = new BusinessElementImpl[1];
    // One Vector slot for the one repeated child type; it stays null until it is first needed.
    vectorElements = new Vector[1];
    classElements = staticClassElements;
    elementsByTagName = staticElementsByTagName;
  }
}
