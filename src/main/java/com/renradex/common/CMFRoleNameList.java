package com.renradex.common;

import com.renradex.IMFElementContainer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This class is implementation of container, or list of Role name elements. Role Name defines the name of component or 
 * context, as it is referenced and referred by other modules. For example, <b>IDispatcher</b>, <b>Application</b>, etc. may refer other components by 
 * the names of components. Such references occur in Application, where the implemented 
 * services may be fulfilled by more than one entities, such as the service may be provided by more than one 
 * module. Each role name must be unique in the Context.
 *
 */
public class CMFRoleNameList extends CMFAbstractDataContainer<CMFRoleName> {

	/**	Serial ID of role name list */
	private static final long serialVersionUID = -1406076648479756622L;

	/**
	 * Document used to create new elements and to clone copied ones.
	 */
	private final CMFAbstractDataDocument mDocument;

	/**
	 * Creates an instance of the role name list. It is a container of <code>CMFRoleName</code> elements.
	 * @param document	The reference to the hosting document. Cannot be <code>null</code>.
	 */
	public CMFRoleNameList(CMFAbstractDataDocument document)	{
		mDocument	= document;
	}

	/**
	 * Copies the elements from given source to this container.
	 * @param source	Reference to the source container to copy. Cannot be <code>null</code>.
	 */
	@Override
	public void copy( IMFElementContainer source )	{
		// Appends clones to the existing elements. Each clone gets a new ID from this list's
		// document, and copying onto itself does nothing.
		if ( (source instanceof CMFRoleNameList) && (source != this) ) 	{
			CMFRoleNameList	src	= (CMFRoleNameList) source;
			for ( CMFRoleName elem : src )	{
				addElement( elem.clone(mDocument) );
			}
		}
	}
	
	/**
	 * Creates and returns a copy of this container.
	 * @param document	The reference to the document, to which element belongs to. Cannot be <code>null</code>.
	 */
	public CMFRoleNameList clone( CMFAbstractDataDocument document )	{
		// The copy belongs to the given document, so its elements get IDs from that document.
		CMFRoleNameList result = new CMFRoleNameList(document);
		result.copy( this );
		return result;
	}
	
	/** 
	 * Returns new instance of Role Name element.
	 * @param setDefaults Defines whether set default values.
	 */
	@Override
	public CMFRoleName newElement( boolean setDefaults ) {
		return new CMFRoleName(mDocument, setDefaults);
	}

	/**
	 * Returns <code>true</code> if the node is valid and contains role name lists.
	 * @param elemNode  Pointer to the node that is being checked.
	 * @return  Returns <code>true</code>if the node is valid and contains role name lists.
	 */
	@Override
	protected boolean isValidNode(Node elemNode) {
		if ( elemNode != null && elemNode.getNodeType() == Node.ELEMENT_NODE && "RoleNameList".equalsIgnoreCase( elemNode.getNodeName() ) )	{
			return true;
		} else
			return false;
	}

	@Override
	protected boolean parseNodeAttributes(NamedNodeMap nodeAttributes) {
		// The list node has no attributes to check, so parsing always goes on to the children.
		return true;
	}

	@Override
	protected void addNewChildElement(CMFRoleName child) {
		addElement(child);
	}

	@Override
	protected Element createElementNode( Document doc ) {
		// An empty list writes no node at all.
		return (! isEmpty() ? doc.createElement( "RoleNameList" ) : null);
	}

	@Override
	protected void createElementAttributes( Element elemNode, Document doc ) {
		// no attributes
	}

	@Override
	protected void createElementData( Element elemNode, Document doc ) {
		// no data
	}
}
