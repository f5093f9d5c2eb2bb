package com.renradex.common;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFConstants;
import com.renradex.IMFElement;
import com.renradex.IMFElementContainer;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Named service is a container that contains the list of references to the requested services 
 * that the named service requests from the Context or another component.
 *  
 * <pre>
 * This container has following attributes.
 * 
 *    <b> ID: </b>  The ID of the container. Zero is invalid.
 *
 *    <b> Role Name: </b>  It defines the Role Name of the service, which requests the services.
 *
 *    <b> Is Deprecated: </b> It defines whether the role of service is no more in use.
 *                        
 * This container contains the list of requested service elements.
 * </pre>
 */
public class CMFRequestedNamedService extends CMFRequestedServiceList implements IMFElement {

	/**	Serial version ID */
	private static final long serialVersionUID = -672377399818332476L;

	/**
	 * ID 0 marks the container invalid; isValid and parseNodeAttributes both reject it.
	 */
	protected int					mElemId;
	protected String				mRoleName;
	protected boolean				mDeprecated;
	protected String				mDeprecateHint;
	protected String				mDescription;
	/**
	 * Runtime flag only. It is never written to XML, and copy does not carry it over. It is one of
	 * the three conditions that createElementNode checks before writing the container.
	 */
	protected boolean				mIsUsed;

	/** 
	 * Creates named service list container of required services.
	 * @param document	Reference to the document. Cannot be <code>null</code>.
	 * @param setDefaults	If <code>true</code> sets default values. 
	 */
	public CMFRequestedNamedService(CMFAbstractDataDocument document, boolean setDefaults) {
		super(document);

		mElemId			= IMFConstants.sInvalidElementId;
		mRoleName		= "";
		mDeprecated		= false;
		mDeprecateHint	= "";
		mDescription	= "";
		mIsUsed			= false;

		// Without defaults the container starts invalid, with ID 0 and an empty role name, until
		// it is parsed or normalized.
		if ( setDefaults )	{
			mElemId			= mDocument.getUniqueId();
			mRoleName		= CMFRoleName.generateRoleName();
		}
	}

	/**
	 * Creates named service list container of required services based on the given list of services.
	 * @param  document	Reference to the document. Cannot be <code>null</code>.
	 * @param  roleName	Role name of the container.
	 * @param  services	List of running (implemented) services. The requested service elements
	 * 			will be created based on it.
	 */
	public CMFRequestedNamedService(CMFAbstractDataDocument document, String roleName, CMFImplementedServiceList services)	{
		super(document);

		mElemId			= mDocument.getUniqueId();
		mRoleName		= roleName;
		mDeprecated		= false;
		mDeprecateHint	= "";
		mDescription	= "";
		mIsUsed			= false;

		// Each implemented service becomes a new requested element that starts as not used,
		// because the element's copy resets the used flag.
		for ( int i = 0; i < services.size(); ++ i )	{
			CMFImplementedServiceElement	service	= (CMFImplementedServiceElement) services.get(i);
			CMFRequestedServiceElement		elem	= (CMFRequestedServiceElement) newElement( true );
			elem.copy( service );
			addElement( elem );
		}
	}

	/**
	 * Returns <code>true</code> if the services of container are in use by running application.
	 * @return	Returns <code>true</code> if the services of container are in use by running application.
	 */
	public boolean isInUse() 			{
		return mIsUsed;
	}
	
	/**
	 * Sets whether services of container are in use by running application.
	 * @param isUsed	If <code>true</code> container is used by the application.
	 */
	public void setUsed(boolean isUsed) {
		mIsUsed	= isUsed;
	}
	
	/**
	 * Copies values to the container. Copies the elements of list from the given services.
	 * @param roleName	Name of service container to set.
	 * @param services	List of running (implemented) services. The requested service elements
	 * 			will be created based on it.
	 */
	public void copy(String roleName, CMFImplementedServiceList services)	{
		mRoleName	= roleName;

		for ( int i = 0; i < services.size(); ++ i )	{
			CMFImplementedServiceElement	service	= (CMFImplementedServiceElement) services.get(i);
			CMFRequestedServiceElement		elem	= (CMFRequestedServiceElement) newElement( true );

			elem.copy( service );
			addElement( elem );
		}
	}

	/**
	 * Copies values of the given element to this named service container. The ID of this container will be kept.
	 * If the source element is the reference to this list, nothing will happened.
	 * @param source	Reference to the source element to copy. Cannot be <code>null</code>.
	 * @see #clone(CMFAbstractDocument)
	 */
	@Override
	public void copy( IMFElement source )	{
		// The ID and the used flag are left unchanged. Only the role name, description and
		// deprecation state are taken from the source.
		if ( (source instanceof CMFRequestedNamedService) && (source != this) )	{
			CMFRequestedNamedService	src	= (CMFRequestedNamedService) source;
			mRoleName		= src.mRoleName;
			mDescription	= src.mDescription;
			markDeprecated( src.isDeprecated(), src.getDeprecatedHint() );
		}
	}
	
	/**
	 * Copies the values and the elements from given source to this container.
	 * @param source	Reference to the source container to copy. Cannot be <code>null</code>.
	 */
	@Override
	public void copy( IMFElementContainer source )	{
		// The attributes are copied first. Then each source element is cloned into this
		// container's document, so the clones get new IDs and are not marked used.
		if ( (source instanceof CMFRequestedNamedService) && (source != this) )	{
			CMFRequestedNamedService	src	= (CMFRequestedNamedService) source;
			copy( (IMFElement) src );
			
			for ( CMFAbstractServiceElement elem : src )	{
				addElement( elem.clone(mDocument) );
			}
		}
	}

	/**
	 * Creates and returns a copy of this container.
	 * @param document	The reference to the document, to which element belongs to. Cannot be <code>null</code>.
	 */
	@Override
	public IMFElement clone( CMFAbstractDocument document ) {
		IMFElement  result = null;
		if ( document instanceof CMFAbstractDataDocument )	{
			// setDefaults gives the clone a fresh unique ID. The copy then replaces the generated
			// role name with this container's name but keeps that new ID.
			result	= new CMFRequestedNamedService( (CMFAbstractDataDocument) document, true );
			((CMFRequestedNamedService) result).copy( (IMFElementContainer) this );
		}
		// Null when the document is not a data document.
		return result;
	}

	/** 
	 * Returns the name of this service container, which equals to Role Name attribute.
	 * @return The name of this service container.
	 */
	@Override
	public String getName()	{
		return mRoleName;
	}

	/**
	 * Sets the name of this service container.
	 * The name of valid service container cannot be empty.
	 * @param   newName	The new name to set.
	 */
	@Override
	public void setName(String newName) {
		mRoleName	= newName;
	}

	/** 
	 * Returns the ID of this container.
	 * @return The ID of this container.
	 */
	@Override
	public int getId() {
		return mElemId;
	}

	/** 
	 * Sets the ID of the container. 
	 * @param   newId	The new ID of the container.
	 */
	@Override
	public void setId(int newId){
		mElemId	= newId;
	}

	/**
	 * Returns the description of this service container, which equals to Description attribute.
	 * @return Returns the description of this service container.
	 */
	@Override
	public String getDescription() {
		return mDescription;
	}

	/**
	 * Sets the description in the container.
	 * @param   description	The description to set.
	 */
	@Override
	public void setDescription(String description) {
		mDescription	= description;
	}

	/** 
	 * Returns <code>true</code> if named service list container is valid.
	 * @return True if the container is valid, or false otherwise. 
	 */
	@Override
	public boolean isValid() {
		// Valid needs a nonzero ID and a non-empty role name, plus whatever the base list
		// requires.
		if ( mElemId != IMFConstants.sInvalidElementId && ! mRoleName.isEmpty() && super.isValid() ) {
			return true;
		} else
			return false;
	}

	/**
	 * Invalidates the container.
	 */
	@Override
	public void invalidate() {
		mElemId			= IMFConstants.sInvalidElementId;
		mRoleName		= "";
		mDeprecated		= false;
		mDeprecateHint	= "";
		mDescription	= "";

		clear();
	}

	/** 
	 * Returns true if service container is marked as deprecated. Otherwise, returns false.
	 * @return True if service element is deprecated. Otherwise, returns false.
	 */
	@Override
	public boolean isDeprecated() {
		return mDeprecated;
	}

	/**
	 * Marks the container as deprecated.
	 * @param isDeprecated	Set true if the services of container are deprecated.
	 * @param hint	User readable message of deprecation reason and alternative recommendation. Can be <code>null</code>.
	 */
	@Override
	public void markDeprecated(boolean isDeprecated, String hint) {
		mDeprecated		= isDeprecated;
		mDeprecateHint	= hint;
	}

	/**
	 * Returns deprecation hint.
	 * @return Returns the deprecation hint.
	 * @see #isDeprecated()
	 */
	@Override
	public String getDeprecatedHint() {
		return mDeprecateHint;
	}

	/** 
	 * Sets deprecation hint.
	 * @param hint	Deprecation hint.
	 * @see #isDeprecated()
	 */
	@Override
	public void setDeprecatedHint(String hint) {
		mDeprecateHint	= hint;
	}

	/** 
	 * Normalizes the container. Sets the missing ID and role name and normalizes the service list.
	 */
	@Override
	public void normalize() {
		mElemId		= mElemId != IMFConstants.sInvalidElementId ? mElemId : mDocument.getUniqueId();
		mRoleName	= ! mRoleName.isEmpty() ? mRoleName : CMFRoleName.generateRoleName();
		super.normalize();
	}

	/** 
	 * Compares the given element to set the sorting sequence of the element between another elements. 
	 * @param   element If the element is kind of named service, it 
	 * 			compares the role names ignoring case. Otherwise, returns -1.
	 */
	@Override
	public int compareTo( IMFElement element )	{
		// Case-insensitive, so "Main" and "main" sort as equal while equals treats them as
		// different.
		return (element instanceof CMFRequestedNamedService) ? 
				mRoleName.compareToIgnoreCase( ((CMFRequestedNamedService) element).getRoleName() ) : -1;
	}

	/** 
	 * Returns string value of this service container.
	 * @return the string value of this service container.
	 */
	@Override
	public String toString() {
		return this.getName();
	}
	
	/** 
	 * Compares the given element to check whether it equals to this element.
	 * @param   o If the element is <code>CMFRequestedNamedService</code> object, it 
	 * 			compares the role names.
	 * @return  Returns <code>true</code> if given object has the same role name as this one.
	 */
	@Override 
	public boolean equals(Object o)	{
		// Case-sensitive, and only the role name is compared. The ID and elements are ignored.
		return (o instanceof CMFRequestedNamedService) ? 
				mRoleName.equals(((CMFRequestedNamedService) o).getRoleName()) : 
				false;
	}

	@Override
	public int hashCode() {
		return mRoleName.hashCode();
	}

	public final String getRoleName() {
		return this.getName();
	}

	public final void setRoleName(String newValue) {
		mRoleName	= newValue;
	}

	@Override
	protected void createElementData( Element elemNode, Document doc ) {
		Element description	= doc.createElement( "Description" );
		description.setTextContent( mDescription );
		elemNode.appendChild(description);
		
		// The hint is written only when deprecated. Parsing likewise reads it only when the
		// attribute marked the container deprecated.
		if ( mDeprecated ) 		{
			Element deprecate	= doc.createElement( "DeprecateHint" );
			deprecate.setTextContent( mDeprecateHint );
			elemNode.appendChild( deprecate );
		}
	}

	@Override
	protected void createElementAttributes( Element elemNode, Document doc ) {
		elemNode.setAttribute("ID", String.valueOf(mElemId));
		elemNode.setAttribute("RoleName", mRoleName);
		// The attribute name must match the one parseNodeAttributes reads, or the deprecation flag
		// is lost on reload.
		if ( mDeprecated )
			elemNode.setAttribute("isDepcrecated", "true");
	}

	@Override
	protected Element createElementNode( Document doc ) {
		// Returning null skips the whole container. It is written only when it has elements, is
		// marked in use, and at least one element is used.
		return (! isEmpty() && isInUse() && hasUsedService() ? doc.createElement("Reference") : null);
	}

	@Override
	protected boolean parseNodeAttributes(NamedNodeMap nodeAttributes) {
		boolean result = false;
		
		if ( nodeAttributes != null )	{
			Node	attrId		= nodeAttributes.getNamedItem("ID");
			Node	attrName	= nodeAttributes.getNamedItem("RoleName");
			Node	attrDepr	= nodeAttributes.getNamedItem("isDepcrecated");
	
			// A missing ID yields 0 and makes the result false. A non-numeric value makes
			// Integer.parseInt throw NumberFormatException.
			mElemId 	= attrId != null ? Integer.parseInt( attrId.getNodeValue() ) : 0;
			// A missing RoleName keeps the current name, so an unset container still fails the
			// empty-name check.
			mRoleName 	= attrName != null ? attrName.getNodeValue() : mRoleName;
			// Any letter case of "true" counts as deprecated. Anything else, or no attribute at
			// all, clears the flag.
			mDeprecated	= (attrDepr != null && "true".equalsIgnoreCase( attrDepr.getNodeValue() ));
			result	= mElemId != IMFConstants.sInvalidElementId && ! mRoleName.isEmpty();
		}
		
		return result;
	}

	@Override
	protected boolean isValidNode(Node elemNode) {
		if ( elemNode != null && elemNode.getNodeType() == Node.ELEMENT_NODE && "Reference".equalsIgnoreCase( elemNode.getNodeName() ) )	{
			return true;
		} else
			return false;
	}

	@Override
	protected void parseChildNode(Node childNode) {
		if ( childNode.getNodeType() == Node.ELEMENT_NODE )	{
			String	name	= childNode.getNodeName();
	
			if ( "ProvidedServiceList".equalsIgnoreCase( name ) )	{
				// Each "Service" child is parsed and added as an element of this list.
				NodeList services = childNode.getChildNodes();
				for ( int i = 0; i < services.getLength(); ++ i )	{
					super.parseChildNode( services.item(i) );
				}
			} else if ( "Description".equalsIgnoreCase( name ) )	{
				mDescription	= childNode.getTextContent();
			} else if ( "DeprecateHint".equalsIgnoreCase(name) && mDeprecated )	{
				mDeprecateHint	= childNode.getTextContent();
			}
			// This is set after every element child, so a parsed container with at least one
			// service counts as in use and can be written again.
			mIsUsed	= ! isEmpty();
		}
	}

	@Override
	protected void createChildElement(Element parent, Document doc)	{
		// The child elements are wrapped in the node the base list creates. When that node is
		// null, nothing is appended to parent.
		Element serviceList	= super.createElementNode( doc );
		
		if  ( serviceList != null )	{
			ArrayList<?> childList	= getElementList();
			
			for ( Object child : childList )	{
				Element elem	= (child instanceof IMFElement) ? ((IMFElement) child).createElement(doc) : null;
				// Children whose createElement returns null are skipped.
				if ( elem != null)
					serviceList.appendChild(elem);
			}
			
			parent.appendChild(serviceList);
		}
	}
}
