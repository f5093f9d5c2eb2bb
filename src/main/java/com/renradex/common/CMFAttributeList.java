/*
 * Holds attribute elements that are parsed from, and written back as, an "AttributeList" node.
 * Children are appended as given. copy clones each source element into this list's own document,
 * and clone builds the new list through the overridable createElement before copying.
 */
package com.renradex.common;

import com.renradex.IMFElementContainer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Container of {@linkplain CMFAttributeElement} objects.
 *
 */
public class CMFAttributeList extends CMFAbstractDataContainer<CMFAttributeElement>
{
    private static final long serialVersionUID = -5912420474299833626L;

    /** The document reference */
    protected final CMFAbstractDataDocument mDocument;
    
    /**
     * Constructor to create empty list.
     * @param document The document reference
     */
    public CMFAttributeList(CMFAbstractDataDocument document) {
        
        mDocument = document;
    }

    @Override
    public CMFAttributeElement newElement(boolean setDefaults) {
        return new CMFAttributeElement(mDocument, setDefaults);
    }

    @Override
    protected final boolean isValidNode(Node elemNode)
    {
        if ( elemNode != null && elemNode.getNodeType() == Node.ELEMENT_NODE && 
               "AttributeList".equalsIgnoreCase(elemNode.getNodeName()) )
        {
            return true;
        }
        
        return false;
    }

    @Override
    protected boolean parseNodeAttributes(NamedNodeMap nodeAttributes) {
        return true;
    }

    @Override
    protected void addNewChildElement(CMFAttributeElement child) {
        // No duplicate-name check is made, so repeated attributes are all kept.
        add(child);
    }

    @Override
    protected final Element createElementNode(Document doc)
    {
        // An empty list writes no node at all.
        return isEmpty() ? null : doc.createElement("AttributeList");
    }

    @Override
    protected void createElementAttributes(Element elemNode, Document doc) {
        /* ignore */
    }

    @Override
    protected void createElementData(Element elemNode, Document doc) {
        /* ignore */
    }

	@Override
	public void copy(IMFElementContainer source)
	{
		if ( source instanceof CMFAttributeList && source != this )
		{
			CMFAttributeList src = (CMFAttributeList)source;
			for ( CMFAttributeElement elem : src ) {
				// Each element is cloned against this list's document, so the copies belong to
				// mDocument rather than the source's document.
				addElement(elem.clone(mDocument));
			}
		}
		
	}
	
	public CMFAttributeList clone(CMFAbstractDataDocument document) {
		// createElement lets a subclass return its own list type; setDefaults is not used here.
		CMFAttributeList result = createElement(document, false);
		result.copy(this);
		return result;
	}

	protected CMFAttributeList createElement(CMFAbstractDataDocument document, boolean setDefaults) {
		return new CMFAttributeList(document);
	}

}
