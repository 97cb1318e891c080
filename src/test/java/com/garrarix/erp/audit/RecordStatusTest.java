/*
 * Checks that the status of a record is read from the RecordStatus attribute of its enclosing
 * tuple, by the static getStatus, by retrieveStatus and by the eight is-predicates.
 */
package com.garrarix.erp.audit;

import static org.junit.Assert.assertEquals;

import com.eibus.co.BusinessElement;
import com.eibus.co.dom.BusinessElementImpl;

import org.junit.Test;

public class RecordStatusTest {

	@Test
	public void statusComesFromTheAttributeOfTheRecordsTuple() {
		// Letters pair by index with the statuses below. An unknown letter (X) and a missing
		// attribute (null) both give NONE.
		String[] letters = {"I", "D", "U", "M", "N", "L", "R", "C", "X", null};
		int[] statuses = {RecordStatus.INSERTED, RecordStatus.DELETED, RecordStatus.UPDATED, RecordStatus.UPDATED_NEW_OUT_OF_RANGE,
				RecordStatus.UPDATED_OLD_OUT_OF_RANGE, RecordStatus.TABLE_CLEARED, RecordStatus.TABLE_DROPPED,
				RecordStatus.TABLE_CREATED, RecordStatus.NONE, RecordStatus.NONE};
		RecordStatus status = new RecordStatus();
		for (int i = 0; i < letters.length; i++) {
			AuditTuple tuple = new AuditTuple();
			if (letters[i] != null) {
				tuple.setAttribute("RecordStatus", letters[i]);
			}
			// The record sits inside the tuple's new element, so its status has to come from an
			// ancestor and not from the record itself.
			BusinessElement record = ((BusinessElementImpl) tuple.createBusinessElement("new")).createBusinessElement("tccom001");
			assertEquals(letters[i], statuses[i], RecordStatus.getStatus(record));
			assertEquals(letters[i], statuses[i], status.retrieveStatus(record));
			boolean[] is = {status.isInserted(record), status.isDeleted(record), status.isUpdated(record),
					status.isUpdatedNewOutOfRange(record), status.isUpdatedOldOutOfRange(record), status.isTableCleared(record),
					status.isTableDeleted(record), status.isTableCreated(record)};
			for (int j = 0; j < is.length; j++) {
				// The first eight letters follow the order of the predicates, so exactly the i-th
				// predicate holds. For X and null (i = 8, 9) none holds.
				assertEquals(letters[i] + " " + j, i == j, is[j]);
			}
		}
	}
}
