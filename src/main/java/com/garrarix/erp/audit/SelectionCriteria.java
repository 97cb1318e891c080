/*
 * Groups a Period, an In and an Out element as a "SelectionCriteria" business element, each held
 * as a typed child in member slots 0, 1 and 2. Unlike the string-valued elements, these tags are
 * also registered with a class index, so staticClassElements records which class stands for each
 * child tag. Getters cast the stored member to its type, and setters store the given element as it
 * is, without conversion.
 */
package com.garrarix.erp.audit;

import com.eibus.bdf.BusinessDocumentManager;
import com.eibus.co.dom.BusinessElementImpl;

import java.util.Dictionary;
import java.util.Hashtable;

public class SelectionCriteria extends BusinessElementImpl {

	final static String _TAG_NAME = "SelectionCriteria";
	private static final String TAG_Period = "Period";
	private static final String TAG_In = "In";
	private static final String TAG_Out = "Out";
	private static final int m_Period = 0;
	private static final int c_Period = 0;
	private static final int m_In = 1;
	private static final int c_In = 1;
	private static final int m_Out = 2;
	private static final int c_Out = 2;
	static Dictionary staticElementsByTagName;
	static Class[] staticClassElements;

	static  {
		staticElementsByTagName = new Hashtable(4);
		// One entry per child tag, indexed by the c_ constants, which equal the matching m_
		// constants.
		staticClassElements = new Class[3];
		// Each tag gets a member and a class index but -1 for the vector position, matching the
		// single-member setters below.
		registerTagName(staticElementsByTagName, "Period", m_Period, -1, c_Period);
		staticClassElements[c_Period] = Period.class;
		registerTagName(staticElementsByTagName, "In", m_In, -1, c_In);
		staticClassElements[c_In] = In.class;
		registerTagName(staticElementsByTagName, "Out", m_Out, -1, c_Out);
		staticClassElements[c_Out] = Out.class;
	}

	public void setIn(In a_In) {
		setMemberBusinessElement(memberElements,m_In,a_In);
	}

	public Period getPeriod() {
		// Null until a Period is stored, as the member array starts empty.
		return ((Period)memberElements[m_Period]);
	}

	public void setPeriod(Period a_Period) {
		setMemberBusinessElement(memberElements,m_Period,a_Period);
	}

	public SelectionCriteria() {
		super("SelectionCriteria");
		initializeInstance();
	}

	/**
	 * @return ID string
	 */
	public String id() {
		return "SelectionCriteria";
	}

	/**
	 * @return type name
	 */
	public String type() {
		return "SelectionCriteria";
	}

	/**
	 * Add this document's name to interface class name registration.
	 * Add this document's interface class name to
	 * implementation class name registration.
	 * @param manager the document manager
	 */
	public static void initializeRegistry(BusinessDocumentManager manager) {
		manager.registerName2Interface("SelectionCriteria",SelectionCriteria.class);
		manager.registerName2Interface("SelectionCriteria",SelectionCriteria.class);
		manager.registerName2Interface("com.garrarix.erp.audit.SelectionCriteria",SelectionCriteria.class);
		manager.registerInterface2Implementation(SelectionCriteria.class,SelectionCriteria.class);
	}

	/**
	 * Initialize instance members
	 */
	private void initializeInstance() {
		// Only member slots are allocated; vectorElements is not set up here, unlike in Out.
		memberElements = new BusinessElementImpl[3];
		classElements = staticClassElements;
		elementsByTagName = staticElementsByTagName;
	}

	public Out getOut() {
		return ((Out)memberElements[m_Out]);
	}

	public void setOut(Out a_Out) {
		setMemberBusinessElement(memberElements, m_Out, a_Out);
	}

	public In getIn() {
		return ((In)memberElements[m_In]);
	}
}
