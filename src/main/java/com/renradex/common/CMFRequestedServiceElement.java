package com.renradex.common;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFElement;

/**
 * This class is the representation of service element, which identifies the service requested from 
 * a component or another Context. Its type is 
 * {@link com.renradex.common.CMFAbstractServiceElement.eServiceType#ServiceDependent}. 
 */
public class CMFRequestedServiceElement extends CMFAbstractServiceElement {

	/**
	 * Runtime flag that every copy and clone resets to false.
	 */
	private boolean mIsUsed;
	
	/** 
	 * Creates an instance of requested service element.
	 * Service elements do not represent the service itself, but a reference to that service.
	 * @param document		Reference to the document. Cannot be <code>null</code>.
	 * @param parent		Reference to parent container, if any.
	 * @param setDefaults	If <code>true</code> sets default values.
	 */
	public CMFRequestedServiceElement( CMFAbstractDataDocument document, CMFAbstractServiceList parent, boolean setDefaults ) {
		super(document, parent, setDefaults);
		mIsUsed = false;
	}

	/**
	 * Creates an instance of service element from the given source.
	 * @param document	Reference to the document. Cannot be <code>null</code>.
	 * @param parent	Service container, which holds this element.
	 * @param source	The source element to copy data.
	 */
	public CMFRequestedServiceElement( CMFAbstractDataDocument document, CMFAbstractServiceList parent, CMFImplementedServiceElement source )	{
		// Defaults are set first, so the element has an ID from the document. The source's values
		// are then copied over them.
		super(document, parent, true);
		super.copy(source);
		
		mIsUsed = false;
	}

	/** 
	 * Returns the type of service element.
	 * @return  Returns the type of service element. In this case returns {@link com.renradex.common.CMFAbstractServiceElement.eServiceType#ServiceDependent}
	 * @see com.renradex.common.CMFAbstractServiceElement#getServiceType()
	 */
	@Override
	public final eServiceType getServiceType() {
		return eServiceType.ServiceDependent;
	}

	/**
	 * Returns {@code true} if the service element is used.
	 * @return		Returns {@code true} if service element is used.
	 */
	@Override
	public boolean isUsed() 		{
		return mIsUsed;
	}

	/**
	 * Sets value whether the service is used.
	 * @param isUsed	If {@code true}, service is used. Otherwise, the service is not used.
	 */
	@Override
	public void setUsed(boolean isUsed) {
		mIsUsed	= isUsed;
	}

	/**
	 * Copies values of the given source service implementation element to this requested service element.
	 * The element is marked as not used.
	 * @param source	Reference to the source service implementation element. Cannot be <code>null</code>.
	 * @see #clone(CMFAbstractDocument)
	 */
	public void copy(CMFImplementedServiceElement source)	{
		super.copy(source);
		// The used state is never inherited from the source. It has to be set again through
		// setUsed.
		mIsUsed	= false;
	}
	
	/**
	 * Copies values of the given source abstract service element to this service element.
	 * If the source element is the reference to this element, nothing will happened.
	 * @param source	Reference to the source element to copy. Cannot be <code>null</code>.
	 * @see #clone(CMFAbstractDocument)
	 */
	@Override
	public void copy( IMFElement source )	{
		// Any abstract service element is accepted as a source, not only requested ones. Copying
		// onto itself does nothing.
		if ( (source instanceof CMFAbstractServiceElement) && (source != this) )	{
			CMFAbstractServiceElement	src	= (CMFAbstractServiceElement) source;
			super.copy(src);
			mIsUsed = false;
		}
	}

	/**
	 * Creates and returns a copy of this element for the given document.
	 * @param document	The reference to the document, to which element belongs to.
	 * @return	Returns the copy of this element, or <code>null</code> if the document is not a data document.
	 */
	@Override
	public IMFElement clone( CMFAbstractDocument document )	{
		IMFElement	result	= null;
		
		if ( document instanceof CMFAbstractDataDocument )	{
			// The clone has no parent list. It gets a new ID from the target document, and the
			// copy leaves it not used.
			result	= new CMFRequestedServiceElement((CMFAbstractDataDocument) document, null, true);
			result.copy(this);
		}
		
		// Null when the document is not a data document.
		return result;
	}
}
