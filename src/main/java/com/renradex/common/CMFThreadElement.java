package com.renradex.common;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFChildElement;
import com.renradex.IMFConstants;
import com.renradex.IMFElement;
import com.renradex.IMFElementContainer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 	Thread descriptor
 * 
 * 	A:	Attributes<br>
 *	 	-----------------------------------------------------------------------<br>
	 	Id:			Unique ID of the Thread.<br>
	 	Name:		The name of the Thread.<br>
	 	Type:		Value: "Worker" or "Component".<br>
		StackSize: 	The stack size of the thread<br>
		WatchdogTimeout: The watchdog timeout of execution.<br>
		Priority: 	The priority of thread:<br>
					-	"Lowest"<br>
					-	"BellowNormal"<br>
					-	"Normal"<br>
					-	"AboveNormal"<br>
					-	"Highest"<br>
   E:	Elements<br>
		-----------------------------------------------------------------------<br>
 * 
 */
public class CMFThreadElement implements IMFElement, IMFChildElement {

	/**
	 * Type strings are matched case-insensitively on read and written with this exact spelling.
	 */
	private static final String THREAD_WORKER			= "Worker";
	private static final String THREAD_COMPONENT		= "Component";
	/**
	 * An undefined type is written as an empty Type attribute. Since it matches neither known
	 * string, it reads back as ThreadUndefined.
	 */
	private static final String THREAD_UNDEFINED		= "";
	
	/**
	 * "Undefined" is never matched when parsing. It still reads back as PriorityUndefined through
	 * the fallback branch.
	 */
	private static final String PRIO_UNDEFINED			= "Undefined";
	private static final String PRIO_LOWEST			= "Lowest";
	private static final String PRIO_BELLOW_NORMAL	= "BellowNormal";
	private static final String PRIO_NORMAL			= "Normal";
	private static final String PRIO_ABOVE_NORMAL		= "AboveNormal";
	private static final String PRIO_HIGHEST			= "Highest";
	
	/** This is the threading type. */
	public static enum eThreadType {
		ThreadUndefined,
		/** The defined thread is worker. */
		ThreadWorker,
		/** The defined thread is component. */
		ThreadComponent,
	}

	/** This is the priority values of threads. */
	public static enum eThreadPriority {
		/** The priority of thread is not defined. */
		PriorityUndefined,
		/** The lowest priority of thread. */
		PriorityLowest,
		/** The priority of thread below normal. */
		PriorityBellowNormal,
		/** The priority of thread is normal. */
		PriorityNormal,
		/** The priority of thread is above normal. */
		PriorityAboveNormal,
		/** The highest priority of thread. */
		PriorityHighest,
	}
	
	/**
	 * Returns the string representation of a defined threading type.
	 * @param type	The threading type.
	 * @return		String representation of the threading type.
	 */
	public static final String getThreadTypeString( eThreadType type ) {
		// A null type throws NullPointerException here; it does not fall to the default branch.
		switch ( type ) {
		case ThreadWorker:
			return THREAD_WORKER;
		case ThreadComponent:
			return THREAD_COMPONENT;
		default:
			return THREAD_UNDEFINED;
		}
	}

	/**
	 * Returns the value of the threading type from its string representation.
	 * @param type	String representation of the threading type.
	 * @return		The value of the threading type.
	 */
	public static final eThreadType getThreadTypeValue( String type ) {
		// A null or unknown string gives ThreadUndefined, because equalsIgnoreCase returns false
		// for null.
		if ( THREAD_WORKER.equalsIgnoreCase(type) )
			return eThreadType.ThreadWorker;
		else if ( THREAD_COMPONENT.equalsIgnoreCase(type) )
			return eThreadType.ThreadComponent;
		else
			return eThreadType.ThreadUndefined;
	}
	
	/**
	 * Return a string representation of thread priority value.
	 * @param priority		The priority
	 * @return				Priority string.
	 */
	public static final String getThreadPriorityString( eThreadPriority priority ) {
		switch (priority) {
		case PriorityLowest:
			return PRIO_LOWEST;
		case PriorityBellowNormal:
			return PRIO_BELLOW_NORMAL;
		case PriorityNormal:
			return PRIO_NORMAL;
		case PriorityAboveNormal:
			return PRIO_ABOVE_NORMAL;
		case PriorityHighest:
			return PRIO_HIGHEST;
		default:
			return PRIO_UNDEFINED;
		}
	}
	
	/**
	 * Priority string to value.
	 * @param priority	The priority string.
	 * @return			The value of priority string.
	 */
	public static final eThreadPriority getThreadPriorityValue( String priority ) {
		// Unknown, null or "Undefined" strings all give PriorityUndefined.
		if ( PRIO_LOWEST.equalsIgnoreCase(priority) )
			return eThreadPriority.PriorityLowest;
		else if ( PRIO_BELLOW_NORMAL.equalsIgnoreCase(priority) )
			return eThreadPriority.PriorityBellowNormal;
		else if ( PRIO_NORMAL.equalsIgnoreCase(priority) )
			return eThreadPriority.PriorityNormal;
		else if ( PRIO_ABOVE_NORMAL.equalsIgnoreCase(priority) )
			return eThreadPriority.PriorityAboveNormal;
		else if ( PRIO_HIGHEST.equalsIgnoreCase(priority) )
			return eThreadPriority.PriorityHighest;
		else
			return eThreadPriority.PriorityUndefined;
	}

	/**
	 * Returns the list of thread priorities.
	 * @return	The string representations of all thread priorities.
	 */
	public static String[] listThreadPriorities( ) {
		// The result follows enum declaration order, so the first entry is "Undefined". Reordering
		// the enum reorders this list.
		eThreadPriority prios[] = eThreadPriority.values();
		String[] result = new String[prios.length];
		for (int i = 0; i < prios.length; ++i)
			result[i] = CMFThreadElement.getThreadPriorityString(prios[i]);

		return result;
	}

	// ID of thread
	protected int mElemId;
	// Name of thread
	protected String mName;
	// Type of thread
	protected eThreadType mType;
	// Stack size
	protected int mStackSize;
	// Watchdog timeout
	protected int mTimeout;
	// Thread priority
	protected eThreadPriority mPriority;
	// Description of thread
	protected String mDescription;

	protected final CMFAbstractDataDocument mDocument;
	// Parent of element
	protected CMFThreadList mParent;
	
	
	/**
	 * Constructor
	 * @param parent	Parent of element. 
	 */
	public CMFThreadElement( CMFAbstractDataDocument document, CMFThreadList parent, boolean setDefaults ) {

		mDocument		= document;
		
		mElemId			= IMFConstants.sInvalidElementId;
		mName			= "";
		mType			= eThreadType.ThreadUndefined;
		mStackSize		= 0;
		mTimeout       	= 0;
		mPriority		= eThreadPriority.PriorityUndefined;
		mDescription	= "";
		
		mParent			= parent;
		
		// Defaults give a document-unique ID, a generated name and Normal priority. The type stays
		// undefined.
		if ( setDefaults ) {
			mElemId		= mDocument.getUniqueId();
			mName		= generateThreadName();
			mPriority	= eThreadPriority.PriorityNormal;
		}
	}

	@Override
	public final IMFElementContainer getParent() {
		return mParent;
	}
	
	/**
	 * Sets the parent of element.
	 * @param newParent		The new parent of container.
	 */
	@Override
	public final void setParent( IMFElementContainer newParent ) {
		// Any container that is not a CMFThreadList detaches the element rather than failing.
		mParent			= newParent instanceof CMFThreadList ? (CMFThreadList) newParent : null;
	}
	
	@Override
	public void copy(IMFElement source) {
		// The ID and parent are not copied, so the target keeps its own identity and place in the
		// tree.
		if ( (source instanceof CMFThreadElement) == false || source == this )
			return;
		
		CMFThreadElement element = (CMFThreadElement) source;
		mName        = element.mName;
		mDescription = element.mDescription;
		mType        = element.mType;
		mStackSize   = element.mStackSize;
		mTimeout     = element.mTimeout;
		mPriority    = element.mPriority;
	}

	@Override
	public IMFElement clone(CMFAbstractDocument document) {
		IMFElement element = null;
		if ( document instanceof CMFAbstractDataDocument ) {
			// The clone takes a fresh ID from the target document, then copy() overwrites
			// everything else. It is null for other document kinds.
			element = new CMFThreadElement((CMFAbstractDataDocument) document, null, true);
			element.copy(this);
		}
		
		return element;
	}
	
	@Override
	public String getName() {
		return mName;
	}

	@Override
	public void setName(String newName) {
		// Null becomes empty, and names are capped at 32 characters. For example, a 40-character
		// name keeps its first 32.
		mName	= "";
		if ( newName != null )
			mName = newName.length() > IMFConstants.sThreadNameMaxLength ? newName.substring(0, IMFConstants.sThreadNameMaxLength) : newName;
	}

	@Override
	public int getId() {
		return mElemId;
	}

	@Override
	public void setId(int newId) {
		mElemId = newId;
	}

	@Override
	public String getDescription() {
		return mDescription;
	}

	@Override
	public void setDescription(String description) {
		mDescription = description;
	}

	@Override
	public boolean isValid() {
		// Validity rests only on a nonzero ID. invalidate() resets the ID to 0.
		if ( mElemId != IMFConstants.sInvalidElementId )
			return true;
		
		return false;
	}

	@Override
	public void invalidate() {

		mElemId			= IMFConstants.sInvalidElementId;
		mName			= "";
		mType			= eThreadType.ThreadUndefined;
		mStackSize		= 0;
		mTimeout       	= 0;
		mPriority		= eThreadPriority.PriorityUndefined;
		mDescription	= "";
	}

	@Override
	public boolean isDeprecated() {
		return false;
	}

	@Override
	public void markDeprecated(boolean isDeprecated, String hint) {
		
	}

	@Override
	public String getDeprecatedHint() {
		return "";
	}

	@Override
	public void setDeprecatedHint(String hint) {
		
	}

	@Override
	public boolean parseElement(Node elemNode) {
		boolean result = false;
		if ( elemNode != null && elemNode.getNodeType() == Node.ELEMENT_NODE && "Thread".equalsIgnoreCase(elemNode.getNodeName()) ) {
			// Children are read only when the attributes yield a nonzero ID. Otherwise the element
			// stays reset and the document is not told.
			if ( parseThreadNode(elemNode) ) {
				NodeList nodeList = elemNode.getChildNodes();
				for (int i = 0; i < nodeList.getLength(); ++i) {
					Node node = nodeList.item(i);
					if ( node.getNodeType() == Node.ELEMENT_NODE ) {
						String name = node.getNodeName();
						// if node is data
						if ( "Description".equalsIgnoreCase(name) ) {
							// If several Description children exist, the last one wins.
							mDescription = node.getTextContent();
						}
					}
				}
				
				// The document is notified only after a successful parse.
				mDocument.elementCreated(this);
				result = true;
			}
		}
		
		return result;
	}

	@Override
	public Element createElement(Document doc) {
		Element result = doc.createElement("Thread");
		
		createThreadNodeAttributes(result, doc);
		Element description = doc.createElement("Description");
		description.setTextContent(mDescription);
		
		result.appendChild(description);
		return result;
	}

	@Override
	public void normalize() {
		// Worker and Component threads get Normal priority when none is given. An undefined type
		// keeps an undefined priority.
		if ( (mType == eThreadType.ThreadWorker) || (mType == eThreadType.ThreadComponent) ) {
			if ( mPriority == eThreadPriority.PriorityUndefined )
				mPriority = eThreadPriority.PriorityNormal;
		}

		// This is the same 32-character cap as setName. It is needed because parsing assigns the
		// name directly.
		if ( mName.length() > IMFConstants.sThreadNameMaxLength ) {
			mName = mName.substring(0, IMFConstants.sThreadNameMaxLength);
		}
	}
	/**
	 * Compare with the element.
	 * @param element	The element to compare.
	 */
	@Override
	public int compareTo(IMFElement element) {
		// Elements are ordered by name, and a null element sorts before this one.
		return element != null ? mName.compareTo( element.getName() ) : 1;
	}

	@Override
	public String toString() {
		return getName();
	}
	
	/**
	 * Compares the names of thread elements.
	 * @param o	The object to compare.
	 */
	@Override
	public boolean equals(Object o) {
		// Equality is by name only. ID, type and priority are ignored.
		CMFThreadElement elem = o instanceof CMFThreadElement ? (CMFThreadElement)o : null;
		return elem != null ? mName.equals( elem.getName() ) : false;
	}

	@Override
	public int hashCode() {
		return mName.hashCode();
	}
	
	/**
	 * Returns the thread type.
	 * @return	The type of thread
	 * @see		eThreadType
	 */
	public final eThreadType getThreadType() {
		return mType;
	}
	
	/**
	 * Sets the thread type.
	 * @param newValue	The value of thread type.
	 */
	public final void setThreadType( eThreadType newValue ) {
		mType = newValue;
	}

	/**
	 * Returns the stack size.
	 * @return	The stack size of thread
	 */
	public final int getStackSize() {
		return mStackSize;
	}

	/**
	 * Sets the stack size of thread.
	 * @param newValue	The new stack size.
	 */
	public final void setStackSize( int newValue ) {
		mStackSize = newValue;
	}

	/**
	 * Returns the watchdog timeout value.
	 * @return	Watchdog timeout
	 */
	public final int getWatchdogTimeout() {
		return mTimeout;
	}
	
	/**
	 * Sets the watchdog timeout value of thread timeout.
	 * @param newValue	New watchdog timeout value
	 */
	public final void setWatchdogTimeout( int newValue ) {
		mTimeout = newValue;
	}
	
	/**
	 * Returns the priority of thread.
	 * @return	The priority of thread
	 * @see		eThreadPriority
	 */
	public final eThreadPriority getThreadPriority() {
		return mPriority;
	}

	/**
	 * Sets the priority of thread.
	 * @param newValue	The new priority of thread.
	 */
	public final void setThreadPriority( eThreadPriority newValue ) {
		mPriority = newValue;
	}

	/*****************************************************************
	 *                 protected internal functions
	 *****************************************************************/
	/**
	 * Parse the thread node of 'Thread' element to the class.
	 * @param threadNode	The 'Thread'node to parse.	
	 */
	protected boolean parseThreadNode(Node threadNode) {
		// Resetting first means attributes missing from the node, and the description, do not keep
		// values from an earlier parse.
		invalidate();
		
		NamedNodeMap attrList = threadNode != null ? threadNode.getAttributes() : null;
		if ( attrList != null ) {
			for (int i = 0; i < attrList.getLength(); ++i) {
				Node node       = attrList.item(i);
				String name     = node.getNodeName();
				String value    = node.getNodeValue();
				if ( "ID".equalsIgnoreCase(name) ) {
					// A non-numeric ID, StackSize or WatchdogTimeout throws NumberFormatException
					// out of the parse.
					mElemId = Integer.parseInt(value);
				} else if ( "Name".equalsIgnoreCase(name) ) {
					mName = value;
				} else if ( "Type".equalsIgnoreCase(name) ) {
					mType = getThreadTypeValue(value);
				} else if ( "StackSize".equalsIgnoreCase(name) ) {
					mStackSize = Integer.parseInt(value);
				} else if ( "WatchdogTimeout".equalsIgnoreCase(name) ) {
					mTimeout = Integer.parseInt(value);
				} else if ( "Priority".equalsIgnoreCase(name) ) {
					mPriority = getThreadPriorityValue(value);
				}
			}

			// Normalization runs only when the node has an attribute map.
			normalize();
		}
		
		return isValid();
	}

	/**
	 * Sets the attributes of the 'Thread' element node.
	 * @param node	The 'Thread' node to set attributes.
	 * @param doc	The 'Document' of the node.
	 */
	protected void createThreadNodeAttributes(Element node, Document doc) {
		if ( node == null || doc == null)
			return;
		
		node.setAttribute("ID", String.valueOf(mElemId));
		node.setAttribute("Name", mName);
		node.setAttribute("Type", getThreadTypeString(mType));
		node.setAttribute("StackSize", String.valueOf(mStackSize));
		node.setAttribute("WatchdogTimeout", String.valueOf(mTimeout));
		node.setAttribute("Priority", getThreadPriorityString(mPriority));
	}

	/**
	 * Generates a new thread name.
	 * @return	New element name
	 */
	private static String generateThreadName() {
		// This gives "Thread" plus the nanoTime digits. At most 26 characters, so it always fits
		// the 32-character name cap.
		return new StringBuilder("Thread").append(String.valueOf(System.nanoTime())).toString();
	}
	
}
