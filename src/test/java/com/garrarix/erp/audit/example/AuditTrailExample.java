// A caller of the audit trail reader: it records changes of table tccom001 in the ERP backend
// stand-in, then reads back those of a period and a range of customer numbers, two records a set.
package com.garrarix.erp.audit.example;

import com.eibus.bdf.BusApplicationException;
import com.eibus.bdf.BusinessDocumentManager;
import com.eibus.co.BusinessElement;
import com.eibus.co.Tuple;
import com.eibus.co.dom.BusinessElementImpl;
import com.eibus.exception.BusException;
import com.eibus.services.directory.BusComponent;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3impl.boi1.IBusinessElementAdapter;
import com.garrarix.erp.audit.AuditCriteria;
import com.garrarix.erp.audit.AuditReader;
import com.garrarix.erp.audit.Parameter;
import com.garrarix.erp.audit.Period;
import com.garrarix.erp.audit.RecordStatus;
import com.garrarix.erp.backend.AuditTrailBackend;

import java.time.Instant;
import java.util.Date;
import java.util.Map;

import org.w3c.dom.Node;

public class AuditTrailExample {

	/**
	 * Indexed by getStatus(record) + 1, so the names have to follow the order of the RecordStatus
	 * constants, shifted by one.
	 */
	static final String[] STATUS = {"NONE", "DELETED", "UPDATED", "INSERTED", "UPDATED_NEW_OUT_OF_RANGE",
			"UPDATED_OLD_OUT_OF_RANGE", "TABLE_CLEARED", "TABLE_DROPPED", "TABLE_CREATED"};

	/** The element of a tccom001 record, as the caller's business object layer declares it. */
	public static class Customer extends BusinessElementImpl implements IBusinessElementAdapter {
		public Customer() {
			// The tag matches the name that connect registers, so records in answers are built as
			// Customer.
			super("tccom001");
		}
	}

	/** The business object manager of a caller over the backend, with the Customer element registered. */
	public static BusinessObjectManager connect(BusComponent backend) {
		// Questions from the "caller" component go straight to this backend.
		BusinessDocumentManager manager = new BusinessDocumentManager(new BusComponent("caller"), backend);
		// Both registrations are needed. The manager maps a name to an interface and then to an
		// implementation, and yields null if either step is missing.
		manager.registerName2Interface("tccom001", Customer.class);
		manager.registerInterface2Implementation(Customer.class, Customer.class);
		return new BusinessObjectManager(manager);
	}

	public static Date hour(int hour) {
		// Each hour is counted from a fixed midnight. hour(30) falls on the next day, outside the
		// period from hour(0) to hour(24).
		return Date.from(Instant.parse("2026-01-05T00:00:00Z").plusSeconds(hour * 3600L));
	}

	public static void main(String[] args) throws BusException {
		AuditTrailBackend backend = new AuditTrailBackend("erp");
		backend.record("tccom001", hour(1), "C", null, null);
		backend.record("tccom001", hour(2), "I", null, Map.of("number", "100", "name", "Smith"));
		backend.record("tccom001", hour(3), "I", null, Map.of("number", "900", "name", "Jones"));
		backend.record("tccom001", hour(4), "U", Map.of("number", "100", "name", "Smith"), Map.of("number", "100", "name", "Smith & Co"));
		// This update moves number 100 to 950, out of the range 100..500. The one at hour 7 moves
		// 95 to 200, into it.
		backend.record("tccom001", hour(5), "U", Map.of("number", "100", "name", "Smith & Co"), Map.of("number", "950", "name", "Smith & Co"));
		backend.record("tccom001", hour(6), "U", Map.of("number", "900", "name", "Jones"), Map.of("number", "95", "name", "Jones"));
		backend.record("tccom001", hour(7), "U", Map.of("number", "95", "name", "Jones"), Map.of("number", "200", "name", "Jones"));
		backend.record("tccom001", hour(8), "D", Map.of("number", "200", "name", "Jones"), null);
		backend.record("tccom001", hour(9), "L", null, null);
		backend.record("tccom001", hour(30), "I", null, Map.of("number", "300", "name", "Brown"));
		BusinessObjectManager manager = connect(backend);
		// The business object wraps a Customer as the template of the records to read.
		BusinessObject customers = new BusinessObject(new Customer());

		AuditCriteria criteria = new AuditCriteria();
		Period period = new Period();
		period.setFrom(hour(0));
		period.setTo(hour(24));
		criteria.setPeriod(period);
		Parameter range = new Parameter();
		range.setFieldName("number");
		range.setFrom("100");
		range.setTo("500");
		criteria.addParameter(range);
		criteria.addOutputField("name");
		criteria.addOutputFieldWithOldValue("number");
		System.out.println("Changes of tccom001 from " + period.getFrom().toInstant() + " to " + period.getTo().toInstant()
				+ ", number " + range.getFrom() + ".." + range.getTo() + ", two a set:");

		AuditReader reader = new AuditReader(manager, customers, criteria);
		// Asks for two records per fetch, which the loop's set headers make visible.
		reader.hintNextBufferSize(2);
		int set = 0;
		// fetches starts true, and after each record it becomes true only when no fetched record
		// is left locally. So "set n:" is printed just before the first record of each new fetch:
		// with two a set, after records 1 and 2 the next record opens set 2.
		for (boolean fetches = true; reader.hasMoreElements(); fetches = !reader.hasMoreLocalElements()) {
			if (fetches) {
				System.out.println("set " + ++set + ":");
			}
			BusinessElement record = reader.nextElement();
			Tuple tuple = record.getTuple();
			// getOriginal is the tuple's old element. For an insert there is none, and fields
			// prints "-".
			System.out.println("  " + STATUS[RecordStatus.getStatus(record) + 1] + " " + fields(record)
					+ " old " + fields(tuple.getOriginal()) + (reader.getCurrentObject(tuple) != null ? ", a business object" : ""));
		}
		System.out.println("(no more records)");

		// Has only an output field, fax, and no period or parameter.
		AuditCriteria wrong = new AuditCriteria();
		wrong.addOutputField("fax");
		try {
			// The error comes from the first fetch, hence hasMoreElements. Only
			// BusApplicationException is caught, and any other BusException leaves main.
			new AuditReader(manager, customers, wrong).hasMoreElements();
		} catch (BusApplicationException e) {
			System.out.println("Reading field fax, which tccom001 lacks: " + e.getMessage());
		}
	}

	/**
	 * Renders the element's children as {name=value, ...}. A null element becomes "-".
	 */
	static String fields(BusinessElement element) {
		if (element == null) {
			return "-";
		}
		StringBuilder text = new StringBuilder("{");
		for (Node field = element.getFirstChild(); field != null; field = field.getNextSibling()) {
			// The separator is added only once text holds more than the opening brace, so the
			// first field has none.
			text.append(text.length() > 1 ? ", " : "").append(field.getNodeName()).append('=').append(field.getTextContent());
		}
		return text.append('}').toString();
	}
}
