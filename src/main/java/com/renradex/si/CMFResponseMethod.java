/*
 * Response method whose kind is fixed to MethodResponse and whose interface type is siResponse,
 * with the same clone-into-document pattern as the other kinds. It also holds the shared sentinel
 * instance that setResponse treats as "no response".
 */
package com.renradex.si;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFElement;
import com.renradex.IMFElementContainer;

/**
 * The response method of a service interface.
 */
public class CMFResponseMethod extends CMFAbstractSIMethod {

	/**
	 * Built with a null document and without defaults; setResponse compares against it by
	 * reference.
	 */
	static public final CMFResponseMethod sEmptyResponse = new CMFResponseMethod( null, false );

	public CMFResponseMethod( CMFServiceInterfaceDocument document, boolean setDefaults ) {

		super( document );

		if ( setDefaults ) {

			setDefaults();
		}

	}

	@Override
	public IMFElement clone(CMFAbstractDocument document) {

		CMFResponseMethod result = null;

		if ( document instanceof CMFServiceInterfaceDocument ) {

			// Any document that is not a service interface document gives null.
			result = new CMFResponseMethod( (CMFServiceInterfaceDocument)document, true );
			result.copy( (IMFElementContainer)this );
		}

		return result;

	}

	//////////////////////////////////////////////////////////////
	// 	Inherits methods
	//////////////////////////////////////////////////////////////

	@Override
	public final eMethod getMethodType() {

		return eMethod.MethodResponse;
	}

	//////////////////////////////////////////////////////////////
	// 	IMFServiceInterface implementation
	//////////////////////////////////////////////////////////////

	@Override
	public eServiceInterface getInterfaceType() {

		return eServiceInterface.siResponse;
	}

}
