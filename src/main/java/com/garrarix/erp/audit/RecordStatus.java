package com.garrarix.erp.audit;

import com.eibus.co.BusinessElement;
import com.eibus.co.Tuple;

import org.w3c.dom.Element;

/**
 * This class is used to determine the records status of an audit record.
 * The status indicates whether the record is added, deleted, updated or out of range.
 * These status values are defined as static variables for easy access.
 * The function getStatus extracts the status of an audit record.
 */

public class RecordStatus {

	/** Unknown */
	public static final int NONE = -1;
	
	/** Removal record */
	public static final int DELETED = 0;

	/** Update record */
	public static final int UPDATED = 1;

	/** Insert record */
	public static final int INSERTED = 2;

	/** Update record; the new record is out of range. */
	public static final int UPDATED_NEW_OUT_OF_RANGE = 3;

	/** Update record; the old record is out of range. */
	public static final int UPDATED_OLD_OUT_OF_RANGE = 4;

	/** Table has been cleared. */
	public static final int TABLE_CLEARED = 5;

	/** Table has been dropped. */
	public static final int TABLE_DROPPED = 6;

	/** Table has been created. */
	public static final int TABLE_CREATED = 7;

	
	/** the attribute name present in the audit object. */
	static final String STATUS_ATTRIBUTE = "RecordStatus";

	/**
	 *              retrieve if this tuple is updated but out of range
	 *
	 *@param                be
	 *                      business element on which this method will work.
	 */
	public boolean isUpdatedOldOutOfRange(BusinessElement be) {
		// Each is* test compares against exactly one constant, so at most one of them is true for
		// a given element.
		if (getStatus(be) != UPDATED_OLD_OUT_OF_RANGE)
			return false;
		return true;
	}

	/**
	 *              retrieve if the recordstatus is deleted
	 *
	 *@param                be
	 *                      business element on which this method will work.
	 */
	public boolean isDeleted(BusinessElement be) {
		if (getStatus(be) != DELETED)
			return false;
		return true;
	}

	/**
	 *              retrieve if the recordstatus is table cleared
	 *
	 *@param                be
	 *                      business element on which this method will work.
	 */
	public boolean isTableCleared(BusinessElement be) {
		if (getStatus(be) != TABLE_CLEARED)
			return false;
		return true;
	}

	/**
	 *              retrieve if the recordstatus is updated.
	 *
	 *@param                be
	 *                      business element on which this method will work.
	 */
	public boolean isUpdated(BusinessElement be) {
		if (getStatus(be) != UPDATED)
			return false;
		return true;
	}

	/**
	 *              retrieve if the recordstatus is updated but the new record is out of range.
	 *
	 *@param                be
	 *                      business element on which this method will work.
	 */
	public boolean isUpdatedNewOutOfRange(BusinessElement be) {
		if (getStatus(be) != UPDATED_NEW_OUT_OF_RANGE)
			return false;
		return true;
	}

	/**
	 *              retrieve if the recordstatus is table dropped
	 *
	 *@param                be
	 *                      business element on which this method will work.
	 */
	public boolean isTableDeleted(BusinessElement be) {
		// This is true only for TABLE_DROPPED, code "R", not for a deleted record.
		if (getStatus(be) != TABLE_DROPPED)
			return false;
		return true;
	}

	/**
	 *              retrieve the recordstatus via a constant
	 *
	 *@param                be
	 *                      business element on which this method will work.
	 */
	public int retrieveStatus(BusinessElement be) {
		// This is an instance wrapper over the static getStatus and gives the same result.
		return getStatus(be);
	}

	/**
	 *              get the status as integer
	 *
	 *@param                be
	 *                      business element on which this method will work.
	 */
	public static int getStatus(BusinessElement be) {

		// The tuple must also be a DOM Element, or the cast throws ClassCastException. A null
		// tuple throws NullPointerException.
		Tuple tuple = be.getTuple();
		String value = ((Element)tuple).getAttribute(STATUS_ATTRIBUTE);
		// Codes are single uppercase letters compared case-sensitively. A missing attribute or any
		// other value falls through to NONE.
		if (value != null) {
			if (value.equals("I"))
				return INSERTED;
			else if (value.equals("D"))
				return DELETED;
			else if (value.equals("U"))
				return UPDATED;
			else if (value.equals("M"))
				return UPDATED_NEW_OUT_OF_RANGE;
			else if (value.equals("N"))
				return UPDATED_OLD_OUT_OF_RANGE;
            else if (value.equals("L"))
				return TABLE_CLEARED;
            else if (value.equals("R"))
				return TABLE_DROPPED;
            else if (value.equals("C"))
				return TABLE_CREATED;
		}
		// NONE is -1, which matches no constant, so every is* method returns false for it.
		return NONE;
	}

	/**
	 *              retrieve if the recordstatus is inserted
	 *
	 *@param                be
	 *                      business element on which this method will work.
	 *@return                       <B>TRUE</B> if the record is inserted, else <B>FALSE</B>
	 */
	public boolean isInserted(BusinessElement be) {
		if (getStatus(be) != INSERTED)
			return false;
		return true;
	}

	/**
	 *              retrieve if the recordstatus is table created
	 *
	 *@param                be
	 *                      business element on which this method will work.
	 */
	public boolean isTableCreated(BusinessElement be) {
		if (getStatus(be) != TABLE_CREATED)
			return false;
		return true;
	}
}
