/*
 * Gives service interface methods a fixed kind (request, response or broadcast) and maps each kind
 * to and from the string kept in the "MethodType" XML attribute. Parsing first checks that the
 * node's type attribute matches the subclass's getMethodType, and only then reads its child nodes.
 * Writing creates the method node, stamps the type string on it, then appends the children. The
 * kind string is also the prefix of default names, interface names and message IDs. The request
 * helpers reach into CMFRequestMethod to report its linked response.
 */
package com.renradex.si;

import com.renradex.common.CMFAbstractMethod;
import com.renradex.util.CMFAlign;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The base class of a service interface method information and interface.
 */
public abstract class CMFAbstractSIMethod extends CMFAbstractMethod implements IMFServiceInterface {

	/** Type of method */
	public enum eMethod {
		/**
		 * Fallback kind for an absent or unrecognized attribute value; methodTypeToString turns it
		 * into an empty string.
		 */
		MethodUnknown,
		MethodRequest,
		MethodResponse,
		MethodBroadcast
	};

	//////////////////////////////////////////////////////////////
	// 	Static Public Methods
	//////////////////////////////////////////////////////////////

	/** Returns method type string. */
	static public final String methodTypeToString(eMethod methodType) {

		// A null methodType makes the enum switch throw NullPointerException.
		switch (methodType) {
		case MethodRequest :
			return "Request";
		case MethodResponse :
			return "Response";
		case MethodBroadcast :
			return "Broadcast";

		// With MethodUnknown, setDefaults would produce the bare name "New".
		default:
			return "";

		}
	}

	static public final eMethod methodTypeFromString(String methodType) {

		// The string switch is case-sensitive, so "request" yields MethodUnknown, and a null
		// string throws NullPointerException.
		switch (methodType) {
		case "Request" :		return eMethod.MethodRequest;
		case "Response" :		return eMethod.MethodResponse;
		case "Broadcast" :		return eMethod.MethodBroadcast;
		default:				break;
		}

		return eMethod.MethodUnknown;
	}

	static public final eMethod getMethodAttribute(Node nodeMethod) {

		Node attrType = null;

		// DOM getAttributes returns null for nodes that are not elements, such as text nodes, so
		// those nodes come out as MethodUnknown.
		if ( (nodeMethod != null) && (nodeMethod.getAttributes() != null) ) {

			attrType = nodeMethod.getAttributes().getNamedItem("MethodType");
		}

		// Example: MethodType="Response" gives MethodResponse, while a missing attribute or "Foo"
		// gives MethodUnknown.
		return (attrType != null ? methodTypeFromString( attrType.getNodeValue() ) : eMethod.MethodUnknown);
	}

	//////////////////////////////////////////////////////////////
	// 	Constructor and destructor
	//////////////////////////////////////////////////////////////

	public CMFAbstractSIMethod( CMFServiceInterfaceDocument document ) {

		super( document );

	}

	//////////////////////////////////////////////////////////////
	// 	Overridden operations methods
	//////////////////////////////////////////////////////////////

	/**
	 * Returns method type. It should be defined in inheriting classes and specify the type of a method.
	 */
	abstract public eMethod getMethodType();

	@Override
	protected void setDefaults() {

		super.setDefaults();
		// Example: a new response method is named "NewResponse".
		setName( "New" + methodTypeToString( getMethodType() ) );
	}

	@Override
	protected boolean parseMethodNode(Node nodeMethod) {

		// A node of another kind is rejected without calling the base parser, so a "Request" node
		// given to a response method returns false.
		return (getMethodAttribute(nodeMethod) == getMethodType() ? super.parseMethodNode(nodeMethod) : false);
	}

	@Override
	protected void createMethodNodeAttributes(Document doc, Element node) {
		super.createMethodNodeAttributes(doc, node);
		// This writes the same string that getMethodAttribute reads back, so the type survives a
		// save and reload.
		node.setAttribute("MethodType", methodTypeToString( getMethodType() ));
	}

	//////////////////////////////////////////////////////////////
	// 	Public functional methods
	//////////////////////////////////////////////////////////////

	@Override
	public boolean parseElement(Node parentNode) {

		// A rejected node returns false before its children are visited, so none of them are
		// parsed.
		if (! parseMethodNode(parentNode) )
			return false;

		NodeList nodeList = parentNode.getChildNodes();
		for (int i = 0; i < nodeList.getLength(); i++) {

			// Every child is passed in, text nodes included, and each return value is ignored.
			parseChildNode(nodeList.item(i));
		}

		return true;
	}

	@Override
	public org.w3c.dom.Element createElement(Document doc) {

		Element result = createMethodNode( doc );
		// A null method node is passed on as null and no children are added.
		return (result != null ? addChildNodes(result, doc) : null);
	}

	public final boolean isRequest() {

		return (eMethod.MethodRequest == getMethodType());
	}

	public final boolean isResponse() {

		return (eMethod.MethodResponse == getMethodType());
	}

	public final boolean isInformation() {

		return (eMethod.MethodBroadcast == getMethodType());
	}

	public final boolean hasRequestResponse() {

		// This relies on only CMFRequestMethod reporting MethodRequest; getResponse repeats its
		// lookup by name and may update the request's stored link.
		return ( isRequest() ? ((CMFRequestMethod)this).getResponse() != null : false );
	}

	public final CMFResponseMethod getRequestResponse() {

		return ( isRequest() ? ((CMFRequestMethod)this).getResponse() : null );
	}

	//////////////////////////////////////////////////////////////
	// 	IMFServiceInterface implementation
	//////////////////////////////////////////////////////////////

	@Override
	public String getServiceName() {

		return mDocument.getName();
	}

	@Override
	public String getInterfaceName() {

		// Example: a request named "Start" gives "RequestStart".
		return (methodTypeToString( getMethodType() ) + getName());
	}

	@Override
	public String getMessageId(boolean withNamespace) {

		StringBuilder result = new StringBuilder( "" );

		if ( withNamespace )
			result.append( CMFAlign.getNamespace( getServiceName() ) ).append( "::" );

		// Example: "MSG_ID_RequestStart", prefixed with the service namespace and "::" when
		// withNamespace is true.
		result.append( "MSG_ID_" ).append( getInterfaceName() );		
		return result.toString();
	}

}
