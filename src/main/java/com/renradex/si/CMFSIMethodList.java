package com.renradex.si;

import com.renradex.common.CMFAbstractDataDocument;
import com.renradex.common.CMFAbstractMethod;
import com.renradex.common.CMFAbstractMethodList;

import java.util.ArrayList;

import org.w3c.dom.Node;

/**
 * List of service methods.
 * Manages the list of methods.
 */
public class CMFSIMethodList extends CMFAbstractMethodList {

	private static final long serialVersionUID = 2209909518621939942L;

	public CMFSIMethodList( CMFAbstractDataDocument document ) {

		super( document );

	}

	//////////////////////////////////////////////////////////////
	// 	Inherits methods
	//////////////////////////////////////////////////////////////

	@Override
	public CMFAbstractMethod newElement(boolean setDefaults) {

		// Always null, because the method type is needed to choose the class; use newMethod
		// instead.
		return null;
	}

	@Override
	protected CMFAbstractMethod newElement(Node nodeElem) {

		CMFAbstractMethod result = null;

		// Non-element nodes such as text or comments give null. The MethodType attribute selects
		// the subclass, and a missing or unknown type also gives null. Defaults are skipped
		// because parsing fills the fields.
		if ( (nodeElem != null) && (nodeElem.getNodeType() == Node.ELEMENT_NODE) ) {

			result = newMethod(CMFAbstractSIMethod.getMethodAttribute(nodeElem), false);
		}

		return result;
	}

	//////////////////////////////////////////////////////////////
	// 	Public methods
	//////////////////////////////////////////////////////////////

	/**
	 * Create a new method depending on type.
	 *
	 * @param methodType		Method type.
	 * @param setDefaults		If false, the method is empty
	 * @return							If type does not mach with Request, Response or Broadcast, returns null. 
	 * 										Else, creates and returns specified method object.
	 */
	public CMFAbstractSIMethod newMethod(CMFAbstractSIMethod.eMethod methodType, boolean setDefaults) {

		// methodType must not be null, or the switch throws.
		switch ( methodType ) {
			case MethodRequest :

				return new CMFRequestMethod( (CMFServiceInterfaceDocument)mDocument, setDefaults );
			case MethodResponse :

				return new CMFResponseMethod( (CMFServiceInterfaceDocument)mDocument, setDefaults );
			case MethodBroadcast :

				return new CMFInformationMethod( (CMFServiceInterfaceDocument)mDocument, setDefaults );

			default :

				return null;
		}

	}

	/**
	 * Finds and returns the method by name and type.
	 *
	 * @param methodName	The name of the method. If null, returns null.
	 * @param methodType	Method type.
	 * @return							If method is not found, returns null. Else, returns method object.
	 */
	public CMFAbstractSIMethod getMethod(String methodName, CMFAbstractSIMethod.eMethod methodType) {

		if ( methodName == null )
			return null;

		for ( CMFAbstractMethod method : this ) {

			// Every element is cast to CMFAbstractSIMethod. Names compare case sensitive, and the
			// first match in list order wins, so a later duplicate is never returned.
			if ( (methodType == ((CMFAbstractSIMethod)method).getMethodType()) && methodName.equals( method.getName() ) ) {

				return (CMFAbstractSIMethod)method;
			}
		}

		return null;
	}

	/**
	 * Returns the flag indicating whether the method with specific name and type is already exist or not.
	 * @param methodName		The name of the method.
	 * @param methodType	Method type.
	 * @return							If method exists with specific name and type, returns true. Else, returns false.
	 */
	public boolean containsMethod(String methodName, CMFAbstractSIMethod.eMethod methodType) {

		return (getMethod(methodName, methodType) != null);
	}

	/**
	 * Returns the list of method containing Request method type only.
	 * @return							If there are no such methods, returns empty list. Else, returns a list of Request methods.
	 */
	public ArrayList<CMFRequestMethod> getRequestList() {

		// A new list on each call; changing it does not change this method list.
		ArrayList<CMFRequestMethod> result = new ArrayList<CMFRequestMethod>();

		for ( CMFAbstractMethod method : this ) {

			// The cast relies on newMethod mapping each type to exactly one class.
			if ( ((CMFAbstractSIMethod)method).getMethodType() == CMFAbstractSIMethod.eMethod.MethodRequest ) {

				result.add( (CMFRequestMethod)method );
			}
		}

		return result;
	}

	/**
	 * Returns the list of method containing Response method type only.
	 * @return							If there are no such methods, returns empty list. Else, returns a list of Response methods.
	 */
	public ArrayList<CMFResponseMethod> getResponseList() {

		ArrayList <CMFResponseMethod> result = new ArrayList<CMFResponseMethod>();

		for ( CMFAbstractMethod method : this ) {

			if ( ((CMFAbstractSIMethod)method).getMethodType() == CMFAbstractSIMethod.eMethod.MethodResponse ) {

				result.add( (CMFResponseMethod)method );
			}
		}

		return result;
	}

	/**
	 * Returns the list of method containing Broadcast method type only.
	 * @return							If there are no such methods, returns empty list. Else, returns a list of Broadcast methods.
	 */
	public ArrayList<CMFInformationMethod> getBroadcastList() {

		ArrayList<CMFInformationMethod> result = new ArrayList<CMFInformationMethod>();

		for ( CMFAbstractMethod method : this ) {

			if ( ((CMFAbstractSIMethod)method).getMethodType() == CMFAbstractSIMethod.eMethod.MethodBroadcast ) {

				result.add( (CMFInformationMethod)method );
			}
		}

		return result;
	}

}
