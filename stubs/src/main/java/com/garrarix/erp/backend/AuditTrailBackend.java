// Stand-in for the ERP backend's audit trail reader (DLL ottstpaudread, method
// ttstpaudread.search.audited.records): it holds in memory the audited changes that its caller
// records, and answers each search request from them, set by set.
package com.garrarix.erp.backend;

import com.eibus.services.directory.BusComponent;

import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.ls.DOMImplementationLS;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class AuditTrailBackend extends BusComponent {

	private static final String METHOD = "ttstpaudread.search.audited.records";

	private final List<Change> changes = new ArrayList<>();

	public AuditTrailBackend(String name) {
		super(name);
	}

	/**
	 * Records an audited change of a table, in the order of the trail. Status: I insert (new
	 * values), D delete (old values), U update (both), L table cleared, R table dropped,
	 * C table created (no values).
	 */
	public synchronized void record(String table, Date time, String status, Map<String, String> oldValues, Map<String, String> newValues) {
		changes.add(new Change(table, time.toInstant(), status, oldValues, newValues));
	}

	public synchronized String process(String request) {
		try {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Element call = child(builder.parse(new InputSource(new StringReader(request))).getDocumentElement(), "BaanDLLCall");
			Document reply = builder.newDocument();
			Node busDoc = reply.appendChild(reply.createElement("BusDoc"));
			append(append(append(busDoc, "DataSet"), "tuple"), "old").appendChild(search(reply, call));
			return ((DOMImplementationLS) reply.getImplementation()).createLSSerializer().writeToString(reply);
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new IllegalArgumentException("Unreadable request: " + e, e);
		}
	}

	private Element search(Document reply, Element call) {
		String table = text(call, "Table");
		Element criteria = child(call, "SelectionCriteria");
		Element period = child(criteria, "Period");
		List<Element> parameters = children(child(criteria, "In"), "Parameter");
		Element out = child(criteria, "Out");

		TreeSet<String> fields = new TreeSet<>();
		for (Change change : changes) {
			if (change.table.equals(table)) {
				fields.addAll(change.oldValues == null ? List.of() : change.oldValues.keySet());
				fields.addAll(change.newValues == null ? List.of() : change.newValues.keySet());
			}
		}
		List<String> selected = new ArrayList<>(out == null ? fields : List.of());
		List<String> withOld = new ArrayList<>(selected);
		for (Element field : children(out, "FieldName")) {
			selected.add(field.getTextContent());
			if (field.getAttribute("IncludeOld").equals("true")) {
				withOld.add(field.getTextContent());
			}
		}
		List<String> named = new ArrayList<>(selected);
		for (Element parameter : parameters) {
			named.add(text(parameter, "FieldName"));
		}
		Element errors = reply.createElement(METHOD);
		for (String field : named) {
			if (!fields.contains(field)) {
				Element error = append(errors, "error");
				append(error, "field").setTextContent(field);
				append(error, "code").setTextContent("NOFIELD");
				append(error, "mesg").setTextContent("Field " + field + " is not in table " + table);
			}
		}

		String from = text(period, "from");
		String to = text(period, "to");
		List<Element> records = new ArrayList<>();
		for (Change change : errors.hasChildNodes() ? List.<Change>of() : changes) {
			String status = change.table.equals(table) && change.within(from, to)
					? change.statusIn(parameters) : null;
			if (status != null) {
				Element tuple = reply.createElement("tuple");
				tuple.setAttribute("RecordStatus", status);
				if (change.oldValues != null) {
					values(tuple, "old", table, status.equals("D") ? selected : withOld, change.oldValues);
				}
				if (change.newValues != null || change.oldValues == null) {
					values(tuple, "new", table, selected, change.newValues);
				}
				records.add(tuple);
			}
		}

		// Cursor/Node: the index of the set's first record; in the reply, of the next one, 0 for none
		int node = Integer.parseInt(text(child(call, "Cursor"), "Node"));
		int end = Math.min(records.size(), node + Integer.parseInt(text(call, "SetSize")));
		Element result = reply.createElement(METHOD);
		append(append(result, "Cursor"), "Node").setTextContent(Integer.toString(end < records.size() ? end : 0));
		Node recordSet = append(result, "RecordSet");
		for (Element record : records.subList(node, end)) {
			recordSet.appendChild(record);
		}
		if (errors.hasChildNodes()) {
			result.appendChild(errors);
		}
		return result;
	}

	/** Writes the named fields that the values hold; a table event gets an empty element. */
	private static void values(Element tuple, String tagName, String table, List<String> fields, Map<String, String> values) {
		Element record = tuple.getOwnerDocument().createElement(table);
		for (String field : fields) {
			if (values != null && values.containsKey(field)) {
				append(record, field).setTextContent(values.get(field));
			}
		}
		if (record.hasChildNodes() || values == null) {
			append(tuple, tagName).appendChild(record);
		}
	}

	private static List<Element> children(Element parent, String tagName) {
		List<Element> children = new ArrayList<>();
		for (Node node = parent == null ? null : parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeName().equals(tagName)) {
				children.add((Element) node);
			}
		}
		return children;
	}

	private static Element child(Element parent, String tagName) {
		List<Element> children = children(parent, tagName);
		return children.isEmpty() ? null : children.get(0);
	}

	private static String text(Element parent, String tagName) {
		Element child = child(parent, tagName);
		return child == null ? null : child.getTextContent();
	}

	private static Element append(Node parent, String tagName) {
		return (Element) parent.appendChild(parent.getOwnerDocument().createElement(tagName));
	}

	private static class Change {
		final String table;
		final Instant time;
		final String status;
		final Map<String, String> oldValues;
		final Map<String, String> newValues;

		Change(String table, Instant time, String status, Map<String, String> oldValues, Map<String, String> newValues) {
			this.table = table;
			this.time = time;
			this.status = status;
			this.oldValues = oldValues;
			this.newValues = newValues;
		}

		/** Whether the change time lies within from..to; a bound left out is open. */
		boolean within(String from, String to) {
			return (from == null || !time.isBefore(Instant.parse(from))) && (to == null || !time.isAfter(Instant.parse(to)));
		}

		/** The status to report under the field ranges, or null where the change is left out. */
		String statusIn(List<Element> parameters) {
			switch (status) {
			case "I":
				return inRange(newValues, parameters) ? "I" : null;
			case "D":
				return inRange(oldValues, parameters) ? "D" : null;
			case "U":
				boolean oldIn = inRange(oldValues, parameters);
				boolean newIn = inRange(newValues, parameters);
				return oldIn ? (newIn ? "U" : "M") : (newIn ? "N" : null);
			default:
				return status;
			}
		}

		/** Whether each parameter's field lies within From..To: numbers as numbers, else text. */
		private static boolean inRange(Map<String, String> values, List<Element> parameters) {
			for (Element parameter : parameters) {
				String value = values.get(text(parameter, "FieldName"));
				String from = text(parameter, "From");
				String to = text(parameter, "To");
				if (value == null || (from != null && compare(value, from) < 0) || (to != null && compare(value, to) > 0)) {
					return false;
				}
			}
			return true;
		}

		private static int compare(String value, String bound) {
			try {
				return new BigDecimal(value.trim()).compareTo(new BigDecimal(bound.trim()));
			} catch (NumberFormatException e) {
				return value.compareTo(bound);
			}
		}
	}
}
