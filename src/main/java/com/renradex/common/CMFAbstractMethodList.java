/*
 * Keeps a document's methods as an ordered collection and plugs it into the XML reading and
 * writing of CMFAbstractDataContainer through the hooks overridden here. A node is accepted only
 * if it is an element named MethodList in any letter case, and its attributes are ignored. Each
 * parsed child method is appended in order, and writing produces a bare MethodList node with no
 * attributes or data of its own.
 */
package com.renradex.common;

import com.renradex.IMFElementContainer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The list of method.
 * 
 */
public abstract class CMFAbstractMethodList extends CMFAbstractDataContainer<CMFAbstractMethod> {

    /** 
     * Generated serial version UID.
     */
    private static final long serialVersionUID = 4008841966958572472L;
    
    /** The owner document of the methods. */
    protected CMFAbstractDataDocument  mDocument;

    /**
     * Initializer constructor.
     * 
     */
    public CMFAbstractMethodList( CMFAbstractDataDocument document ) {
        this.mDocument = document;
    }

    @Override
    public void copy(IMFElementContainer source) {
        if ( source instanceof CMFAbstractMethodList && source != this ) {
            CMFAbstractMethodList src = (CMFAbstractMethodList) source;
            for( CMFAbstractMethod elem : src ) {
                // Each source method is cloned with this list's own document passed in, and the
                // clones are appended after any methods already present.
                this.addElement( elem.clone( mDocument ) );
            }
        }
    }

    @Override
    protected boolean isValidNode(Node elemNode) {
        if ( elemNode == null || elemNode.getNodeType() != Node.ELEMENT_NODE 
                || !"MethodList".equalsIgnoreCase( elemNode.getNodeName() ) ) {
            return false;
        }
        return true;
    }

    @Override
    protected boolean parseNodeAttributes(NamedNodeMap nodeAttributes) {
        // do nothing
        return true;
    }

    @Override
    protected void addNewChildElement( CMFAbstractMethod child ) {
        this.add( child );
    }
    
    @Override
    protected Element createElementNode(Document doc) {
        // An empty list yields null, so no MethodList node is written at all.
        return !this.isEmpty() ? doc.createElement("MethodList") : null;
    }

    @Override
    protected void createElementAttributes(Element elemNode, Document doc) {
        // do nothing
    }

    @Override
    protected void createElementData(Element elemNode, Document doc) {
        // do nothing
    }

}
