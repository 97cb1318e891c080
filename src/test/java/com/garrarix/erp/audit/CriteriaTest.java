/*
 * Checks that the audit criteria types keep the values set on them and serialize to the request
 * XML, and that In and Out keep their lists in step with their child elements. The xml helper
 * turns any of these nodes into markup for exact string comparison, and the parameter helper
 * builds a Parameter that has only the bounds it is given.
 */
package com.garrarix.erp.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;
import org.w3c.dom.Node;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;

public class CriteriaTest {

	/**
	 * Serializes only the node's own subtree. The cast needs an owner document whose DOM
	 * implementation supports Load and Save, or it throws ClassCastException.
	 */
	static String xml(Node node) {
		LSSerializer serializer = ((DOMImplementationLS) node.getOwnerDocument().getImplementation()).createLSSerializer();
		// Without this, LSSerializer puts an XML declaration before the element, and no expected
		// string here would match.
		serializer.getDomConfig().setParameter("xml-declaration", false);
		return serializer.writeToString(node);
	}

	/**
	 * A null bound leaves its setter uncalled, so the Parameter gets no From or To child: the
	 * "name" parameter has getTo() null and no <To> in the XML.
	 */
	static Parameter parameter(String fieldName, String from, String to) {
		Parameter parameter = new Parameter();
		parameter.setFieldName(fieldName);
		if (from != null) {
			parameter.setFrom(from);
		}
		if (to != null) {
			parameter.setTo(to);
		}
		return parameter;
	}

	@Test
	public void criteriaReadBackAndWriteWhatTheRequestCarries() {
		AuditCriteria criteria = new AuditCriteria();
		Period period = new Period();
		period.setFrom(new Date(0));
		// 86400000 ms is one day after the epoch, so the serialized to is 1970-01-02T00:00:00Z.
		period.setTo(new Date(86400000L));
		criteria.setPeriod(period);
		criteria.addParameter(parameter("number", "100", "500"));
		criteria.addParameter(parameter("name", "A", null));
		criteria.addOutputField("name");
		// The expected XML shows the difference from addOutputField: this field name carries
		// IncludeOld="true".
		criteria.addOutputFieldWithOldValue("number");

		assertEquals(new Date(0), criteria.getPeriod().getFrom());
		assertEquals(new Date(86400000L), criteria.getPeriod().getTo());
		assertEquals(2, criteria.getIn().sizeParameter());
		assertEquals("500", criteria.getIn().getParameterAt(0).getTo());
		assertEquals("name", criteria.getIn().getParameterAt(1).getFieldName());
		assertEquals(null, criteria.getIn().getParameterAt(1).getTo());
		assertEquals("name", criteria.getOut().getFieldNameAt(0));
		assertEquals("<SelectionCriteria><Period><from>1970-01-01T00:00:00Z</from><to>1970-01-02T00:00:00Z</to></Period>"
				+ "<In><Parameter><FieldName>number</FieldName><From>100</From><To>500</To></Parameter>"
				+ "<Parameter><FieldName>name</FieldName><From>A</From></Parameter></In>"
				+ "<Out><FieldName>name</FieldName><FieldName IncludeOld=\"true\">number</FieldName></Out></SelectionCriteria>",
				xml(criteria));

		// Setting from again replaces the text of the existing from element. 3600000 ms is one
		// hour, giving 01:00:00Z.
		period.setFrom(new Date(3600000L));
		assertEquals("<Period><from>1970-01-01T01:00:00Z</from><to>1970-01-02T00:00:00Z</to></Period>", xml(period));
	}

	@Test
	public void inAndOutKeepTheirListsAndElementsInStep() {
		In in = new In();
		Parameter a = parameter("a", null, null);
		Parameter b = parameter("b", null, null);
		in.addParameter(a);
		in.addParameter(parameter("c", null, null));
		// Inserting at index 1 must put b between a and c in both the list and the DOM. The text
		// content joins the children's field names, so the order reads as "abc".
		in.insertParameterAt(b, 1);
		assertSame(b, in.getParameterAt(1));
		assertEquals("abc", in.getTextContent());
		// Replaces a, so a is no longer in the list.
		in.setParameterAt(parameter("d", null, null), 0);
		assertEquals("dbc", in.getTextContent());
		assertTrue(in.removeParameter(b));
		// a was swapped out at index 0, so removing it finds nothing and returns false without
		// touching the DOM.
		assertFalse(in.removeParameter(a));
		in.removeParameterAt(0);
		assertEquals(1, in.sizeParameter());
		assertEquals("c", in.getTextContent());
		in.removeAllParameter();
		assertEquals(0, in.sizeParameter());
		assertFalse(in.hasChildNodes());
		// An empty In must throw IndexOutOfBoundsException, not ignore the call.
		try {
			in.removeParameterAt(0);
			throw new AssertionError("an empty In removed a parameter");
		} catch (IndexOutOfBoundsException expected) {
		}

		Out out = new Out();
		out.addFieldName("x");
		out.insertFieldNameAt("w", 0);
		// After the insert the order is w, x, so index 1 replaces x with y.
		out.setFieldNameAt("y", 1);
		assertEquals("<Out><FieldName>w</FieldName><FieldName>y</FieldName></Out>", xml(out));
		out.removeFieldNameAt(0);
		assertEquals("y", out.getFieldNameAt(0));
		assertEquals("<Out><FieldName>y</FieldName></Out>", xml(out));
		out.removeAllFieldName();
		assertEquals(0, out.sizeFieldName());
		// With no field names left, Out serializes as an empty element.
		assertEquals("<Out/>", xml(out));
	}
}
