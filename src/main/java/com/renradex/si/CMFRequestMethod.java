/*
 * Request method that can be linked to a response method of the same document. The link is held
 * either as a direct mResponse reference or as a pending mResponseName read from the "Response"
 * attribute. A name stays pending because the response may not have been parsed yet. normalize and
 * getResponse resolve a pending name against the document's method list, and the "Response"
 * attribute is written only when a resolved reference exists.
 */
package com.renradex.si;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFElement;
import com.renradex.IMFElementContainer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The request method of a service interface, optionally linked to a response method.
 */
public class CMFRequestMethod extends CMFAbstractSIMethod {

	/**
	 * Resolved link; null means no response or a still-pending name.
	 */
	protected CMFResponseMethod mResponse = null;

	/**
	 * Pending response name; empty means there is nothing left to resolve, and it is cleared once
	 * mResponse is set.
	 */
	private String mResponseName = "";

	public CMFRequestMethod( CMFServiceInterfaceDocument document, boolean setDefaults ) {

		super( document );

		if ( setDefaults ) {

			setDefaults();
		}

	}

	//////////////////////////////////////////////////////////////
	// 	Bridge methods
	//////////////////////////////////////////////////////////////

	@Override
	public void copy(IMFElement elemSource) {

		// Copying from itself or from a non-request source does nothing, not even the base fields.
		if ( elemSource instanceof CMFRequestMethod && elemSource != this ) {

			CMFRequestMethod src = (CMFRequestMethod)elemSource;
			super.copy( (IMFElement)src );
			// The response is cloned into this request's own document as a separate object; a
			// later getResponse replaces it with the list entry of the same name, if one exists.
			mResponse		= (src.mResponse != null ? (CMFResponseMethod)src.mResponse.clone( mDocument ) : null);
			mResponseName	= src.mResponseName;
		}
	}

	@Override
	public IMFElement clone(CMFAbstractDocument document) {

		CMFRequestMethod result = null;

		if ( document instanceof CMFServiceInterfaceDocument ) {

			result = new CMFRequestMethod( (CMFServiceInterfaceDocument)document, true );
			result.copy( (IMFElementContainer)this );
		}

		return result;

	}

	//////////////////////////////////////////////////////////////
	// 	Public methods
	//////////////////////////////////////////////////////////////

	public CMFResponseMethod getResponse() {

		// The response is looked up again by name on every call. If no response has that name,
		// mResponse becomes null and the name stays pending, so normalize can still link it.
		String respName = mResponse != null ? mResponse.getName() : mResponseName;
		// With no reference and an empty pending name, the lookup is skipped and null is returned.
		if ( respName != null && ! respName.isEmpty() ) {

			CMFServiceInterfaceDocument doc		= (CMFServiceInterfaceDocument)mDocument;
			CMFSIMethodList methodList = (CMFSIMethodList)doc.getMethodList();
			// A match needs both the name and MethodResponse, so a request or broadcast with the
			// same name is ignored.
			CMFResponseMethod resp = (CMFResponseMethod)methodList.getMethod( respName, eMethod.MethodResponse );
			mResponse  = resp;	
			// Example: if response "Done" was removed, mResponse becomes null and mResponseName
			// becomes "Done".
			mResponseName = resp != null ? "" : respName;
		}

		return mResponse;
	}

	public void setResponse(CMFResponseMethod newResponse) {

		mResponseName = "";
		// Passing the sEmptyResponse sentinel clears the link; clearing the pending name makes the
		// given reference take precedence over it.
		mResponse = (newResponse != CMFResponseMethod.sEmptyResponse ? newResponse : null);
	}

	/**
	 * Returns the flag indicating whether the method has response
	 * @return	The method has response.
	 */
	public final boolean hasResponse() {

		// This calls getResponse, so it has the same lookup side effects.
		return (getResponse() != null);
	}

	//////////////////////////////////////////////////////////////
	// 	Inherits methods
	//////////////////////////////////////////////////////////////

	@Override
	public final eMethod getMethodType() {

		return eMethod.MethodRequest;
	}

	@Override
	protected boolean parseMethodNode(Node nodeMethod) {

		if ( super.parseMethodNode(nodeMethod) ) {

			// getAttributes is non-null here, because the base check accepted a MethodType
			// attribute.
			Node attrResponse = nodeMethod.getAttributes().getNamedItem("Response");
			// A missing attribute leaves an empty pending name, meaning no response.
			mResponseName = (attrResponse != null ? attrResponse.getNodeValue() : "");

			return true;
		}

		return false;
	}

	@Override
	protected Element createMethodNode(Document doc) {

		Element result = super.createMethodNode(doc);
		// A pending name that is still unresolved is not written, so it is lost on save unless
		// normalize or getResponse resolved it first.
		if ( (result != null) && (mResponse != null) ) {

			result.setAttribute("Response", mResponse.getName());
		}

		return result;
	}

	@Override
	public void normalize() {

		if ( mResponse != null ) {

			// The link is re-checked by element id; if that id no longer belongs to a response,
			// the link is dropped. The pending name is cleared either way.
			IMFElement elem = mDocument.getMethodList().getElement(mResponse.getId());
			if ( !(elem instanceof CMFResponseMethod) )
				mResponse	= null;

			mResponseName = "";
		}
		else if ( !mResponseName.isEmpty() ) {

			// The name is linked only if the element found is a response; otherwise it stays
			// pending.
			IMFElement elem = mDocument.getMethodList().getElement( mResponseName );
			if ( elem instanceof CMFResponseMethod ) {

				mResponse	= (CMFResponseMethod)elem;
				mResponseName = "";
			}
		}
		else {
			mResponse		= null;
		}
		// The response link is settled before the base normalization runs.
		super.normalize();
	}

	//////////////////////////////////////////////////////////////
	// 	IMFServiceInterface implementation
	//////////////////////////////////////////////////////////////

	@Override
	public eServiceInterface getInterfaceType() {

		return eServiceInterface.siRequest;
	}

}
