package com.renradex.common;

import com.renradex.IMFElementContainer;

/**
 * The implemented service list class used by component.
 */
public class CMFImplementedServiceList extends CMFAbstractServiceList {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -1236381225691468514L;

	/**
	 * Constructs the list.
	 * @param document Data document of the list.
	 */
	public CMFImplementedServiceList(CMFAbstractDataDocument document) {
		super(document);

	}

	/*********************************************************************************
	 * Public functions
	 ********************************************************************************/
	@Override
	public CMFAbstractServiceElement newElement(boolean setDefaults) {
		// New elements get this list as their parent.
		return new CMFImplementedServiceElement(mDocument, this, setDefaults);
	}

	@Override
	public boolean hasUsedService() {
		// Since every implemented service counts as used, any non-empty list has a used service.
		if (isEmpty())
			return false;
		return true;
	}
	
	@Override
	public void copy(IMFElementContainer source) {
		super.copy(source);
		
	}
}
