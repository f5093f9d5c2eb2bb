package com.renradex.common;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFElement;

/**
 * Implemented service class. Overrides required methods.
 */
public class CMFImplementedServiceElement extends CMFAbstractServiceElement {

	/**
	 * Constructs the element.
	 * @param document Data document of the element.
	 * @param parent Optional parent of the element. Can be null.
	 * @param setDefaults Flag, which indicates to set default values in the element.
	 */
	public CMFImplementedServiceElement(CMFAbstractDataDocument document, CMFAbstractServiceList parent,
			boolean setDefaults) {
		// Parent and defaults are handled entirely by the base service element.
		super(document, parent, setDefaults);

	}

	@Override
	public final eServiceType getServiceType() {
		return eServiceType.ServiceProvided;
	}

	/**
	 * Always returns true.
	 * @return true, an implemented service is always used.
	 */
	public boolean isUsed() {
		// An implemented service is always used. setUsed below has no effect.
		return true;
	}

	/**
	 * Donot do anything
	 * @param used
	 */
	public void setUsed(boolean used) {
		
	}

	@Override
	public void copy(IMFElement source) {
		super.copy(source);
	}

	@Override
	public IMFElement clone(CMFAbstractDocument document) {
		IMFElement result = null;
		if ( document instanceof CMFAbstractDataDocument ) {
			// The clone has no parent. The cast selects the service-element copy.
			result = new CMFImplementedServiceElement((CMFAbstractDataDocument) document, null, true);
			result.copy( (CMFAbstractServiceElement)this );
		}
		return result;
	}
}
