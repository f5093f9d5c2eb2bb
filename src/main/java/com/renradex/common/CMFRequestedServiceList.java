package com.renradex.common;

import com.renradex.IMFElementContainer;

/**
 * This class is implementation of container, or list of service elements. The list of service elements 
 * defines the services needed from other providers. This list contains zero or more 
 * {@link com.renradex.common.CMFRequestedServiceElement} elements.
 *
 */
public class CMFRequestedServiceList extends CMFAbstractServiceList {

	/**	Serial version ID */
	private static final long serialVersionUID = 3780404835082506147L;

	/** 
	 * Creates list of referenced services, or services that are required from another context or component.
	 * @param document Reference to the document. Cannot be <code>null</code>.
	 */
	public CMFRequestedServiceList(CMFAbstractDataDocument document)	{
		super(document);
	}

	/**
	 * Copies the elements from given source to this container.
	 * @param source	Reference to the source container to copy. Cannot be <code>null</code>.
	 */
	@Override
	public void copy( IMFElementContainer source )	{
		super.copy(source);
	}
	
	/**
	 * Creates and returns a copy of this container.
	 * @param document	The reference to the document, to which element belongs to. Cannot be <code>null</code>.
	 */
	public CMFRequestedServiceList clone( CMFAbstractDataDocument document )	{
		CMFRequestedServiceList result = new CMFRequestedServiceList( document );
		result.copy( this );
		return result;
	}

	@Override
	public CMFAbstractServiceElement newElement(boolean setDefaults) {
		// Every new element is created with this list as its parent.
		return new CMFRequestedServiceElement(mDocument, this, setDefaults);
	}

	/**
	 * Returns {@code true} if list has used service.
	 * @return	Returns {@code true} if list has used service.
	 */
	@Override
	public boolean hasUsedService() {
		// Stops at the first used element. An empty list returns false, which also keeps the named
		// service from being written.
		boolean		result	= false;
		for ( int i = 0; ! result && i < size(); ++ i ) {
			CMFAbstractServiceElement elem	= get(i);
			result	= elem.isUsed();
		}
		return result;
	}
}
