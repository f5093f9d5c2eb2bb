package com.renradex.common;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFConstants;
import com.renradex.IMFElement;
import com.renradex.util.CMFFile;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The include element.
 */
public class CMFIncludeElement implements IMFElement {
	/** Include file type (MazeCMF project file)*/
	public enum eIncludeType { IncludeUnknown, IncludeImported, IncludeService };
	
	/** Master document instance of the include element */
	protected CMFAbstractDataDocument	mDocument;
	/** The value of the element */
	protected String mValue;
	/** The ID of the element. The element ID must be unique in the document of specific type */
	protected int mElemId;
	/** Optional description of the element. Can be empty */
	protected String mDescription;
	
	/**
	 * Constructs and initializes include element.
	 * @param document Master document of the element
	 */
	public CMFIncludeElement(CMFAbstractDataDocument document, boolean setDefaults) {
		// All fields start non-null, so isValid() and createElement() never see null strings.
		mDocument = document;
		mValue = "";
		mElemId = IMFConstants.sInvalidElementId;
		mDescription = "";
		
		if ( setDefaults ) {
			// Requires a non-null document. Gives a fresh unique ID and the placeholder name
			// "NewInclude".
			setId( document.getUniqueId() );
			setName("NewInclude");
		}
	}

	@Override
	public void copy(IMFElement source) {
		// Only the path and description are copied, not the ID, so a copy keeps its own ID.
		if ( source instanceof CMFIncludeElement && source != this ) {
			CMFIncludeElement src = (CMFIncludeElement) source;
			mValue = src.mValue;
			mDescription = src.mDescription;
		}

	}

	@Override
	public IMFElement clone(CMFAbstractDocument document) {
		IMFElement result = null;
		if ( document instanceof CMFAbstractDataDocument ) {
			// The clone takes a new ID from the target document, so it never shares the source's
			// ID.
			result = new CMFIncludeElement( (CMFAbstractDataDocument) document, true );
			result.copy(this);
		}
		return result;
	}

	@Override
	public final String getName(){
		return mValue;
	}
	
	/**
	 * Sets name of the element. The path is normalized to Unix style.
	 * @param newName Name to set.
	 */
	@Override
	public final void setName( String newName ){
		// The stored name is the Unix-normalized path, and getName() returns that form.
		mValue = CMFFile.normalizePathUnix(newName);
	}
	
	@Override
	public final int getId(){
		return mElemId;
	}
	
	/**
	 * Sets ID of element. If element exists in document, and document supports registration 
	 * of the ID element, the element must provide valid ID.
	 * @param newId ID to set. 
	 */
	@Override
	public final void setId( int newId ){
		mElemId = newId;
	}
	
	@Override
	public boolean isDeprecated() {
		return false;
	}

	@Override
	public void markDeprecated(boolean deprecated, String hintAlternativeName) {
		
	}

	@Override
	public String getDeprecatedHint() {
		return "";
	}

	@Override
	public void setDeprecatedHint(String alternativeName) {
	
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
		// An ID of 0 means unassigned; invalidate() sets it.
		if ( mValue.isEmpty() || mElemId == IMFConstants.sInvalidElementId ) {
			return false;
		}
		return true;
	}

	@Override
	public void invalidate() {
		mElemId = IMFConstants.sInvalidElementId;
		mValue = "";
		mDescription = "";
		
	}

	@Override
	public void normalize() {

	}

	/**
	 * Parses element attributes. Must re-implement for parsing custom attributes parsing
	 * @param elemNode The XML node of the element.
	 * @return true if the attributes are parsed and the element is valid.
	 */
	protected boolean parseElementAttribute( Node elemNode ) {
		// A null node or a missing ID or Name attribute fails. A non-numeric ID makes
		// Integer.parseInt throw NumberFormatException.
		Node attrId = elemNode != null ? elemNode.getAttributes().getNamedItem("ID") : null; 
		Node attrName = elemNode != null ? elemNode.getAttributes().getNamedItem("Name") : null;
		if ( attrId == null || attrName == null )
			return false;
		
		setId( Integer.parseInt(attrId.getNodeValue() ) );
		setName(attrName.getNodeValue());
		
		return isValid();		
	}
	
	@Override
	public boolean parseElement(Node elemNode) {
		// Cleared first, so a failed parse leaves an empty, invalid element rather than stale
		// data.
		invalidate();
		if ( !parseElementAttribute(elemNode) )
			return false;

		// The document is notified only after the attributes parse, and before the description is
		// read.
		mDocument.elementCreated(this);
		
		NodeList nodeList = elemNode.getChildNodes();
		for ( int i = 0; i < nodeList.getLength(); ++i ) {
			Node node = nodeList.item(i); 
			if (node != null && node.getNodeType() == Node.ELEMENT_NODE) {
				String nodeName = node.getNodeName();
				// Only Description children are read. If there are several, the last one wins.
				if ( "Description".equalsIgnoreCase(nodeName) ) {
					setDescription(node.getTextContent());
				}
			}
		}
		
		return isValid();
	}

	/**
	 * Creates element attributes. Must re-implement for printing custom attributes.
	 * @param doc the document of the include node.
	 * @param node The element node
	 */
	protected void createElementAttribute(Document doc, Element node) {
		node.setAttribute("ID", String.valueOf( getId() ));
		node.setAttribute("Name", getName());
	}
	
	@Override
	public Element createElement(Document doc) {
		if ( !isValid() )
			return null;
		
		// Written under the tag "Location"; parsing does not check the tag name.
		Element result = doc.createElement("Location");
		if ( result == null )
			return null;
		
		createElementAttribute(doc, result);
		
		// An empty description writes no Description child.
		if ( !mDescription.isEmpty() ) {
			Element descr = doc.createElement("Description");
			descr.setTextContent(mDescription);
			result.appendChild(descr);
		}
		
		return result;
	}	


	public boolean equals(Object obj) {
		if ( obj == this )
			return true;
		
		// Equal when the IDs match and are non-zero, or when the names match whatever the IDs.
		return mElemId != IMFConstants.sInvalidElementId && ((IMFElement)obj).getId() == mElemId ||
				((IMFElement)obj).getName().equals( mValue );
	}
	

	public String toString() {
		return getName();
	}
	
	@Override
	public int compareTo(IMFElement element) {
		// Ordered by path, ignoring case. Any other element type compares as 0.
		if ( element instanceof CMFIncludeElement )
			return mValue.compareToIgnoreCase( element.getName() );
		return 0;
	}
}
