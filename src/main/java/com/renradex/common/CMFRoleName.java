package com.renradex.common;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFConstants;
import com.renradex.IMFElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is the representation of name of component or context, as it is referenced and referred by other modules. 
 * For example, <b>IDispatcher</b>, <b>Application</b>, etc. may refer other components by the names of components. 
 * Such references occur in Application, where the implemented services may be fulfilled by more than one entities, 
 * such as the service may be provided by more than one module. Each role name must be unique in the Context. 
 *
 */
public class CMFRoleName implements IMFElement {
	
	/**
	 * Placeholder prefix for generated names and the default name of a new role name.
	 */
	private final static String NEW_ROLE_NAME = "NewRoleName";
	
	public final static String generateRoleName(){
		// Appends the current nanosecond clock value, for example "NewRoleName" + 123456789 gives
		// "NewRoleName123456789".
		return new StringBuilder(NEW_ROLE_NAME).append(String.valueOf(System.nanoTime()) ).toString();
	}

    private final CMFAbstractDataDocument mDocument;
    private String mDescription;
    private boolean mIsDeprecated;
    private String mDeprecatedHint;
    private String mName;
    private int     mElemID;

    /** 
     * Creates the instance of Role Name object.
     * @param   document    The reference to the document. Must not be null. 
     * @param   setDefaults True if needs to set default values to the object.
     */
    public CMFRoleName(CMFAbstractDataDocument document, boolean setDefaults) {
        mDocument       = document;
        mDescription    = "";
        mIsDeprecated   = false;
        mDeprecatedHint = "";
        mName           = "";
        mElemID         = IMFConstants.sInvalidElementId;

        if ( setDefaults )
        {
            // This default name has no time suffix, unlike generateRoleName.
            mName   = NEW_ROLE_NAME;
            mElemID = document.getUniqueId();
        }
    }

    /**
     * Copies values of role name from the given source. The destination ID should remain the same.
     * If the source element is not type of <code>CMFRoleName</code> or is the reference to this element, nothing will happened.
     * @param source    Reference to the source element to copy. Cannot be null.
     * @see #clone(CMFAbstractDocument)
     */
    @Override
    public void copy( IMFElement source )    {
        // The ID is kept. Only the name, description and deprecation state are copied.
        if ( (source instanceof CMFRoleName) && (source != this) )   {
            CMFRoleName src = (CMFRoleName) source;

            mDescription    = src.mDescription;
            mName           = src.mName;
            markDeprecated( src.isDeprecated(), src.getDeprecatedHint() );
        }
    }

    /**
     * Returns new instance of element that is allocated for the given document.
     * @param document  The reference to the document, to which element belongs to. Must be kind of same document type. 
     * @return Returns new instance of this element on given document.
     */
    @Override
    public IMFElement clone(CMFAbstractDocument document)  {
        IMFElement  result  = null;
        if ( document instanceof CMFAbstractDataDocument )   {
            // setDefaults gives the clone a new unique ID in the target document, and copy then
            // keeps that ID.
            result  = new CMFRoleName((CMFAbstractDataDocument) document, true);
            result.copy( this );
        }
        // Null when the document is not a data document.
        return result;
    }

    /** 
     * Returns the name of this element, which equals to Role Name attribute of this element.
     * @return The name of this element, which equals to Role Name attribute of this element.
     */
    @Override
    public String getName() {
        return mName;
    }

    /**
     * Sets Role Name of to this element.
     * @param   newName The new name to set. If null, set as empty. 
     */
    @Override
    public void setName(String newName) {
        mName   = newName != null ? newName : ""; 
    }

    /** 
     * Returns unique ID of this element. Zero is invalid value.
     * @return The ID of this element. 
     */
    @Override
    public int getId() {
        return mElemID;
    }

    /** 
     * Sets ID to this element.
     * @param   newId   The unique ID of this element. If zero, the element considers as invalid.
     */
    @Override
    public void setId(int newId) {
        mElemID = newId;
    }

    /**
     * Returns the description of this element, which equals to Description attribute of this element.
     * @return Returns the description of this element.
     */
    @Override
    public String getDescription() {
        return mDescription;
    }

    /**
     * Sets the description in this element.
     * @param   description The description to set. If null, set as empty string. 
     */
    @Override
    public void setDescription(String description) {
        mDescription    = description != null ? description : ""; 
    }

    /** 
     * Returns <code>true</code> if this element is valid.
     * @return True if the element is valid, or false otherwise. 
     */
    @Override
    public boolean isValid() {
        // Valid needs a nonzero ID and a non-empty name.
        if  ( (mElemID != IMFConstants.sInvalidElementId) && (!mName.isEmpty() || NEW_ROLE_NAME.equals(mName)) )   {
            return true;
        } else
            return false;
    }

    /**
     * Invalidates this element.
     */
    @Override
    public void invalidate() {
        mDescription    = "";
        mIsDeprecated   = false;
        mDeprecatedHint = "";
        mName           = "";
        mElemID         = IMFConstants.sInvalidElementId;
    }

    /** 
     * Compares the given element to set the sorting sequence of the element between another elements. 
     * @param   element The element to compare names. 
     * @return Returns negative or zero or positive if the name of role is
     *  less than, equals to, or greater than given element. Returns positive if element is <code>null</code>.
     */
    @Override
    public int compareTo(IMFElement element) {
        // Case-sensitive. A null element sorts before this one because the result is 1.
        return element != null ? mName.compareTo(element.getName()) : 1;
    }

    /** 
     * Compares the given element to check whether it equals to this element.
     * @param   o The element to compare. If the given object is kind of <code>IMFElement</code>, it compares names.
     * @return  Returns <code>true</code> if given object has the same name as this one.
     */
    @Override
    public boolean equals(Object o)  {
        // Any IMFElement with the same name is equal, even one that is not a role name.
        return  o instanceof IMFElement ? mName.equals( ((IMFElement) o).getName() ) : false;
    }

    @Override
    public int hashCode() {
        return mName.hashCode();
    }

    @Override
    public String toString() {
        return mName;
    }

    /**
     * Parses given <code>Node</code> and loads data of this element. The given node must be element type of
     * <code>org.w3c.dom.Node.ELEMENT_NODE</code>, and "RoleName" tag. 
     * @param   elemNode  Pointer to the node to load data of this element.
     * @return  Returns <code>true</code> if the loading was successful, or <code>false</code> if not.
     */
    @Override
    public boolean parseElement(Node elemNode) {
        boolean result = false;
        // elemNode must not be null. Nodes that are not elements are rejected here.
        String  nodeName = elemNode.getNodeType() == Node.ELEMENT_NODE ? elemNode.getNodeName() : null;
        Node    node;

        if ( nodeName != null && "RoleName".compareToIgnoreCase( nodeName ) == 0 )  {
            NamedNodeMap    attrList    = elemNode.getAttributes();
            Node            attrId      = attrList != null      ? attrList.getNamedItem("ID") : null;
            Node            attrName    = attrList != null      ? attrList.getNamedItem("Name") : null;
            Node            attrDepr    = attrList != null      ? attrList.getNamedItem("isDepcrecated") : null;
            NodeList        nodeList;
            String          name;

            // Both ID and Name are required. If either is missing, nothing changes and the method
            // returns false.
            if ( attrId != null && attrName != null )
            {   
                // loads the attributes.
                mElemID       = Integer.parseInt( attrId.getNodeValue() );
                mName         = attrName.getNodeValue();
                // Boolean.valueOf is true only for "true" in any case.
                mIsDeprecated = attrDepr != null ? Boolean.valueOf(attrDepr.getNodeValue()) : false;
                result        = true;

                // notifies the document that the element is created.
                mDocument.elementCreated( this );

                // parses the children elements.
                nodeList    = elemNode.getChildNodes();
                // Description and hint are read whatever the deprecation flag is, and a later
                // duplicate child overwrites an earlier one.
                for ( int i = 0; i < nodeList.getLength(); ++ i ) {
                    node = nodeList.item( i );
                    name = node.getNodeType() == Node.ELEMENT_NODE ? node.getNodeName() : "";
                    
                    if ( ! name.isEmpty() ) {
                        if (  "Description".equalsIgnoreCase( name ) ) {
                            mDescription    = node.getTextContent();
                        } else if ( "DeprecateHint".equalsIgnoreCase( name ) )  {
                            mDeprecatedHint = node.getTextContent();
                        }
                    }
                }
            }
        }
        
        return result;
    }

    /**
     * Creates <code>Element</code> node and sets data to this element.
     * @param doc Pointer to the <code>org.w3c.dom.Document</code> document, which is used to create <code>org.w3c.dom.Element</code> node.
     * @return Returns the reference to the <code>org.w3c.dom.Element</code> object if creation was successful, or <code>null</code> if the elements has invalid data.
     */
    /*
	 * <RoleName ID="--" Name="name" isDepcrecated="--"> <br>
	 *  	<Description>...</Description> <br>
	 *  	<DeprecateHint>...</DeprecateHint> <br>
	 * </RoleName> <br>
	 */
    @Override
    public Element createElement(Document doc) {
        Element     result  = null;
        Element     description;
        Element     deprecate;

        // An invalid element, with ID 0 or an empty name, is not written at all, and null is
        // returned.
        if ( isValid() )   {
            // create main element
            result  = doc.createElement( "RoleName" );
            
            // create attributes.
            result.setAttribute( "ID", String.valueOf( mElemID ) );
            result.setAttribute( "Name", mName );
    
            // create children nodes.
            description = doc.createElement("Description");
            // Description is always written, even when empty. The hint and the deprecation
            // attribute are written only when deprecated.
            description.setTextContent( mDescription );
            result.appendChild( description );  
    
            if ( mIsDeprecated ) {
                // creates the 'isDepcrecated' attribute and the deprecation hint.
                result.setAttribute( "isDepcrecated", "true" );
    
                deprecate   = doc.createElement( "DeprecateHint" );
                deprecate.setTextContent( mDeprecatedHint );
                result.appendChild( deprecate );    
            }
        }
        return result;
    }

    /** 
     * Returns true if the element is marked deprecated. Otherwise, returns false.
     * @return True if element is deprecated. Otherwise, returns false.
     */
    @Override
    public boolean isDeprecated() {
        return mIsDeprecated;
    }

    /**
     * Marks the role name as deprecated.
     * @param isDeprecated  Set true if the role is deprecated.
     * @param   hint    Alternative hint recommended to the user. If null, set as empty string.
     */
    @Override
    public void markDeprecated(boolean isDeprecated, String hint) {
        mIsDeprecated   = isDeprecated;
        mDeprecatedHint = hint != null ? hint : "";
    }

    /**
     * Returns deprecation hint.
     * @return Returns the deprecation hint.
     * @see #isDeprecated()
     */
    @Override
    public String getDeprecatedHint() {
        return mDeprecatedHint;
    }

    /** 
     * Sets deprecation hint.
     * @param hint  Deprecation hint. If null, set as empty string.
     * @see #isDeprecated()
     */
    @Override
    public void setDeprecatedHint(String hint) {
        mDeprecatedHint = hint != null ? hint : "";
    }

    /** 
     * Normalizes the object. Role name does not require normalization.
     */
    @Override
    public void normalize() {
        // EMPTY, role name does not require to normalize.
    }
}
