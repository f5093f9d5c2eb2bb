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

/**
 * Service components that have dependency on other services.
 */
public class CMFRequestedComponent extends CMFAbstractDataContainer<CMFRequestedNamedService>
	implements IMFElement, IMFChildElement   {
	private static final long serialVersionUID = -6477184419067967188L;
	/** Reference to document. */
	protected final CMFAbstractDataDocument mDocument;
	/** The component ID	*/
	protected int 		mElemId;
	/** Deprecation flag.	*/	
	protected boolean	mDeprecated;
	/** Deprecation hint.	*/
	protected String	mDeprecateHint;
	/** The full path location of the service.	*/
	protected String	mLocation;
	/** The description of the service.  */
	protected String	mDescription;
	/** The parent container or <code>null</code>.  */
	protected CMFRequestedComponentList mParent;

	/**
	 * Constructor. Initializes the service element.
	 * 
	 * @param document	Parent document. Cannot be <code>null</code>
	 * @param setDefaults Indicates whether to set default values or not.
	 */
	public CMFRequestedComponent(CMFAbstractDataDocument document, CMFRequestedComponentList parent, boolean setDefaults) {
		
		mDocument		= document;
		mElemId			= IMFConstants.sInvalidElementId;
		mDeprecated		= false;
		mDeprecateHint	= "";
		mLocation		= "";
		mDescription	= "";
		mParent			= parent;
		
		if ( setDefaults ) {
			// Without defaults the ID stays 0, and isValid reports false until normalize or parsed
			// attributes set one.
			mElemId		= mDocument.getUniqueId();
		}
	}

	/**
	 * Constructor. Initializes the service element.
	 * 
	 * @param document		Parent document. Cannot be <code>null</code>
	 * @param roleNames		Role names of the requested services.
	 * @param services		Services associated with role names.
	 * @param location		The component location and class name.
	 */
	public CMFRequestedComponent(CMFAbstractDataDocument document, CMFRequestedComponentList parent, CMFRoleNameList roleNames, CMFImplementedServiceList services, String location) {
		mDocument		= document;
		// This constructor always takes a fresh unique ID from the document.
		mElemId			= mDocument.getUniqueId();
		mLocation 		= location;
		mDescription	= "";
		mDeprecated		= false;
		mDeprecateHint	= "";
		mParent			= parent;
		
		// Every role name gets all services of the list, and repeated role names are merged into
		// one reference by addNamedService.
		for ( CMFRoleName elem : roleNames) {
			addNamedService( elem.getName(), services );
		}
	}

	/**
	 * Returns this element as container. The class inherits the <code>IMFElementContainer</code> interface.
	 * @return Returns this element as container.
	 */
	public final CMFAbstractDataContainer<CMFRequestedNamedService> getNamedServiceList() { 
		return this; 
	}
	

	/**
	 * Copies the service components defined by role names and services defined in <code>CMFImplementedServiceList</code>.
	 * @param roleNames	Role names to copy, cannot be <code>null</code>
	 * @param services	Services associated with role name. Cannot be <code>null</code>
	 * @param location	The location of service.
	 */
	public void copy(CMFRoleNameList roleNames, CMFImplementedServiceList services, String location) {
		mLocation 		= location;
		
		for ( CMFRoleName elem : roleNames) {
			addNamedService( elem.getName(), services );
		}
	}

	@Override
	public final IMFElementContainer getParent() {
		return mParent;
	}

	@Override
	public final void setParent(IMFElementContainer newParent) {
		// Any parent that is not a CMFRequestedComponentList clears the parent to null.
		mParent = (CMFRequestedComponentList)(newParent instanceof CMFRequestedComponentList ? newParent : null);
	}

	@Override
	public void copy(IMFElement source) {
		// Copying from itself does nothing. Only description, location and deprecation are taken,
		// while the ID and child references stay unchanged.
		if ( (source instanceof CMFRequestedComponent) && source != this ) {
			CMFRequestedComponent src = (CMFRequestedComponent) source;
			mDescription 	= src.mDescription;
			mLocation 		= src.mLocation;
			
			markDeprecated( src.isDeprecated(), src.getDeprecatedHint() );
		}
	}

	@Override
	public void copy(IMFElementContainer source) {
		if ( (source instanceof CMFRequestedComponent) && source != this ) {
			CMFRequestedComponent src = (CMFRequestedComponent) source;

			copy( (IMFElement) src );
			// Existing references are kept, and clones of the source references are added to them.
			for ( CMFRequestedNamedService elem : src ) {
				addElement( elem.clone( (CMFAbstractDocument) mDocument ) );
			}
		}
	}
		
	@Override
	public IMFElement clone(CMFAbstractDocument document) {
		IMFElement result = null;
		
		if ( document instanceof CMFAbstractDataDocument ) {
			// The clone gets a new unique ID from the target document and no parent.
			result = new CMFRequestedComponent( (CMFAbstractDataDocument) document, null, true );
			((CMFRequestedComponent) result).copy( (IMFElementContainer)this );
		}
		
		return result;
	}

	/**
	 * Returns <code>true</code> if container has defined at least one used service.
	 * @return Return <code>true</code> if container has at least one used service.
	 */
	public boolean hasUsedService() {
		boolean result = false;
		
		// The loop stops at the first reference that has a used service, and an empty container
		// gives false.
		for (int i = 0; result == false  && i < size(); ++i) {
			result = get(i).hasUsedService();
		}
		
		return result;
	}

	/**
	 * Returns <code>true</code> if requested service reference of service component exists.
	 * @param roleName Role name of service component.
	 * @return Returns <code>true</code> if requested service reference of service component exists.
	 */
	public boolean existsNamedService( String roleName ) {
		boolean result = false;
		
		for (int i = 0; result == false  && i < size(); ++i) {
			// Role names are compared case-sensitively, unlike component locations.
			result = get(i).getRoleName().equals( roleName );
		}
		
		return result;
	}

	/**
	 * Returns the reference of requested service of given role name.
	 * @param roleName Role name to check.
	 * @return The reference for requested service.
	 */
	public CMFRequestedNamedService getNamedService( String roleName ) {
		CMFRequestedNamedService result = null;
		
		for (int i = 0; result == null  && i < size(); ++i) {
			result = get(i).getRoleName().equals( roleName ) ? get(i) : null; 
		}
		
		return result;
	}

	/**
	 * Removes and returns requested service reference of service component.
	 * @param roleName Role name of service component.
	 * @return Returns reference of removed requested service.
	 */
	public CMFRequestedNamedService removeNamedService( String roleName ) {
		CMFRequestedNamedService result = null;
		
		// Only the first match is removed, and the loop ends right after, so the index shift
		// caused by remove has no effect.
		for (int i = 0; result == null  && i < size(); ++i) {

			if ( get(i).getRoleName().equals( roleName ) ) {
				result = get(i);
				remove(i);
			}
		}
		
		return result;
	}

	/**
	 * Adds and returns requested service reference of service component. 
	 * If such role name was available before, adds the services to the existing reference.
	 * 
	 * @param roleName The role name of referrence to add.
	 * @param serviceList The related service list to add for service role name.
	 * @return Returns added reference of requested service.
	 */
	public final CMFRequestedNamedService addNamedService( String roleName, CMFAbstractServiceList serviceList ) {
		
		// An existing reference is reused. Every service is still copied again into a new child on
		// each call.
		CMFRequestedNamedService result = getNamedService( roleName );
		if ( result == null ) {
			result = newElement( true );
			result.setRoleName( roleName );
			add( result );
		}
		
		for ( CMFAbstractServiceElement service : serviceList ) {
			CMFAbstractServiceElement child = result.newElement(true);
			child.copy( service );
			result.addNewChildElement(child);
		}
		
		return result;
	}
	
	/**
	 * Returns name of element. In this case will be the service location.
	 * @return Service location
	 */
	@Override
	public String getName() {
		return mLocation;
	}
	
	@Override
	public void setName(String newName) {
		mLocation = newName;
	}
	
	/**
	 * Returns the ID of service.
	 * @return Returns the ID of service.
	 */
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
	
	/**
	 * Need to have an ID, a location and a valid container of child elements.
	 */
	@Override
	public boolean isValid() {
		// A valid component needs a non-zero ID, a non-empty location and a valid child container.
		if ( mElemId == IMFConstants.sInvalidElementId || mLocation.isEmpty() || !super.isValid() )
			return false;
		
		return true;
	}
	
	@Override
	public void invalidate() {
		mElemId 		= IMFConstants.sInvalidElementId;
		mDeprecated		= false;
		mDeprecateHint	= "";
		mLocation		= "";
		mDescription	= "";
		
		clear();
	}
	
	@Override
	public boolean isDeprecated() {
		return mDeprecated;
	}
	
	@Override
	public void markDeprecated(boolean isDeprecated, String hint) {
		mDeprecated		= isDeprecated;
		mDeprecateHint	= hint;
	}

	@Override
	public String getDeprecatedHint() {
		return mDeprecateHint;
	}
	
	@Override
	public void setDeprecatedHint(String hint) {
		mDeprecateHint 	= hint;
	}
	
	@Override
	public void normalize() {
		// An assigned ID is kept, and a new one is taken only when the ID is 0.
		mElemId = mElemId != IMFConstants.sInvalidElementId ? mElemId : mDocument.getUniqueId();
		
		super.normalize();
	}
	
	@Override
	public int compareTo(IMFElement element) {
		// Ordering is by location, ignoring case, which matches equals. Any other element type
		// throws ClassCastException.
		return mLocation.compareToIgnoreCase( ((CMFRequestedComponent)element).getLocation() );
	}

	/**
	 * Returns the location of service as string.
	 */
	@Override
	public String toString() {
		return getLocation();
	}
	
	@Override
	public boolean equals(Object o) {
		return (o instanceof CMFRequestedComponent 
				? mLocation.equalsIgnoreCase( ((CMFRequestedComponent)o).getLocation() )
				: false );
	}

	@Override
	public int hashCode() {
		// The location is compared ignoring case, so its hash is too.
		return mLocation.toLowerCase().hashCode();
	}

	/**
	 * Returns the full path location and class name of the service.
	 * 
	 * @return The full path location and class name of the service.
	 */
	public final String getLocation() {
		return mLocation;
	}

	/**
	 * Changes the full path location and class name of the service.
	 * 
	 * @param newValue The new full path location and class name of the service.
	 */
	public final void setLocation(String newValue) {
		mLocation = newValue;
	}

	@Override
	protected void createElementData(Element elemNode, Document doc) {
		Element location	= doc.createElement( "Location" );
		location.setTextContent( mLocation );
		elemNode.appendChild( location );

		Element description = doc.createElement( "Description" );
		description.setTextContent( mDescription );
		elemNode.appendChild( description );

		// The hint is written only for deprecated components.
		if ( mDeprecated ) {
			Element deprecate = doc.createElement( "DeprecateHint" );
			deprecate.setTextContent( mDeprecateHint );
			elemNode.appendChild( deprecate );
		}
	}

	@Override
	protected void createElementAttributes(Element elemNode, Document doc) {
		elemNode.setAttribute( "ID", String.valueOf(mElemId) );
		if ( mDeprecated ) {
			elemNode.setAttribute( "isDepcrecated", "true" );
		}
	}

	@Override
	protected Element createElementNode(Document doc) {
		// A component with no references, or none with a used service, creates no "Component"
		// element and returns null.
		return !isEmpty() && hasUsedService() ? doc.createElement("Component") : null;
	}

	@Override
	protected boolean parseNodeAttributes(NamedNodeMap nodeAttributes) {
		boolean result = false;

		if ( nodeAttributes != null )
		{
			Node attrId			= nodeAttributes.getNamedItem( "ID" );
			Node attrDepr		= nodeAttributes.getNamedItem( "isDepcrecated" );

			// A missing ID gives 0 and a failed parse, while a non-numeric ID throws
			// NumberFormatException.
			mElemId			= attrId != null ? Integer.parseInt( attrId.getNodeValue() ) : 0;
			// Only the value "true", in any case, marks the component deprecated.
			mDeprecated		= attrDepr != null && "true".equalsIgnoreCase( attrDepr.getNodeValue() );

			result	= mElemId != IMFConstants.sInvalidElementId;
		}
		
		return result;
	}

	@Override
	protected boolean isValidNode(Node elemNode) {
		if ( elemNode != null && elemNode.getNodeType() == Node.ELEMENT_NODE && "Component".equalsIgnoreCase( elemNode.getNodeName() ) )
			return true;

		return false;
	}

	@Override
	protected void parseChildNode(Node childNode) {
		if ( childNode.getNodeType() == Node.ELEMENT_NODE ) 
		{	
			String name = childNode.getNodeName();
			if ("Reference".equalsIgnoreCase(name)) {
				CMFRequestedNamedService child = newElement( false );
				// A reference that fails to parse is dropped.
				if ( child.parseElement( childNode ) ) {
					addNewChildElement( child );
				}
			}
			else if ("Location".equalsIgnoreCase(name))
				mLocation = childNode.getTextContent();
			else if ("Description".equalsIgnoreCase(name))
				mDescription = childNode.getTextContent();
			else if ("DeprecateHint".equalsIgnoreCase(name))
				if ( mDeprecated )
					mDeprecateHint = childNode.getTextContent();
		}
	}

	@Override
	public CMFRequestedNamedService newElement(boolean setDefaults) {
		return new CMFRequestedNamedService( mDocument, setDefaults );
	}

	@Override
	protected void addNewChildElement(CMFRequestedNamedService child) {
		// The first reference with a role name wins, and later ones with the same role name are
		// dropped.
		if ( !existsNamedService( child.getRoleName() ) ) {
			add( child );
		}
	}

}
