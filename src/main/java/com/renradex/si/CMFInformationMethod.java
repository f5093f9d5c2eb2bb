/*
 * Broadcast method whose kind is fixed to MethodBroadcast and whose interface type is siBroadcast.
 * Cloning creates a new broadcast method with defaults in the target document and then copies this
 * one into it.
 */
package com.renradex.si;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFElement;
import com.renradex.IMFElementContainer;

/**
 * The broadcast (information) method of a service interface.
 */
public class CMFInformationMethod extends CMFAbstractSIMethod {

	public CMFInformationMethod( CMFServiceInterfaceDocument document, boolean setDefaults ) {

		super( document );

		// The list parser passes false, so a method read from XML skips the default "NewBroadcast"
		// name.
		if ( setDefaults ) {

			setDefaults();
		}

	}



	@Override
	public final eMethod getMethodType() {

		return eMethod.MethodBroadcast;
	}

	//////////////////////////////////////////////////////////////
	// 	Bridge methods
	//////////////////////////////////////////////////////////////

	@Override
	public void copy(IMFElement elemSource) {
		super.copy( elemSource );
	}

	@Override
	public IMFElement clone(CMFAbstractDocument document) {

		CMFInformationMethod result = null;

		// Any document that is not a service interface document gives null.
		if ( document instanceof CMFServiceInterfaceDocument ) {

			result = new CMFInformationMethod( (CMFServiceInterfaceDocument) document, true );
			result.copy( (IMFElementContainer)this );
		}

		return result;

	}

	//////////////////////////////////////////////////////////////
	// 	IMFServiceInterface implementation
	//////////////////////////////////////////////////////////////

	@Override
	public eServiceInterface getInterfaceType() {

		return eServiceInterface.siBroadcast;
	}

}
