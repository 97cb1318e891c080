/*
 * Checks that each audit type's initializeRegistry registers the tag names under which a business
 * document manager builds it. It also checks that children created through a parent's
 * createBusinessElement hook come back typed, both from the parent's getters and from the nested
 * cursor, record set and error elements of an AuditResult.
 */
package com.garrarix.erp.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.eibus.bdf.BusinessDocumentManager;
import com.eibus.co.dom.BusinessElementImpl;
import com.eibus.services.directory.BusComponent;

import org.junit.Test;

public class RegistryTest {

	/**
	 * The parent's hook creates, appends and returns the child, so the text is set after the child
	 * is already in the tree.
	 */
	static BusinessElementImpl child(BusinessElementImpl parent, String tagName, String text) {
		BusinessElementImpl child = (BusinessElementImpl) parent.createBusinessElement(tagName);
		if (text != null) {
			child.setTextContent(text);
		}
		return child;
	}

	@Test
	public void registeredTypesAreBuiltByNameAndParsedDocumentsComeBackTyped() {
		BusinessDocumentManager manager = new BusinessDocumentManager(new BusComponent("caller"), new BusComponent("erp"));
		// Every type must be registered before the lookups below. An unregistered name gives null,
		// as tccom001 shows.
		SelectionCriteria.initializeRegistry(manager);
		Period.initializeRegistry(manager);
		In.initializeRegistry(manager);
		Parameter.initializeRegistry(manager);
		Out.initializeRegistry(manager);
		AuditCursor.initializeRegistry(manager);
		AuditErrors.initializeRegistry(manager);
		AuditError.initializeRegistry(manager);
		AuditResult.initializeRegistry(manager);
		assertTrue(manager.createBusinessElement("SelectionCriteria") instanceof SelectionCriteria);
		assertTrue(manager.createBusinessElement("Period") instanceof Period);
		assertTrue(manager.createBusinessElement("In") instanceof In);
		assertTrue(manager.createBusinessElement("Parameter") instanceof Parameter);
		// Out is looked up under its qualified class name, not "Out".
		assertTrue(manager.createBusinessElement("com.garrarix.erp.audit.Out") instanceof Out);
		assertTrue(manager.createBusinessElement("Cursor") instanceof AuditCursor);
		assertTrue(manager.createBusinessElement("AuditErrors") instanceof AuditErrors);
		assertTrue(manager.createBusinessElement("error") instanceof AuditError);
		// RecordSet has no initializer call of its own here, so one of the calls above has to
		// register it.
		assertTrue(manager.createBusinessElement("RecordSet") instanceof RecordSet);
		// AuditResult is also built for this tag, as well as for "AuditResult" below.
		assertTrue(manager.createBusinessElement("ttstpaudread.search.audited.records") instanceof AuditResult);
		assertNull(manager.createBusinessElement("tccom001"));

		AuditResult result = (AuditResult) manager.createBusinessElement("AuditResult");
		// The Node text "7" is expected to come back as the int 7 from getAuditCursor().getNode().
		child(child(result, "Cursor", null), "Node", "7");
		RecordSet records = (RecordSet) child(result, "RecordSet", null);
		assertTrue(child(records, "tuple", null) instanceof AuditTuple);
		// The error sits one level down, under an element of this tag, and getAuditErrors is
		// expected to find it there with its field, code and mesg.
		BusinessElementImpl error = child(child(result, "ttstpaudread.search.audited.records", null), "error", null);
		child(error, "field", "fax");
		child(error, "code", "NOFIELD");
		child(error, "mesg", "no such field");
		assertEquals(7, result.getAuditCursor().getNode());
		assertSame(records, result.getRecordSet());
		assertEquals(1, result.getAuditErrors().sizeAuditError());
		assertEquals("fax", result.getAuditErrors().getAuditErrorAt(0).getField());
		assertEquals("NOFIELD", result.getAuditErrors().getAuditErrorAt(0).getCode());
		assertEquals("no such field", result.getAuditErrors().getAuditErrorAt(0).getMesg());

		// Built with new rather than through the manager, but its own hook still types the Out
		// child and stores it as the member.
		SelectionCriteria criteria = new SelectionCriteria();
		Out out = (Out) child(criteria, "Out", null);
		child(out, "FieldName", "name");
		child(out, "FieldName", "number");
		assertSame(out, criteria.getOut());
		assertEquals("number", criteria.getOut().getFieldNameAt(1));
	}
}
