/*
 * Holds the constant elements of one data document and maps them to and from a DOM node named
 * ConstantList. Reading accepts that node name in any letter case and appends each child passed to
 * addNewChildElement; writing emits the node only when the list has items, with no attributes or
 * text of its own. clone binds a new list to the target document before copying, so every element
 * is cloned into that document.
 */
package com.renradex.common;

import com.renradex.IMFElementContainer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class CMFConstantList extends CMFAbstractDataContainer<CMFConstantElement>
{

    private static final long serialVersionUID = -3769726669608722013L;

    private final CMFAbstractDataDocument mDocument;

    public CMFConstantList(CMFAbstractDataDocument document)
    {
        mDocument = document;
    }
    
	@Override
	public CMFConstantElement newElement(boolean setDefaults)
	{
		// Each new element is tied to this list's owning document, not to any caller's document.
		return new CMFConstantElement(mDocument, setDefaults);
	}

	@Override
	protected final boolean isValidNode(Node elemNode)
	{
        if (elemNode != null && elemNode.getNodeType() == Node.ELEMENT_NODE && "ConstantList".equalsIgnoreCase(elemNode.getNodeName()))
            return true;
        else
            return false;
	}

    @Override
    protected boolean parseNodeAttributes(NamedNodeMap nodeAttributes)
    {
        // Nothing to do
        return true;
    }

    @Override
    protected void addNewChildElement(CMFConstantElement child)
    {
        add(child);
    }

    @Override
    protected final Element createElementNode(Document doc)
    {
        // An empty list yields null instead of an empty ConstantList element.
        return !isEmpty() ? doc.createElement("ConstantList") : null;
    }

    @Override
    protected void createElementAttributes(Element elemNode, Document doc)
    {
        // Nothing to do
    }

    @Override
    protected void createElementData(Element elemNode, Document doc) 
    {
        // Nothing to do
    }

    @Override
    public void copy(IMFElementContainer source)
    {
        // Null, another container class, or this list itself leave the list unchanged; copying
        // onto itself would otherwise add to the list while iterating it.
        if ( source == null || !( source instanceof CMFConstantList) || source == this)
            return;
        
        CMFConstantList src = (CMFConstantList)source;
        for (CMFConstantElement elem : src)
        {
            // Elements are appended, not replaced, and each clone belongs to this list's document.
            addElement(elem.clone(mDocument));
        }
    }

    public CMFConstantList clone(CMFAbstractDataDocument document)
    {
        CMFConstantList result = new CMFConstantList(document);
        result.copy(this);
        return result;
    }
}
