package com.renradex.common;

import com.renradex.IMFElementContainer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Base class of predefined services container.
 *
 * All derived classes must implement the {@link #newElement(boolean)} function.
 *
 */
public abstract class CMFAbstractServiceList extends CMFAbstractDataContainer<CMFAbstractServiceElement>
{
	private static final long serialVersionUID = 6999937474120876399L;
	
	/** The owner document element */
	protected final CMFAbstractDataDocument	mDocument;

	/**
	 * Constructor to create the empty object.
	 *
	 * @param document	The owner document element
	 */
    public CMFAbstractServiceList(CMFAbstractDataDocument document)
	{
		mDocument	= document;
	}

	@Override
	public abstract CMFAbstractServiceElement newElement(boolean setDefaults);
	
	/**
	 * Returns 'true' if the list contains predefined service in use.
	 * 
	 * @return If the list contains predefined service in use, returns 'true'.
	 */
	public abstract boolean hasUsedService();
	
	@Override
	public void copy(IMFElementContainer source)
	{
		if ( source instanceof CMFAbstractServiceList && source != this )
		{
			CMFAbstractServiceList src = (CMFAbstractServiceList)source;
			// Each element is cloned into this list's document, so source elements are never
			// shared.
			for ( CMFAbstractServiceElement elem : src ) {
				addElement(elem.clone(mDocument));
			}
		}
		
	}

	@Override
	protected boolean isValidNode(Node elemNode) 
	{
		// The same "ProvidedServiceList" tag is expected by every derived list, whatever its
		// service type.
		if ( elemNode != null && elemNode.getNodeType() == Node.ELEMENT_NODE &&
			"ProvidedServiceList".equalsIgnoreCase(elemNode.getNodeName()) )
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
	protected void addNewChildElement(CMFAbstractServiceElement child) 
	{
		// Names must be unique (case-sensitive). A null child or a duplicate name is dropped
		// without notice; an accepted child gets this list as parent.
		if ( child != null && !existsServiceName(child.getName()) ) 
		{
			child.setParent(this);
			add(child);
		}
	}

	@Override
	protected Element createElementNode(Document doc)
	{
		// No node is written when the list is empty or no service is in use, so unused services
		// leave no empty list behind.
		return isEmpty() || !hasUsedService() ? null : doc.createElement("ProvidedServiceList");
	}

	@Override
	protected void createElementAttributes(Element elemNode, Document doc) {
		// ignore
	}

	@Override
	protected void createElementData(Element elemNode, Document doc) {
		// ignore
	}
	
	/**
	 * Returns 'true' if the service name already exists in the list.
	 * 
	 * @param serviceName The service name, that should be found in the list.
	 * @return If the service name exists in the list, returns 'true'.
	 */
	public boolean existsServiceName(String serviceName)
	{
		boolean result = false;
		// Stops at the first match.
		for (int i = 0; !result && i < size(); ++ i)
		{
			CMFAbstractServiceElement elem = get(i);
			result = elem.getName().equals(serviceName);
		}
		
		return result;
	}
	
    /**
     * Returns 'true' if the service location exists in the list. The service location is word, which usually
     * points to filename where the service is defined.
     * 
     * @param serviceLocation The service location that should be found in the list.
     * @return If the service location exists in the list, returns 'true'.
     */
    public boolean existsServiceLocation(String serviceLocation)
    {
        boolean result = false;
        for (int i = 0; !result && i < size(); ++ i)
        {
            CMFAbstractServiceElement elem = get(i);
            // Locations match ignoring case, unlike names in existsServiceName.
            result = elem.getLocation().equalsIgnoreCase(serviceLocation);
        }
        
        return result;
    }
	
}
