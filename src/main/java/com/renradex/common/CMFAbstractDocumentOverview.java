/*
 * Holds the descriptive header of a data document (numeric ID, name, version, description and
 * deprecation state) and converts it to and from an XML Overview element. Reading goes through
 * parseElement, which first accepts the Overview node and its attributes via parseOverviewNode and
 * only then hands each element child to parseChildNode. Writing goes through createElement, which
 * builds the attributed node with createOverviewNode and then appends DeprecateHint and
 * Description children. Validity depends only on the ID differing from sInvalidElementId, and that
 * same ID drives equals and hashCode.
 */
package com.renradex.common;

import com.renradex.CMFVersion;
import com.renradex.IMFConstants;
import com.renradex.IMFElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class CMFAbstractDocumentOverview implements IMFElement {

    protected final CMFAbstractDataDocument   mDocument;
    protected       String                    mName;
    protected       int                       mElemId;
    protected       CMFVersion                mVersion;
    protected       String                    mDescription;
    protected       boolean                   mIsDeprecated;
    protected       String                    mDeprecateHint;

    /**
     * Constructor
     * 
     */
    public CMFAbstractDocumentOverview(CMFAbstractDataDocument document, boolean setDefaults) {
        // Fields start empty and invalid; only when setDefaults is true does the overview draw a
        // fresh ID from the owning document, which makes it valid, along with a placeholder name
        // and the default version.
        this.mDocument       = document;
        this.mName           = "";
        this.mElemId         = IMFConstants.sInvalidElementId;
        this.mVersion        = new CMFVersion();
        this.mDescription    = "";
        this.mIsDeprecated   = false;
        this.mDeprecateHint  = "";
        if ( setDefaults ) {
            this.mElemId = document.getUniqueId();
            this.mName = "NewDocument";
            this.mVersion.setVersion(IMFConstants.sDefaultVersion);
        }
    }

    @Override
    public void copy(IMFElement source) {
        // Other element types and self-copy are ignored, and the owning document is not copied.
        // Because the hint comes from getDeprecatedHint, a non-deprecated source passes an empty
        // hint that markDeprecated does not store, so this overview keeps its own stored hint.
        if ( source instanceof CMFAbstractDocumentOverview && source != this ) {
            CMFAbstractDocumentOverview src = (CMFAbstractDocumentOverview) source;
            this.mName         = src.mName;
            this.mElemId       = src.mElemId;
            this.mDescription  = src.mDescription;
            setVersion( src.getVersion() );
            markDeprecated(src.isDeprecated(), src.getDeprecatedHint());
        }
    }

    /**
     * Returns document version of the container.
     * 
     * @return Document version.
     */
    public final CMFVersion getVersion() {
        return this.mVersion;
    }

    /**
     * Sets the new document version.
     * 
     * @param newVersion The new document version.
     */
    public final void setVersion(CMFVersion newVersion) {
        // Writes into the existing mVersion instance instead of replacing the reference, so a
        // CMFVersion obtained earlier from getVersion sees the change.
        this.mVersion.setVersion(newVersion);
    }

    /**
     * Sets the new document version.
     * 
     * @param major The new major version part of the document.
     * @param minor The new minor version part of the document.
     * @param patch The new patch version part of the document.
     */
    public final void setVersion(int major, int minor, int patch) {
        this.mVersion.mMajor   = major;
        this.mVersion.mMinor   = minor;
        this.mVersion.mPatch   = patch;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public void setName(String newName) {
        this.mName = newName;
    }

    @Override
    public int getId() {
        return this.mElemId;
    }
    
    @Override
    public void setId(int newId) {
        this.mElemId = newId;
    }

    @Override
    public String getDescription() {
        return this.mDescription;
    }
    
    @Override
    public void setDescription(String description) {
        this.mDescription = description;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality rests on the ID alone, across any IMFElement type. Every invalid element shares
        // sInvalidElementId and so compares equal to every other invalid element, and hashCode
        // returns the same ID to stay consistent.
        return obj instanceof IMFElement? ((this.mElemId == ((IMFElement)obj).getId())) : false;
    }

    @Override
    public int hashCode() {
        return this.mElemId;
    }
    
    @Override
    public String toString() {
        return getName();
    }
    
    @Override
    public boolean isValid() {
        // An empty name still counts as valid; only the ID decides.
        return this.mElemId != IMFConstants.sInvalidElementId ? true : false;
    }

    @Override
    public void invalidate() {
        this.mElemId         = IMFConstants.sInvalidElementId;
        this.mName           = "";
        this.mDescription    = "";
        this.mIsDeprecated   = false;
        this.mDeprecateHint  = "";
    }

    @Override
    public boolean isDeprecated() {
        return mIsDeprecated;
    }

    @Override
    public void markDeprecated(boolean isDeprecated, String hint) {
        // The flag is always updated, but the hint only when deprecating with a non-null hint.
        // Un-deprecating keeps the old hint stored, though getDeprecatedHint hides it while the
        // flag is false.
        this.mIsDeprecated = isDeprecated;
        if ( isDeprecated ) {
            if ( hint == null ) {
                ;   // should not assign null value to deprecate reason.
            } else {
                this.mDeprecateHint = hint;
            }
        }
    }

    @Override
    public String getDeprecatedHint() {
        return mIsDeprecated ? this.mDeprecateHint : "";
    }

    @Override
    public void setDeprecatedHint(String hint) {
        this.mDeprecateHint = hint;
    }

    @Override
    public void normalize() {
        // do nothing
    }

    @Override
    public boolean parseElement(Node elemNode) {

        // Children are read only after the Overview node is accepted; if it is rejected, the
        // fields keep their previous values and the returned validity reflects them.
        if ( parseOverviewNode(elemNode) ) {
            NodeList nodeList = elemNode.getChildNodes( );
            for (int i = 0; i < nodeList.getLength(); ++i) {
                Node node = nodeList.item(i);
                if ( node != null && node.getNodeType() == Node.ELEMENT_NODE ) {
                    parseChildNode(node);
                }
            }
        }

        return isValid();
    }

    /**
     * Parses the node of overview of document. 
     * 
     * @param node  The description node to parse it.
     * 
     * @return true if successfully parsed. Otherwise return false.
     */
    protected boolean parseOverviewNode(Node node) {
        // The node name is matched case-insensitively, so OVERVIEW is accepted too.
        if ( node == null || !"Overview".equalsIgnoreCase( node.getNodeName() ) ) {
            return false;
        }

        Node attrId         = node.getAttributes().getNamedItem( "ID" );
        Node attrName       = node.getAttributes().getNamedItem( "Name" );
        Node attrVersion    = node.getAttributes().getNamedItem( "Version" );
        Node attrDeprecate  = node.getAttributes().getNamedItem( "isDepcrecated" );
        // ID, Name and Version are required, while the deprecation attribute is optional and
        // defaults to false.
        if ( attrId == null || attrName == null || attrVersion == null ) {
            return false;
        }

        // A non-numeric ID makes Integer.parseInt throw NumberFormatException before any field has
        // been changed.
        mElemId      = Integer.parseInt( attrId.getNodeValue() );
        mName        = attrName.getNodeValue( );
        mVersion.fromString( attrVersion.getNodeValue( ) );
        // Boolean.valueOf gives true only for the text true in any letter case, so values such as
        // yes or 1 give false.
        mIsDeprecated   = attrDeprecate != null ? Boolean.valueOf( attrDeprecate.getNodeValue() ) : false;
        // The owning document is told about this element only after every field is set.
        this.mDocument.elementCreated( this );
        return true;
    }

    /**
     * Parses the children of overview node. 
     * 
     * @param childNode The child node of overview node.
     */
    protected void parseChildNode(Node childNode) {

        final String nodeName = childNode.getNodeName();
        if ( "Description".equalsIgnoreCase( nodeName ) ) {
            // Other child names are ignored, and a repeated child overwrites the earlier value.
            mDescription = childNode.getTextContent(); 
        } else if ( "DeprecateHint".equalsIgnoreCase( nodeName )) {
            mDeprecateHint = childNode.getTextContent();
        }
    }

    @Override
    public Element createElement(Document doc) {

        // Null when doc is null or the overview is invalid. For example, ID 7, name Doc,
        // deprecated with hint old gives Overview with ID="7", Name="Doc", Version and
        // isDepcrecated="true", then a DeprecateHint child holding old, then Description. A
        // non-deprecated overview gets neither the attribute nor DeprecateHint.
        Element result = createOverviewNode(doc);
        if ( result != null ) {

            if ( mIsDeprecated ) {
                result.setAttribute("isDepcrecated", String.valueOf(mIsDeprecated) );
                Element hint = doc.createElement( "DeprecateHint" );
                hint.setTextContent( mDeprecateHint != null ? mDeprecateHint : "" );
                result.appendChild(hint);
            }
            
            Element descr = doc.createElement( "Description" );
            descr.setTextContent( mDescription );
            result.appendChild(descr);
        }

        return result;
    }

    /**
     * Returns Overview node with attributes.
     *
     * @return Overview node with attributes.
     */
    protected Element createOverviewNode(Document doc) {
        Element result = null;
        if ( doc != null && isValid() ) {
            result = doc.createElement( "Overview" );
            result.setAttribute( "ID", String.valueOf( mElemId ) );
            result.setAttribute( "Name", mName );
            result.setAttribute( "Version", mVersion.toString() );
        }
        
        return result;
    }
    
    /**
     * Adds children to Overview node.
     *
     * @param doc           The XML document to create nodes.
     * @param overviewNode  The parent overview node, where to add children.
     */
    protected void appendChildNodes(Document doc, Element overviewNode) {

        // Appends the same children in the same order as createElement, but onto an Overview node
        // supplied by the caller.
        if ( mIsDeprecated ) {
            overviewNode.setAttribute("isDepcrecated", String.valueOf(mIsDeprecated) );
            Element hint = doc.createElement( "DeprecateHint" );
            hint.setTextContent( mDeprecateHint != null ? mDeprecateHint : "" );
            overviewNode.appendChild(hint);
        }
        
        Element descr = doc.createElement( "Description" );
        descr.setTextContent( mDescription );
        overviewNode.appendChild(descr);

    }

    @Override
    public int compareTo(IMFElement element) {
        // do nothing
        return 0;
    }
}
