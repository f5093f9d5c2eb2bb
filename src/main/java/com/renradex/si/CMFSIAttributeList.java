/*
 * Attribute list for service interface documents. It creates CMFServiceAttribute entries and
 * creates copies of itself as CMFSIAttributeList, casting the document it is given to the service
 * interface type.
 */
package com.renradex.si;

import com.renradex.common.CMFAbstractDataDocument;
import com.renradex.common.CMFAttributeElement;
import com.renradex.common.CMFAttributeList;

/**
 * The list of service attributes.
 * Manages the list of attributes.
 */
public class CMFSIAttributeList extends CMFAttributeList {

	private static final long serialVersionUID = -3930745217617529092L;

	public CMFSIAttributeList( CMFServiceInterfaceDocument document ) {

		super( document );

	}

	//////////////////////////////////////////////////////////////
	// 	Inherits Methods
	//////////////////////////////////////////////////////////////

	@Override
	public CMFAttributeElement newElement(boolean setDefaults) {

		// The cast holds because the constructor only accepts a CMFServiceInterfaceDocument.
		return new CMFServiceAttribute( (CMFServiceInterfaceDocument)mDocument, setDefaults );
	}

	@Override
	protected CMFAttributeList createElement(CMFAbstractDataDocument document, boolean setDefaults) {

		// setDefaults is ignored, and a document of another type throws ClassCastException.
		return new CMFSIAttributeList( (CMFServiceInterfaceDocument)document );

	}
}
