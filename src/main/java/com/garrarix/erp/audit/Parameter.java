/*
 * Wraps three single string values, FieldName, From and To, as a "Parameter" business element,
 * each in its own slot of the three-entry member array built in initializeInstance. Each setter
 * converts the string into an element, passing the slot's current element, and stores the result;
 * each getter converts that slot's element back to a string. The static block maps the three tag
 * names to slots 0, 1 and 2, shared by all instances.
 */
package com.garrarix.erp.audit;

import com.eibus.bdf.BusinessDocumentManager;
import com.eibus.co.dom.BusinessElementImpl;

import java.util.Dictionary;
import java.util.Hashtable;

public class Parameter extends BusinessElementImpl {

	final static String _TAG_NAME = "Parameter";
	private static final String TAG_FieldName = "FieldName";
	private static final String TAG_From = "From";
	private static final String TAG_To = "To";
	private static final int m_FieldName = 0;
	private static final int m_From = 1;
	private static final int m_To = 2;
	static Dictionary staticElementsByTagName;
	static Class[] staticClassElements;

	static  {
		staticElementsByTagName = new Hashtable(4);
		staticClassElements = new Class[0];
		// Single-valued tags: only a member index is given, with -1 in the vector and class
		// positions.
		registerTagName(staticElementsByTagName, "FieldName", m_FieldName, -1, -1);
		registerTagName(staticElementsByTagName, "From", m_From, -1, -1);
		registerTagName(staticElementsByTagName, "To", m_To, -1, -1);
	}

	
	public void setFieldName(String a_FieldName) {
		setMemberBusinessElement(memberElements,m_FieldName,String2Element(a_FieldName,"FieldName",memberElements[m_FieldName]));
	}

	
	public Parameter() {
		super("Parameter");
		initializeInstance();
	}

	
	public String id() {
		return "Parameter";
	}

	
	public String type() {
		return "Parameter";
	}

	
	public String getFrom() {
		return element2String(memberElements[m_From]);
	}

	
	public void setFrom(String a_From) {
		setMemberBusinessElement(memberElements,m_From,String2Element(a_From,"From",memberElements[m_From]));
	}

	
	public String getTo() {
		return element2String(memberElements[m_To]);
	}

	
	public void setTo(String a_To) {
		setMemberBusinessElement(memberElements,m_To,String2Element(a_To,"To",memberElements[m_To]));
	}

	
	public static void initializeRegistry(BusinessDocumentManager manager)
	{
		manager.registerName2Interface("Parameter",Parameter.class);
		manager.registerName2Interface("Parameter",Parameter.class);
		manager.registerName2Interface("com.garrarix.erp.audit.Parameter",Parameter.class);
		manager.registerInterface2Implementation(Parameter.class,Parameter.class);
	}

	
	private void initializeInstance()
	{
		// Sized for slots 0 to 2; adding a tag means raising this size and registering the tag in
		// the static block.
		memberElements = new BusinessElementImpl[3];
		classElements = staticClassElements;
		elementsByTagName = staticElementsByTagName;
	}
	public String getFieldName() {
		return element2String(memberElements[m_FieldName]);
	}
}
