package com.renradex.common;

import com.renradex.IMFElementContainer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The include list collection class.
 */
public class CMFIncludeList  extends CMFAbstractDataContainer<CMFIncludeElement> {
					
	/** Serial Version UID */
	private static final long serialVersionUID = 8419258369235295794L;
	
	/** Data document of the list*/
	private final CMFAbstractDataDocument		mDocument;
	
	/**
	 * Constructs and initializes the Include list collection.
	 * @param document Master document of the list.
	 */
	public CMFIncludeList( final CMFAbstractDataDocument document ){
		mDocument = document;
	}
	
	@Override
	public void copy(IMFElementContainer source) {
		// Copying from itself is ignored. Existing entries are kept, and copied ones are appended.
		if ( source instanceof CMFIncludeList && source != this ) {
			CMFIncludeList src = (CMFIncludeList) source;
			for ( CMFIncludeElement elem : src ) {
				// Each include is cloned into this list's document and receives a new ID there.
				addElement( elem.clone(mDocument) );
			}
		}
	}

	public CMFIncludeList clone( CMFAbstractDataDocument document ) {
		CMFIncludeList result = new CMFIncludeList(document);
		result.copy(this);
		return result;
	}
	
	@Override
	public CMFIncludeElement newElement( boolean setDefaults ) {
		return new CMFIncludeElement( mDocument, setDefaults );
	}

	@Override
	protected final boolean isValidNode( Node elemNode ) {
		// Only an IncludeList element node is accepted, matched case-insensitively.
		if ( elemNode == null || (elemNode.getNodeType() != Node.ELEMENT_NODE ) )
			return false;

		String nodeName = elemNode.getNodeName();
		if ( "IncludeList".equalsIgnoreCase(nodeName) )
			return true;
		
		return false;		
	}

	@Override
	protected boolean parseNodeAttributes( NamedNodeMap nodeAttributes ) {
		// no attributes in this collection class
		return true;
	}

	@Override
	protected void addNewChildElement( CMFIncludeElement child ) {
		// Parsed children are appended in document order, with no duplicate check.
		add( child );
	}


	/**
	 * An empty list returns null, so no IncludeList node is written at all.
	 */
	@Override
	protected Element createElementNode( Document doc ) {
		// ensure that list is not empty
		return isEmpty() ? null:doc.createElement("IncludeList");
	}

	@Override
	protected void createElementAttributes( Element elemNode, Document doc ) {
		// there are no attributes
	}

	@Override
	protected void createElementData( Element elemNode, Document doc ) {
		// let's the children completes the element
	}

}
