/*
 * Builds a selection request step by step: each add method creates the Out or In section on first
 * use, so callers need not set them up beforehand.
 */
package com.garrarix.erp.audit;

import org.w3c.dom.Element;

/**
 * Wrapper class for SelectionCriteria
 *
 */
public class AuditCriteria extends SelectionCriteria {

  public AuditCriteria() {
    super();
  }
  
  public void addOutputField(String p_fieldName) {
    Out out = getOut();
    if (out == null) {
      out = new Out();
      setOut(out);
    }
    out.addFieldName(p_fieldName);
  }
  
  public void addParameter(Parameter p_parameter) {
    In in = getIn();
    if (in == null) {
      in = new In();
      setIn(in);
    }
    in.addParameter(p_parameter);
  }

  public void addOutputFieldWithOldValue(String p_fieldName) {
    Out out = getOut();
    if (out == null) {
      out = new Out();
      setOut(out);
    }
    // A raw FieldName element is appended instead of calling addFieldName, which is given only the
    // name, so the IncludeOld attribute can be set on the element directly.
    Element element = String2Element(p_fieldName, "FieldName", null);
    element.setAttribute("IncludeOld", "true");
    out.appendChild(element);
  }
  
}
