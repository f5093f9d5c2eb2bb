/*
 * Holds the thread elements of one data document and maps them to and from a "ThreadList" XML node
 * through the inherited container's hooks. Copy appends clones made in this list's document, and
 * normalize rebuilds the list after normalizing each element.
 */
package com.renradex.common;

import com.renradex.IMFElementContainer;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * It loads all threads and contains.
 *
 */
public class CMFThreadList extends CMFAbstractDataContainer<CMFThreadElement> {

	private static final long serialVersionUID = -2892210577000421030L;
	
	/** Reference to document */
	protected final CMFAbstractDataDocument mDocument;
	/**
	 * The constructor
	 */
	public CMFThreadList(CMFAbstractDataDocument document) {
		
		mDocument = document;
	}

	@Override
	public void copy(IMFElementContainer source) {
		if ( (source instanceof CMFThreadList) == false || source == this )
			return;

		CMFThreadList list = (CMFThreadList) source;
	
		for(CMFThreadElement elem: list) {
			// Each clone takes a new unique ID from this list's document instead of keeping the
			// source element's ID.
			this.addElement( elem.clone(mDocument) );
		}
	}

	@Override
	public void normalize() {
		if ( this.size() > 0 ) {
			// Elements are moved aside and the list cleared so each is re-added through addElement
			// after normalize may have shortened its name.
			ArrayList<CMFThreadElement> temp = new ArrayList<CMFThreadElement>();
			temp.addAll(this);
			clear();
			
			for (CMFThreadElement elem : temp) {
				elem.normalize();
				addElement(elem);
			}
		}
	}
	
	@Override
	public CMFThreadElement newElement(boolean setDefaults) {
		// With setDefaults the element gets a fresh ID, a generated name and Normal priority.
		return new CMFThreadElement(mDocument, this, setDefaults);
	}

	@Override
	protected boolean isValidNode(Node elemNode) {
		if ( elemNode != null && elemNode.getNodeType() == Node.ELEMENT_NODE && "ThreadList".equalsIgnoreCase(elemNode.getNodeName()) )
			return true;
		
		return false;
	}

	@Override
	protected boolean parseNodeAttributes(NamedNodeMap nodeAttributes) {
		return true;
	}

	@Override
	protected void addNewChildElement(CMFThreadElement child) {
		addElement( child );
	}

	@Override
	protected void createElementAttributes(Element elemNode, Document doc) {
		
	}

	@Override
	protected Element createElementNode(Document doc) {
		// An empty list yields null instead of a node.
		return !isEmpty() ? doc.createElement("ThreadList") : null;
	}

	@Override
	protected void createElementData(Element elemNode, Document doc) {
		
	}
}
