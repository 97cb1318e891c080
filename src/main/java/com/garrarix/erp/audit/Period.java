/*
 * Holds a date range, from and to, as a "Period" business element whose two values sit in member
 * slots 0 and 1. Setters turn a Date into an element with Date2Element, passing the slot's current
 * element, and getters turn it back with element2Date. Tag names here are lowercase, unlike the
 * Parameter fields of the same names.
 */
package com.garrarix.erp.audit;

import com.eibus.bdf.BusinessDocumentManager;
import com.eibus.co.dom.BusinessElementImpl;

import java.util.Date;
import java.util.Dictionary;
import java.util.Hashtable;

public class Period extends BusinessElementImpl {

	final static String _TAG_NAME = "Period";
	private static final String TAG_from = "from";
	private static final String TAG_to = "to";
	private static final int m_from = 0;
	private static final int m_to = 1;
	static Dictionary staticElementsByTagName;
	static Class[] staticClassElements;

	static  {
		staticElementsByTagName = new Hashtable(3);
		staticClassElements = new Class[0];
		// These lowercase tag strings are the same ones the setters pass to Date2Element.
		registerTagName(staticElementsByTagName, "from", m_from, -1, -1);
		registerTagName(staticElementsByTagName, "to", m_to, -1, -1);
	}

	
	public Period() {
		super("Period");
		initializeInstance();
	}

	
	public String id() {
		return "Period";
	}

	
	public String type() {
		return "Period";
	}

	
	public Date getFrom() {
		return element2Date(memberElements[m_from]);
	}

	
	public void setFrom(Date a_from) {
		setMemberBusinessElement(memberElements,m_from,Date2Element(a_from,"from",memberElements[m_from]));
	}

	
	public Date getTo() {
		return element2Date(memberElements[m_to]);
	}

	
	public void setTo(Date a_to) {
		setMemberBusinessElement(memberElements,m_to,Date2Element(a_to,"to",memberElements[m_to]));
	}

	
	public static void initializeRegistry(BusinessDocumentManager manager)
	{
		manager.registerName2Interface("Period",Period.class);
		manager.registerName2Interface("Period",Period.class);
		manager.registerName2Interface("com.garrarix.erp.audit.Period",Period.class);
		manager.registerInterface2Implementation(Period.class,Period.class);
	}

	
	private void initializeInstance()
	{
		// Two slots, indexed by m_from and m_to.
		memberElements = new BusinessElementImpl[2];
		classElements = staticClassElements;
		elementsByTagName = staticElementsByTagName;
	}
}
