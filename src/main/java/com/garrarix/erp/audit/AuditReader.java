package com.garrarix.erp.audit;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3impl.boi1.IBusinessElementAdapter;
import com.garrarix.b3impl.connection.BusTimeOutException;
import com.eibus.bdf.BusApplicationException;
import com.eibus.bdf.BusSynchronizationException;
import com.eibus.bdf.BusinessDocumentManager;
import com.eibus.bdf.Iterator;
import com.eibus.co.BaanDLLCall;
import com.eibus.co.BusDoc;
import com.eibus.co.BusDocFactory;
import com.eibus.co.BusinessElement;
import com.eibus.co.CommunicationObject;
import com.eibus.co.DataSet;
import com.eibus.co.Tuple;
import com.eibus.exception.BusException;
import com.eibus.parse.BusDocListener;
import com.eibus.services.directory.BusComponent;
import com.eibus.services.directory.URI;
import com.eibus.services.log.Log;
import com.eibus.services.runtime.BusProperties;
import com.eibus.services.runtime.Registry;
import com.eibus.version.Version;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

import org.w3c.dom.Node;

/**
	 * The audit reader is an object that searches through the audit trail and
	 * returns the audited records set by set.
	 */
public class AuditReader extends Iterator
{
	/*
	 * The audit records are requested from the backend using the specified
	 * criteria. This is done by sending a BusDoc containing a BaanDLLCall.
	 * The cursor parameter keeps track of the position in the backend, so
	 * that the next set can be requested when the reply comes in. The size
	 * of the next set can be hinted by calling hintNextBufferSize.
	 */
	Set next;
	Set current;
	BusinessDocumentManager manager;
	BusComponent me;
	BusComponent backend;
	URI backendURI;
	BusDocFactory factory;
	/**
	 * Default set size. At class load it is replaced by the bus.bdf.iterator.size property when
	 * that parses as an integer; a non-numeric value falls back to 250. Zero or negative values
	 * are kept as they are, unlike in hintNextBufferSize.
	 */
	static int initialBufferSize = 250; 
	int nextSize = 250;
	AuditCursor cursor = null;
	SelectionCriteria criteria;
	String auditTable;
	BaanDLLCall auditQuery;
	BusDoc busdoc;
	static boolean AdapterVersion20;
	
	static {
		String bufSize = BusProperties.getProperty("bus.bdf.iterator.size");
		if (bufSize  != null) {
			try {
				initialBufferSize = Integer.parseInt(bufSize);
			} catch (NumberFormatException nfe) {
				initialBufferSize = 250;
			}
		}
		// Only an exact build number of "2.0" sets this. Otherwise initialize leaves me and
		// backend unset, and the request carries no explicit sender or receiver.
		if (Version.getB3BuildNumber().equals("2.0")) {
			AdapterVersion20 = true;
		} else {
			AdapterVersion20 = false;
		}
	}

public void initialize(BusinessObjectManager bomanager, BusinessObject bo, SelectionCriteria criteria) {
		this.manager = AuditBoiHack.INSTANCE.bomToBdm(bomanager);
		// The field initializer is a fixed 250; this picks up the configured size instead.
		nextSize = initialBufferSize;
		if (this.manager == null) {
			throw new NullPointerException("Manager cannot be null in an AuditReader");
		}
		if (criteria == null) {
			throw new NullPointerException("Criteria for audit not specified");
		}
		this.factory = this.manager.getFactory();
		if (AdapterVersion20) {
			this.me = this.manager.getManagerContainer().getComponent();
			this.backend = this.manager.getPrimaryBackend();
		}
		this.current = new Set();
		// This document is only a template. The request actually sent is its createReply() from
		// setNextBusDoc, so the backend is the sender here and this component the receiver.
		BusDoc nextBD = factory.createBusDoc();
		if (AdapterVersion20) {
			nextBD.setSender(this.backend);
			nextBD.setReceiver(this.me);
		}

		BusinessElement mappingInfo;
			// take the name of the businessobject and take that as
			// base for the Table that is to be searched
		try {
			// The audit table name is the type of the element mapped from bo; any mapping failure
			// is rethrown as IllegalArgumentException.
			mappingInfo = AuditBoToBe.INSTANCE.BoToBe(bo);
			auditTable = mappingInfo.type();
		} catch (Exception be) {
			throw new IllegalArgumentException("Illegal Argument "+be);
		}
		// Every reader starts with a new cursor; setNextBusDoc below puts it at node 0, which asks
		// for the first set.
		cursor = new AuditCursor();
		this.criteria = criteria;
		auditQuery = createAuditQuery(auditTable, criteria, nextSize, cursor);
		nextBD.addCO(auditQuery);
		setNextBusDoc(nextBD,0);
		try {
			// backend is still null unless AdapterVersion20 is set. That failure and any other
			// leave backendURI null until onReceive assigns it from the first reply.
			backendURI = backend.getPreferredConnection().getURI();
		} catch (Exception allKindsOfIgnorableExceptions) {
			//ignore all exceptions
		}
		// This must run before the first reply is parsed, because onReceive casts the reply's
		// original element to AuditResult.
		AuditResult.initializeRegistry(this.manager);
	}
	
	public synchronized BusinessElement nextElement() throws BusException {
		waitForElements();
		return current.get();
	}
	
public AuditReader(BusinessObjectManager manager, BusinessObject bo, SelectionCriteria criteria) {
		this();
		initialize(manager, bo, criteria);
	}


public AuditReader() {
	super();
}

/**
 * Checks for existence of more Audit data.
 * 
 * @return TRUE if there are more Audit records available.
 * 
 * @exception BusTimeOutException
 * @exception BusException
 */
public boolean hasMoreElements()
	throws BusTimeOutException, BusException {

	// This may block while the next set is fetched; waitForElements then makes that set current,
	// so the following nextElement reads from it. Running out is reported as false rather than as
	// NoSuchElementException.
	if (hasMoreLocalElements()) {
		return true;
	}
	
	try {
		waitForElements();
	} catch (NoSuchElementException nse) {
		// no more elements available
		return false;
	}
	return true;
}

public boolean hasMoreLocalElements() {
	if (current.tuple != null) {
		return true;
	}
	if (next == null) {
		return false;
	}
	// A set counts once its reply is processed, even if it holds no tuples or only errors, so true
	// here does not promise another element.
	return next.available;
}

public BusDoc getNextBusDoc() {
	return busdoc;
}

public void setNextBusDoc(BusDoc request, int nextNode) {
	// Each request is the reply to the previous document, so it is addressed back to whoever sent
	// that one. Node 0 asks for the first set; any other node resumes where the backend stopped.
	busdoc = request.createReply();
	
	cursor.setNode(nextNode);
	
	busdoc.addCO(auditQuery);
}

/**
 * Returns the current element of the tuple as a BusinessObject,
 * or null if it is not an adapter element.
 */
public synchronized BusinessObject getCurrentObject(Tuple tuple) throws BusException {
	BusinessObject boCurrent = null;
	BusinessElement beCurrent = tuple.getCurrent();
	if (beCurrent instanceof IBusinessElementAdapter) {
		boCurrent = AuditBoiHack.INSTANCE.elementToBo(beCurrent);
	}
	return boCurrent;
}

/**
 * Allows you, the user programmer, to specify the number of tuples you want fetched
 * for each following dataset.
 * 
 * If the user passes in a buffer size less than one this method will simply
 * return and no change will be made.
 * <br>
 * Note that the bufSize is only hinted. It
 * is quite possible that the next set will contain
 * a different number of tuples.
 * 
 * @param bufSize An integer containing the buffer size that should be attempted for
 *        the next dataset.
 */
public synchronized void hintNextBufferSize(int bufSize) {
	// Sizes below one are ignored. A set already requested keeps its size; only the pending query
	// is rebuilt.
	if (bufSize <= 0) {
		return;
	}
	nextSize = bufSize;
	// The pending request is cleared first so it carries exactly one query.
	busdoc.deleteCOs();
	auditQuery = createAuditQuery(auditTable, criteria, nextSize, cursor);
	busdoc.addCO(auditQuery);
}

	/**
	 * One dataset from the backend. tuple points at the next unread tuple and is null once the set
	 * is exhausted. available turns true when the reply has been processed, errors included.
	 */
	private class Set implements BusDocListener {
		BusSynchronizationException exception;
		RecordSet data;
		Tuple tuple;
		boolean isLastSet;
		boolean available;
		
		synchronized BusinessElement get() throws BusException {
			// An error stored by onReceive is rethrown on every call, so a failed set never yields
			// elements.
			if (exception != null) {
				throw exception;
			}
			BusinessElement be = tuple.getCurrent();
			if (be == null) {
				throw new BusSynchronizationException("Backend sent invalid dataset");
			}
			// The set advances before returning, so the next call sees the following tuple.
			setNextTuple();
			return be;
		}
		
		Set() {
			isLastSet = false;
			available = false;
		}
		
		public synchronized void onReceive(BusDoc bd) {
			// Drops the registration that fetch made for this correlation id.
			Registry.unRegisterManager(bd.getHeader().getCorrelationId(), null, null);
			if (bd.hasErrors()) {
				// The backend signaled errors. We store the exception here;
				// it is thrown when the dataset is handed out in get().
				Enumeration errors = bd.getErrors();
				exception = new BusSynchronizationException("Errors in busdoc\n");
				Vector v = new Vector();
				while (errors.hasMoreElements()) {
					v.addElement(errors.nextElement());
				}
				exception.setErrors(v);
				if ((Log.MASK & 0x400) == 0x400) {
					Log.message("The backend signaled an error. The following exception is available");
					Log.exception(exception);
				}
			}
			backendURI = bd.getHeader().getSender().getReplyTo();
			backend = bd.getHeader().getSender().getComponent();
			CommunicationObject co = bd.getFirstCO();
			if (co instanceof DataSet) {
				DataSet ds = (DataSet) co;
				Tuple auditTuple = ds.getFirstTuple();
				// This cast relies on AuditResult.initializeRegistry having mapped this tag to
				// AuditResult.
				AuditResult result = (AuditResult) auditTuple.getOriginal();
				// The audit server may signal errors by returning AuditError
				// elements instead of the regular dataset. In that case we
				// store a synchronization exception.
				AuditErrors errors = result.getAuditErrors();
				int numErrors = (errors == null) ? 0 : errors.sizeAuditError();
				if (numErrors > 0) {
					Vector v = new Vector(numErrors);
					for (int i = 0; i < numErrors; i++) {
						v.addElement(errors.getAuditErrorAt(i));
					}
					exception = new BusSynchronizationException("Returned request did not contain query");
					exception.setErrors(v);
				} else {
					// This local cursor shadows the field. A missing cursor or node 0 marks the
					// last set; any other node turns this reply into the next request.
					AuditCursor cursor = result.getAuditCursor();
					if (cursor != null) {
						int nextNode = cursor.getNode();
						if (nextNode == 0) {
							isLastSet = true;
						} else {
							setNextBusDoc(bd,nextNode);
						}
					} else {
						isLastSet = true;
					}
					data = result.getRecordSet();
					// tuple is still null for a fresh set, so this scans from the first child.
					setNextTuple();
				}
			}
			// This is set even when errors were stored, so callers move on to get(), where the
			// exception is thrown.
			available = true;
			notifyAll();
		}
		
		/* this method is only invoked by functions that have already synchronized (directly
		   or indirectly) on this object.
		 */
		private void setNextTuple() {
			// Consumed tuples and tuples without a current element are removed from data, so data
			// only holds unread tuples. Example: tuples A, B with no current element, and C; after
			// A is read, B is removed and tuple becomes C.
			Node node;
			Tuple nextTuple = null;
			if (tuple == null) {
				for (node = data.getFirstChild(); node != null; node = node.getNextSibling()) {
					if (node instanceof Tuple) {
						nextTuple = (Tuple) node;
						break;
					}
				}
			} else {
				// The successor is read before the tuple is detached, since a detached node has no
				// siblings.
				nextTuple = tuple.getNextTuple();
				data.removeChild(tuple);
			}
			while (nextTuple != null) {
				BusinessElement candidate = nextTuple.getCurrent();
				if (candidate != null) {
					break;
				}
				tuple = nextTuple;
				nextTuple  = nextTuple.getNextTuple();
				data.removeChild(tuple);
			}
			tuple = nextTuple;
		}
	}

	public synchronized void fetch() throws BusException {
		// A set that has already arrived is not requested again, and nothing is sent after the
		// last set.
		if (next == null || !next.available) {
			if (current.isLastSet) {
				return;
			}
			next = new Set();
			
			BusDoc question = getNextBusDoc();
			// The request is registered before sending so the reply can be routed to this manager;
			// onReceive removes the registration.
			Registry.registerManager(question.getHeader().getCorrelationId(), null, null, manager);
			BusDoc answer = manager.sendAndWaitForAnswer(question);
			next.onReceive(answer);
			// Backend errors surface here as BusApplicationException, before any element of the
			// set is read.
			if (next.exception != null) {
				throw new BusApplicationException(next.exception.toString());
			}
		}
	}
	
	private void waitForElements() throws BusException {
		// Does nothing while the current set still has tuples.
		if (current.tuple == null) {
			// Current set does not have any tuples left
			if (current.isLastSet) {
				throw new NoSuchElementException("Backend has indicated that the last set has arrived");
			}
			if (next == null || !next.available) {
				// Only request the next set if the current set is not the
				// last set. Note that we will proceed to figure out whether we
				// need to return the next set or the last set.
				fetch();
			}
			try {
				// fetch waits for the reply itself, so next is normally available already. With a
				// positive timeout only one wait is allowed; zero or less waits without limit.
				while (!next.available) {
					if (manager.getTimeOut() > 0 ) {
						wait(manager.getTimeOut());
						if (!next.available) {
							throw new BusTimeOutException("Timer expired before next dataset arrived");
						}
					} else {
						wait();
					}
				}
			} catch (InterruptedException ie) {
				throw new BusTimeOutException("Call to nextElement() or hasMoreElements() was interrupted");
			}
			current = next;
			next = null;
			// A set without tuples ends the iteration, even if it was not marked as the last set.
			if (current.tuple == null) {
				// The backend returned a set that contains no data.
				// We will throw a NoSuchElementException to indicate there
				// is no data left.
				throw new NoSuchElementException();
			}
		} 
	}

/**
 * Has 5 parameters:<br>
 * <ul>
 *   <li>Table - Name of the table whose records are to be searched
 * 	 <li>SelectionCriteria - The set of search parameters to be used
		to search for specific records 
 * 	 <li>SetSize - The number of records to be retrieved (buffered) at one time.
 *	 <li>Cursor - A cursor to keep track of the position in the backend.
 *	 <li>RecordSet - This is the result.
 * </ul><br>
 *
 * Returns the created <code>BaanDLLCall</code> object.
 *
 */
private BaanDLLCall createAuditQuery(String a_Table, SelectionCriteria a_SelectionCriteria, int a_SetSize, AuditCursor a_AuditCursor)
{
	BaanDLLCall query = factory.createBaanDLLCall();
	query.setDLL("ottstpaudread");
	// The method name equals AuditResult._TAG_NAME, under which the reply element is mapped to
	// AuditResult.
	query.setMethod("ttstpaudread.search.audited.records", null, "elements");
	// maximum string length is 8
	query.addParameter("Table", "in", "string", null, "8", a_Table+"");
	query.addParameterElement(a_SelectionCriteria, "in", null, "elements", null);
	// The size is sent as decimal text, e.g. 250 becomes "250".
	query.addParameter("SetSize", "in","i4", null, null, a_SetSize+"");
	// Declared inout so the reply returns the cursor with the node to resume from.
	query.addParameterElement(a_AuditCursor, "inout", null, "elements", null); 
	query.addParameter("RecordSet", "out", null , "elements", null, null);
	return query;
}

/**
 * Returns the original element of the tuple as a BusinessObject,
 * or null if it is not an adapter element.
 */
public synchronized BusinessObject getOriginalObject(Tuple tuple) throws BusException {
	BusinessObject boOriginal = null;
	BusinessElement beOriginal = tuple.getOriginal();
	if (beOriginal instanceof IBusinessElementAdapter) {
		boOriginal = AuditBoiHack.INSTANCE.elementToBo(beOriginal);
	}
	return boOriginal;
}

} //class AuditReader
