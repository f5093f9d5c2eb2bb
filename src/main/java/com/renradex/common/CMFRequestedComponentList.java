package com.renradex.common;

import com.renradex.IMFElementContainer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The component list with defined services.
 */
public class CMFRequestedComponentList extends CMFAbstractDataContainer<CMFRequestedComponent> {
	private static final long serialVersionUID = 6111961257664681630L;

	protected final CMFAbstractDataDocument mDocument;

	/**
	 * Constructor. Initializes the container of the service elements
	 * @param document The document of service elements. 
	 */
	public CMFRequestedComponentList(CMFAbstractDataDocument document) {
		mDocument = document;
	}

	@Override
	public void copy(IMFElementContainer source) {
		// Copying from itself does nothing. Each source component is cloned into this list's
		// document, gets a new ID and is appended.
		if ( (source instanceof CMFRequestedComponentList) && source != this ) {
			CMFRequestedComponentList src = (CMFRequestedComponentList) source;
			for ( CMFRequestedComponent elem : src ) {
				addElement( elem.clone( mDocument ) );
			}
		}
	}

	/**
	 * Returns true if service component exists.
	 * 
	 * @param location
	 *            The location of service component.
	 * @return Returns true if service component exists.
	 */
	public boolean existsComponent(String location) {
		boolean result = false;

		for (int i = 0; result == false && i < size(); ++i) {
			// Locations are compared ignoring case, and a null location gives false.
			result = get(i).getLocation().equalsIgnoreCase(location);
		}

		return result;
	}

	/**
	 * Returns the service component, if the service component with given location exists. Otherwise returns <code>null</code>.
	 * 
	 * @param location The location of service component to check. Cannot be <code>null</code>
	 * @return Returns the result of service component if available, or <code>null</code>.
	 */
	public CMFRequestedComponent getComponent( String location ) {
		CMFRequestedComponent result = null;

		for (int i = 0; result == null && i < size(); ++i) {
			result = get(i).getLocation().equalsIgnoreCase( location ) ? get(i) : null;
		}

		return result;
	}

	/**
	 * Removes and the service component, if the service component with given location exists. Otherwise returns <code>null</code>.
	 * 
	 * @param location The location of service component to remove. Cannot be <code>null</code>
	 * @return Returns the result of removed service component if available, or <code>null</code>.
	 */
	public CMFRequestedComponent removeComponent( String location ) {
		CMFRequestedComponent result = null;

		for (int i = 0; result == null && i < size(); ++i) {
			// Only the first match is removed, and the loop ends right after the removal.
			if (get(i).getLocation().equalsIgnoreCase( location ) ) {
				result = get(i);
				remove( i );
			}
		}

		return result;
	}

	/**
	 * Adds and returns newly created service component. If a component with the same location is already in the list, returns the existing one.
	 * 
	 * @param location
	 *            The location of component to add.
	 * @param component
	 *            Not used.
	 * @return Returns the new or existing service component.
	 */
	public CMFRequestedComponent addComponent( String location, CMFRequestedComponent component ) {
		// An existing component is returned unchanged. A new one gets a unique ID, the given
		// location and this list as parent.
		CMFRequestedComponent result = getComponent( location );
		if ( result == null ) {
			result = newElement( true );
			result.setLocation( location );
			result.setParent( this );
			add( result );
		}

		return result;
	}

	@Override
	public CMFRequestedComponent newElement(boolean setDefaults) {
		// Every created component has this list as its parent.
		return new CMFRequestedComponent( mDocument, this, setDefaults );
	}

	@Override
	protected boolean isValidNode(Node elemNode) {
		// Only a "DependentServiceList" element, matched case-insensitively, is accepted.
		if ( elemNode != null && elemNode.getNodeType() == Node.ELEMENT_NODE && "DependentServiceList".equalsIgnoreCase( elemNode.getNodeName() ) )
			return true;

		return false;
	}

	@Override
	protected boolean parseNodeAttributes(NamedNodeMap nodeAttributes) {
		return true;
	}

	@Override
	protected void addNewChildElement(CMFRequestedComponent child) {
		addElement( child );
	}

	@Override
	protected Element createElementNode(Document doc) {
		// An empty list creates no "DependentServiceList" element.
		return !isEmpty() ? doc.createElement("DependentServiceList") : null;
	}

	@Override
	protected void createElementAttributes(Element elemNode, Document doc) {}

	@Override
	protected void createElementData(Element elemNode, Document doc) {}

}
