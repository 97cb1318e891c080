/*
 * Holds an ordered list of FieldName string values as an "Out" business element, kept in member
 * slot 0 and vector slot 0 of the one-entry arrays built by initializeInstance. Add, insert and
 * set create the backing Vector on first use, and sizeFieldName reports 0 until one exists.
 * initializeRegistry registers the class under its short and qualified names with a document
 * manager.
 */
package com.garrarix.erp.audit;

import com.eibus.bdf.BusinessDocumentManager;
import com.eibus.co.dom.BusinessElementImpl;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Vector;

public class Out extends BusinessElementImpl {

	final static String _TAG_NAME = "Out";
	private static final String TAG_FieldName = "FieldName";
	private static final int m_FieldName = 0;
	private static final int v_FieldName = 0;
	static Dictionary staticElementsByTagName = new Hashtable(1);
	static Class[] staticClassElements;

	static  {
		staticClassElements = new Class[0];
		// Member and vector index are both 0, matching the one-entry arrays in initializeInstance;
		// -1 is passed for the class index, as staticClassElements is empty.
		registerTagName(staticElementsByTagName, "FieldName", m_FieldName, v_FieldName, -1);
	}

	public void removeAllFieldName() {
		removeAllMemberBusinessElement(memberElements,m_FieldName,vectorElements[v_FieldName]);
		// Dropping the Vector makes sizeFieldName return 0 and lets the next add or insert start a
		// fresh one.
		vectorElements[v_FieldName] = null;
	}

	
	public String getFieldNameAt(int index) throws IndexOutOfBoundsException {
		// With no Vector yet, any index yields the conversion of null instead of an
		// IndexOutOfBoundsException.
		if (vectorElements[v_FieldName] == null)
			return element2String((BusinessElementImpl) null);
		return element2String((BusinessElementImpl)vectorElements[v_FieldName].elementAt(index));
	}

	
	public void setFieldNameAt(String a_FieldName, int index) throws IndexOutOfBoundsException {
		if (vectorElements[v_FieldName] == null)
			vectorElements[v_FieldName] = new Vector();
		// The position must already exist: on a fresh instance the new Vector is empty, so
		// setFieldNameAt("a", 0) throws from elementAt; use addFieldName or insertFieldNameAt to
		// grow the list.
		setMemberBusinessElementAt(memberElements,m_FieldName,String2Element(a_FieldName,"FieldName",(BusinessElementImpl)vectorElements[v_FieldName].elementAt(index)),vectorElements[v_FieldName],index,(BusinessElementImpl)vectorElements[v_FieldName].elementAt(index));
	}

	
	public Out() {
		super("Out");
		initializeInstance();
	}

	
	public void removeFieldNameAt(int index) throws IndexOutOfBoundsException {
		if (vectorElements[v_FieldName] == null)
			throw new IndexOutOfBoundsException("Vector 'vectorElements[v_FieldName]' not present");
		// Unlike the getter, removal with no Vector present throws instead of returning a default.
		removeMemberBusinessElementAt(memberElements,m_FieldName,vectorElements[v_FieldName],index);
	}

	
	public String id() {
		return "Out";
	}

	
	public void addFieldName(String a_FieldName) {
		if (vectorElements[v_FieldName] == null)
			vectorElements[v_FieldName] = new Vector();
		addMemberBusinessElement(memberElements,m_FieldName,String2Element(a_FieldName,"FieldName",null),vectorElements[v_FieldName]);
	}

	
	public String type() {
		return "Out";
	}

	
	public static void initializeRegistry(BusinessDocumentManager manager)
	{
		manager.registerName2Interface("Out",Out.class);
		manager.registerName2Interface("Out",Out.class);
		manager.registerName2Interface("com.garrarix.erp.audit.Out",Out.class);
		manager.registerInterface2Implementation(Out.class,Out.class);
	}

	
	private void initializeInstance()
	{
		memberElements = new BusinessElementImpl[1];
		vectorElements = new Vector[1];
		classElements = staticClassElements;
		elementsByTagName = staticElementsByTagName;
	}
	public void insertFieldNameAt(String a_FieldName, int index) throws IndexOutOfBoundsException {
		if (vectorElements[v_FieldName] == null)
			vectorElements[v_FieldName] = new Vector();
		insertMemberBusinessElementAt(memberElements,m_FieldName,String2Element(a_FieldName,"FieldName",null),vectorElements[v_FieldName],index);
	}

	
	public int sizeFieldName() {
		if (vectorElements[v_FieldName] == null)
			return 0;
		return vectorElements[v_FieldName].size();
	}
}
