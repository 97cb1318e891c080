package com.garrarix.erp.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.eibus.bdf.BusApplicationException;
import com.eibus.co.BusinessElement;
import com.eibus.co.Tuple;
import com.eibus.co.dom.BusinessElementImpl;
import com.eibus.exception.BusException;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.erp.audit.example.AuditTrailExample;
import com.garrarix.erp.backend.AuditTrailBackend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class AuditReaderTest {

	/**
	 * JUnit builds a new instance for each test, so every test starts with an empty backend and
	 * its own manager.
	 */
	private final AuditTrailBackend backend = new AuditTrailBackend("erp");
	private final BusinessObjectManager manager = AuditTrailExample.connect(backend);
	private final BusinessObject customers = new BusinessObject(new AuditTrailExample.Customer());

	private static Map<String, String> number(String number) {
		return Map.of("number", number);
	}

	@Test
	public void readsEveryRecordInRangeInOrderOverSeveralSets() throws Exception {
		// With the range 100..500 and hours 1..24 set below, the hour 2 insert of 900, the 900 to
		// 950 update, the hour 30 insert and the tccom002 record are all left out.
		backend.record("tccom001", AuditTrailExample.hour(1), "I", null, number("100"));
		backend.record("tccom001", AuditTrailExample.hour(2), "I", null, number("900"));
		backend.record("tccom001", AuditTrailExample.hour(3), "U", number("100"), number("150"));
		backend.record("tccom002", AuditTrailExample.hour(3), "I", null, number("150"));
		backend.record("tccom001", AuditTrailExample.hour(4), "U", number("150"), number("900"));
		backend.record("tccom001", AuditTrailExample.hour(5), "U", number("900"), number("950"));
		backend.record("tccom001", AuditTrailExample.hour(6), "U", number("900"), number("120"));
		backend.record("tccom001", AuditTrailExample.hour(7), "D", number("120"), null);
		backend.record("tccom001", AuditTrailExample.hour(8), "L", null, null);
		backend.record("tccom001", AuditTrailExample.hour(30), "I", null, number("200"));
		AuditCriteria criteria = new AuditCriteria();
		criteria.addParameter(CriteriaTest.parameter("number", "100", "500"));
		Period period = new Period();
		period.setFrom(AuditTrailExample.hour(1));
		period.setTo(AuditTrailExample.hour(24));
		criteria.setPeriod(period);
		AuditReader reader = new AuditReader(manager, customers, criteria);
		// Two records a set, so the six records that pass come in three fetches.
		reader.hintNextBufferSize(2);

		List<String> records = new ArrayList<>();
		while (reader.hasMoreElements()) {
			BusinessElement record = reader.nextElement();
			BusinessElement original = record.getTuple().getOriginal();
			records.add(RecordStatus.getStatus(record) + ":" + (original == null ? "" : original.getTextContent() + ">")
					+ record.getTextContent());
			// The first record of a set leaves one more in the buffer, and the second leaves none.
			assertEquals("a set holds two records", records.size() % 2 == 1, reader.hasMoreLocalElements());
		}
		// An update keeps a status of its own when only one side is in range. The delete carries
		// its old value as current too, and a table clear has no fields.
		assertEquals(List.of(RecordStatus.INSERTED + ":100", RecordStatus.UPDATED + ":100>150",
				RecordStatus.UPDATED_NEW_OUT_OF_RANGE + ":150>900", RecordStatus.UPDATED_OLD_OUT_OF_RANGE + ":900>120",
				RecordStatus.DELETED + ":120>120", RecordStatus.TABLE_CLEARED + ":"), records);
		assertFalse(reader.hasMoreElements());

		// A table with no recorded changes gives no records at all.
		BusinessObject unchanged = new BusinessObject(new BusinessElementImpl("tccom003"));
		assertFalse(new AuditReader(manager, unchanged, new AuditCriteria()).hasMoreElements());
	}

	@Test
	public void recordsOfARegisteredAdapterElementComeBackAsBusinessObjects() throws Exception {
		backend.record("tccom001", AuditTrailExample.hour(1), "U", number("100"), number("150"));
		backend.record("tccom002", AuditTrailExample.hour(1), "I", null, number("150"));
		AuditReader reader = new AuditReader(manager, customers, new AuditCriteria());
		Tuple tuple = reader.nextElement().getTuple();
		// Customer is registered as the adapter element of tccom001, so the business objects map
		// back to the very elements of the tuple.
		assertSame(tuple.getCurrent(), AuditBoToBe.INSTANCE.BoToBe(reader.getCurrentObject(tuple)));
		assertSame(tuple.getOriginal(), AuditBoToBe.INSTANCE.BoToBe(reader.getOriginalObject(tuple)));

		// tccom002 has no registered element class, so its tuple has elements but no business
		// objects.
		BusinessObject plain = new BusinessObject(new BusinessElementImpl("tccom002"));
		reader = new AuditReader(manager, plain, new AuditCriteria());
		tuple = reader.nextElement().getTuple();
		assertNotNull(tuple.getCurrent());
		assertNull(reader.getCurrentObject(tuple));
		assertNull(reader.getOriginalObject(tuple));
	}

	/**
	 * The timeout makes a reader that retries endlessly on an error fail rather than hang.
	 */
	@Test(timeout = 10000)
	public void errorsReachTheCaller() throws Exception {
		backend.record("tccom001", AuditTrailExample.hour(1), "I", null, number("100"));
		AuditCriteria criteria = new AuditCriteria();
		// The backend's error shows on the first fetch, not in the constructor.
		criteria.addOutputField("fax");
		AuditReader reader = new AuditReader(manager, customers, criteria);
		try {
			reader.hasMoreElements();
			fail("a field that the table lacks was read");
		} catch (BusApplicationException expected) {
		}
		try {
			new AuditReader(manager, customers, null);
			fail("no criteria was taken");
		} catch (NullPointerException expected) {
		}
		try {
			new AuditReader(manager, new BusinessObject(null), new AuditCriteria());
			fail("a business object without a business element was taken");
		} catch (IllegalArgumentException expected) {
		}

		// Only the first answer is unreadable; later ones come from the real backend.
		AuditTrailBackend garbledOnce = new AuditTrailBackend("erp") {
			boolean garbled;

			public synchronized String process(String request) {
				if (!garbled) {
					garbled = true;
					return "";
				}
				return super.process(request);
			}
		};
		garbledOnce.record("tccom001", AuditTrailExample.hour(1), "I", null, number("100"));
		reader = new AuditReader(AuditTrailExample.connect(garbledOnce), customers, new AuditCriteria());
		try {
			reader.hasMoreElements();
			fail("an unreadable answer was taken");
		} catch (BusException expected) {
		}
		// A failed fetch leaves the reader able to fetch again, and the retry brings the insert.
		assertEquals(RecordStatus.INSERTED, RecordStatus.getStatus(reader.nextElement()));
	}
}
