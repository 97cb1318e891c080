/*
 * Maps a Cursor business element with a single integer child, Node. The static block records
 * Node's slot in a tag table that every instance shares through initializeInstance.
 * initializeRegistry must be run on a BusinessDocumentManager before that manager can map the
 * names Cursor, AuditCursor or the full class name to this class.
 */
package com.garrarix.erp.audit;

import com.eibus.bdf.BusinessDocumentManager;
import com.eibus.co.dom.BusinessElementImpl;

import java.util.Dictionary;
import java.util.Hashtable;

public class AuditCursor extends BusinessElementImpl {
  static final String _TAG_NAME = "Cursor";

  private static final String TAG_Node = "Node";

  private static final int m_Node = 0;

  static Dictionary staticElementsByTagName = new Hashtable(1);

  static Class[] staticClassElements = new Class[0];

  static {
    // Node is a single value, so the vector and class slot arguments are -1, where AuditErrors
    // passes real indexes for its repeated child.
    BusinessElementImpl.registerTagName(staticElementsByTagName, TAG_Node, m_Node, -1,
        -1);
  }

  public AuditCursor() {
    super(_TAG_NAME);
    initializeInstance();
  }

  public int getNode() {
    return element2int(memberElements[m_Node]);
  }

  public void setNode(int a_Node) {
    setMemberBusinessElement(memberElements, m_Node, int2Element(a_Node, TAG_Node,
        memberElements[m_Node]));
  }

  public String id() {
    return "AuditCursor";
  }

  public String type() {
    return "Cursor";
  }

  public static void initializeRegistry(BusinessDocumentManager manager) {
    manager.registerName2Interface("Cursor",
        AuditCursor.class);
    manager.registerName2Interface("AuditCursor", AuditCursor.class);
    manager.registerName2Interface("com.garrarix.erp.audit.AuditCursor",
        AuditCursor.class);
    
    manager.registerInterface2Implementation(
          AuditCursor.class,
          AuditCursor.class);
  }

  private void initializeInstance() {
    memberElements = new BusinessElementImpl[1];
    classElements = staticClassElements;
    elementsByTagName = staticElementsByTagName;
  }
}
