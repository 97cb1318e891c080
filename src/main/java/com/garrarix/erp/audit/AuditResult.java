/*
 * Models a business element with three single-valued children (a cursor, a record set and an
 * errors element), each kept in its own slot of a per-instance member array. A static block
 * registers each child tag in a shared tag-to-index dictionary and records its class in a shared
 * class array. Every instance points at those shared tables in initializeInstance.
 * initializeRegistry separately tells a document manager which class to build for this element's
 * names and for RecordSet.
 */
package com.garrarix.erp.audit;

import com.eibus.bdf.BusinessDocumentManager;
import com.eibus.co.dom.BusinessElementImpl;

import java.util.Dictionary;
import java.util.Hashtable;

public class AuditResult extends BusinessElementImpl {

	/**
	 * Returned by type() and passed to the superclass constructor as the element name.
	 */
	static final String _TAG_NAME = "ttstpaudread.search.audited.records";
	private static final String TAG_AuditCursor = "Cursor";
	private static final String TAG_RecordSet = "RecordSet";
	private static final String TAG_AuditErrors = "ttstpaudread.search.audited.records";
	/**
	 * Each child's m_ index into memberElements equals its c_ index into staticClassElements, and
	 * both must stay below 3, the length of those arrays.
	 */
	private static final int m_AuditCursor = 0;
	private static final int c_AuditCursor = 0;
	private static final int m_RecordSet = 1;
	private static final int c_RecordSet = 1;
	private static final int m_AuditErrors = 2;
	private static final int c_AuditErrors = 2;

	/**
	 * Shared by every instance; it holds one entry per child tag, three in all.
	 */
	static Dictionary staticElementsByTagName = new java.util.Hashtable(4);
	static Class[] staticClassElements = new Class[3];
	
	//      Classes. 
	private static Class auditCursorClass; 
	private static Class recordSetClass; 
	private static Class auditErrorsClass; 

	//-- Register the names of all classes 
	static { 
	        // No vector index is given (-1), and initializeInstance creates no vectorElements
	        // array, so each child occupies a single member slot.
	        registerTagName(staticElementsByTagName, TAG_AuditCursor, 
	                        m_AuditCursor, -1, c_AuditCursor); 
	        // The cached class fields are still null when this block runs, so each ternary loads
	        // the class by name; a missing class raises NoClassDefFoundError and AuditResult fails
	        // to initialize.
	        staticClassElements[c_AuditCursor] = auditCursorClass != 
	                        null ? auditCursorClass : (auditCursorClass = classForName( 
	                        "com.garrarix.erp.audit.AuditCursor")); 
	        registerTagName(staticElementsByTagName, TAG_RecordSet, 
	                        m_RecordSet, -1, c_RecordSet); 
	        staticClassElements[c_RecordSet] = recordSetClass != 
	                        null ? recordSetClass : (recordSetClass = classForName( 
	                        "com.garrarix.erp.audit.RecordSet")); 
	        registerTagName(staticElementsByTagName, TAG_AuditErrors, 
	                        m_AuditErrors, -1, c_AuditErrors); 
	        staticClassElements[c_AuditErrors] = auditErrorsClass != 
	                        null ? auditErrorsClass : (auditErrorsClass = classForName( 
	                        "com.garrarix.erp.audit.AuditErrors")); 
	} 

	//      Classes. 
	private static Class auditResultClass; 

	public String id() { 
	        return "AuditResult"; 
	} 

	/**
	 * Sets up the member array and shared tables before any getter or setter indexes
	 * memberElements.
	 */
	public AuditResult() { 
	        super(_TAG_NAME); 
	        initializeInstance(); 
	} 

	/**
	 * Returns slot 0, which is null until that slot is filled.
	 */
	public AuditCursor getAuditCursor() { 
	        return (AuditCursor)memberElements[m_AuditCursor]; 
	} 

	public RecordSet getRecordSet() { 
	        return (RecordSet)memberElements[m_RecordSet]; 
	} 

	public AuditErrors getAuditErrors() { 
	        return (AuditErrors)memberElements[m_AuditErrors]; 
	} 

	public void setAuditCursor(AuditCursor a_AuditCursor) { 
	        setMemberBusinessElement(memberElements, m_AuditCursor, 
	                        a_AuditCursor); 
	} 

	public void setRecordSet(RecordSet a_RecordSet) { 
	        setMemberBusinessElement(memberElements, m_RecordSet, 
	                        a_RecordSet); 
	} 

	public void setAuditErrors(AuditErrors a_AuditErrors) { 
	        setMemberBusinessElement(memberElements, m_AuditErrors, 
	                        a_AuditErrors); 
	} 

	public String type() { 
	        return _TAG_NAME; 
	} 

	/**
	 * Maps the tag, the short id and the full class name to AuditResult, and the class to itself
	 * as its implementation, then does the same for RecordSet.
	 */
	public static void initializeRegistry(BusinessDocumentManager manager) { 
	        manager.registerName2Interface(_TAG_NAME, auditResultClass != 
	                        null ? auditResultClass : (auditResultClass = classForName( 
	                        "com.garrarix.erp.audit.AuditResult"))); 
	        manager.registerName2Interface("AuditResult", auditResultClass != 
	                        null ? auditResultClass : (auditResultClass = classForName( 
	                        "com.garrarix.erp.audit.AuditResult"))); 
	        manager.registerName2Interface("com.garrarix.erp.audit.AuditResult", 
	                        auditResultClass != null ? auditResultClass : (auditResultClass = 
	                        classForName("com.garrarix.erp.audit.AuditResult"))); 
	        manager.registerInterface2Implementation((auditResultClass != null) ?
	        				auditResultClass : (auditResultClass = classForName("com.garrarix.erp.audit.AuditResult")), 
							(auditResultClass != null) ? 
							auditResultClass : (auditResultClass = classForName("com.garrarix.erp.audit.AuditResult")));
	        manager.registerName2Interface("RecordSet", recordSetClass != 
	                        null ? recordSetClass : (recordSetClass = classForName( 
	                        "com.garrarix.erp.audit.RecordSet"))); 
	        manager.registerName2Interface("RecordSet", recordSetClass != 
	                        null ? recordSetClass : (recordSetClass = classForName( 
	                        "com.garrarix.erp.audit.RecordSet"))); 
	        manager.registerName2Interface("com.garrarix.erp.audit.RecordSet", 
	                        recordSetClass != null ? recordSetClass : (recordSetClass = 
	                        classForName("com.garrarix.erp.audit.RecordSet"))); 
	        manager.registerInterface2Implementation((recordSetClass != null) ?
	        				recordSetClass : (recordSetClass = classForName("com.garrarix.erp.audit.RecordSet")),
							(recordSetClass != null) ?
							recordSetClass : (recordSetClass = classForName("com.garrarix.erp.audit.RecordSet")));
	} 

	/**
	 * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError with the same
	 * message, so it can be used in static initializers and ternary expressions.
	 */
	private static Class classForName(String s) { 
	        try { 
	                return Class.forName(s); 
	        } 
	        catch(ClassNotFoundException e) { 
	                throw new NoClassDefFoundError(e.getMessage()); 
	        } 
	} 

	/**
	 * Each instance gets its own three-slot member array, while the class array and tag dictionary
	 * are static and shared by every AuditResult.
	 */
	private void initializeInstance() { 
	        memberElements  = new BusinessElementImpl[3]; 
	        classElements = staticClassElements; 
	        elementsByTagName = staticElementsByTagName; 
	}
}
