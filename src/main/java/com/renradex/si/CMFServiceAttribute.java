/*
 * Attribute of a service interface that derives its generated names from the attribute name.
 * Example: an attribute named "Speed" gives the interface name "mSpeed", the message ID
 * "MSG_ID_Speed", the getter "GetSpeed" and the setter "SetSpeed".
 */
package com.renradex.si;

import com.renradex.common.CMFAbstractDataDocument;
import com.renradex.common.CMFAttributeElement;
import com.renradex.util.CMFAlign;

/**
 * The class Identifies the attribute of service.
 */
public class CMFServiceAttribute extends CMFAttributeElement implements IMFServiceInterface {

	public CMFServiceAttribute(CMFServiceInterfaceDocument doc, boolean setDefaults) {

		super(doc, setDefaults);
	}

	//////////////////////////////////////////////////////////////
	// 	Inherits Methods
	//////////////////////////////////////////////////////////////

	@Override
	protected CMFAttributeElement createElement(CMFAbstractDataDocument document, boolean setDefaults) {

		// A document that is not a service interface document throws ClassCastException.
		return new CMFServiceAttribute( (CMFServiceInterfaceDocument)document, setDefaults );
	}

	//////////////////////////////////////////////////////////////
	// 	IMFServiceInterface Implementation
	//////////////////////////////////////////////////////////////

	@Override
	public eServiceInterface getInterfaceType() {
		return eServiceInterface.siAttribute;
	}

	@Override
	public String getServiceName() {
		return mDocument.getName();
	}

	@Override
	public String getInterfaceName() {
		return ("m" + getName());
	}

	@Override
	public String getMessageId(boolean withNamespace) {

		StringBuilder result = new StringBuilder( "" );

		if ( withNamespace )
			result.append( CMFAlign.getNamespace( getServiceName() ) ).append( "::" );

		// The message ID uses the plain name, not the "m"-prefixed interface name, unlike methods,
		// which use their kind-prefixed interface name.
		result.append( "MSG_ID_" ).append( getName() );
		return result.toString();
	}

	public final String getGetter() {
		return ("Get" + getName());
	}

	public final String getSetter() {
		return ("Set" + getName());
	}
}
